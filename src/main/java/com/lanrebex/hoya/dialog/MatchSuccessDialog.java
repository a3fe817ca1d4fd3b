/*
 * A Dialog with the shared style, plus a holder for the match-success layout: two photo views, the
 * tips text and confirm and cancel buttons. MatchSuccessConfirmListener and
 * MatchSuccessDismissListener read this holder's dialog and callback.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrebex.hoya.R;

import callbacks.ChatStartListener;

public class MatchSuccessDialog extends Dialog {
    
    public MatchSuccessDialog(@NonNull Context context) {
        super(context, R.style.LoadDialogStyle);
    }
    
    /**
     * The string fields only store tips, cancel text and photo URLs; nothing in this class writes
     * them into the views.
     */
    public static class MatchSuccessHolder {
        public Context context;
        public MatchSuccessDialog dialog;

        /**
         * Invoked by MatchSuccessConfirmListener before the dialog is dismissed; it may be null.
         */
        public ChatStartListener confirmCallback;
        
        public View view;
        public final ImageView selfPhotoView;
        public final ImageView targetPhotoView;
        // tips text
        public final TextView tipsView;
        // confirm button
        public final TextView confirmView;
        // cancel button
        public final TextView cancelView;

        public String tips;
        public String cancelText;
        public String selfPhotoUrl;
        public String targetPhotoUrl;

        /**
         * The dialog is created before the views are looked up; each final view is assigned once
         * from the inflated layout.
         */
        public MatchSuccessHolder(Context context) {
            this.context = context;
            dialog = new MatchSuccessDialog(context);

            // Inflated with no parent and not attached, so the view is not the dialog's content
            // yet.
            view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_matching_successful, null, false);
            selfPhotoView = view.findViewById(R.id.iv_match_success_dialog_self_photo);
            targetPhotoView = view.findViewById(R.id.iv_match_success_dialog_target_photo);
            tipsView = view.findViewById(R.id.tv_match_success_dialog_tips);
            confirmView = view.findViewById(R.id.tv_match_success_dialog_confirm);
            cancelView = view.findViewById(R.id.tv_match_success_dialog_cancel);
        }
    }

}
