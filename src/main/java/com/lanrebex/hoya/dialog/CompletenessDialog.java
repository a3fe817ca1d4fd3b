/*
 * A Dialog with the shared load-dialog style, plus a nested holder. The holder creates that dialog
 * and inflates its content view. It looks up the incomplete-information and complete-information
 * panels and their buttons once, so listeners and other code can reach them through one object.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrebex.hoya.R;

public class CompletenessDialog extends Dialog {

    public CompletenessDialog(@NonNull Context context) {
        // Every instance uses the shared dialog theme; content is supplied from the holder's
        // inflated view.
        super(context, R.style.LoadDialogStyle);
    }

    /**
     * The holder owns the dialog and the views; CompletenessCancelListener and
     * CompletenessCloseListener read its dialog field to dismiss it.
     */
    public static class CompletenessHolder {
        public Context context;
        public CompletenessDialog dialog;

        public String message;
        public int targetIndex;

        /**
         * VIEWS
         */
        public View view;
        /**
         * layout when information is incomplete
         */
        public final LinearLayout incompleteLayout;
        /**
         * missing information message
         */
        public final TextView contentView;
        /**
         * button of incomplete information
         */
        public final TextView incompleteButton;
        /**
         * layout when information is complete
         */
        public final RelativeLayout completeLayout;
        /**
         * button of complete information
         */
        public final TextView completeButton;

        /**
         * The dialog is created before inflation. Each final view field is assigned exactly once
         * here, so the layout must contain all five ids or the field stays null.
         */
        public CompletenessHolder(Context context) {
            this.context = context;
            dialog = new CompletenessDialog(context);

            // Inflated with no parent and not attached, so the view is not yet the dialog's
            // content when the constructor returns.
            view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_completeness, null, false);
            incompleteLayout = view.findViewById(R.id.ll_incomplete_information);
            contentView = view.findViewById(R.id.tv_incomplete_information_content);
            incompleteButton = view.findViewById(R.id.tv_incomplete_information_button);
            completeLayout = view.findViewById(R.id.rl_complete_information);
            completeButton = view.findViewById(R.id.tv_complete_information_button);
        }
    }



}
