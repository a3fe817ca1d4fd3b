/*
 * A Dialog with the shared style, plus a holder that creates the dialog and inflates the loading
 * layout with its text view. The title field holds text for other code to place into loadingText.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrebex.hoya.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadDialogStyle);
    }

    public static class LoadingDialogHolder {
        public LoadingDialog dialog;

        public View view;
        public final TextView loadingText;

        public String title;

        /**
         * The dialog is created first. The view is inflated without a parent, so it is not
         * attached to the dialog here.
         */
        public LoadingDialogHolder(Context context) {
            dialog = new LoadingDialog(context);

            view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_loading, null, false);
            loadingText = view.findViewById(R.id.tv_loading_text);
        }
    }
}
