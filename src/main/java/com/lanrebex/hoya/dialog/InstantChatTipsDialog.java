/*
 * Builds a tips dialog with an icon, title, countdown, description and OK button.
 * InstantChatTipsViews creates the InstantChatTipsDialog, inflates its layout and looks up those
 * views once. InstantChatTipsTimer writes countdownText and closes dialog through this holder, and
 * InstantChatTipsDismissListener closes the dialog on a click.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrebex.hoya.R;

public class InstantChatTipsDialog extends Dialog {

    public InstantChatTipsDialog(Context context) {
        super(context, R.style.LoadDialogStyle);
    }

    public static class InstantChatTipsViews {
        public View rootView;
        public Context context;

        public InstantChatTipsDialog dialog;
        public final ImageView icon;
        public final TextView titleText;
        public final TextView countdownText;
        public final TextView descText;
        public final TextView okButton;
        public long timeoutMillis;
        public int mode = 0;

        public InstantChatTipsViews(Context context) {
            this.context = context;
            dialog = new InstantChatTipsDialog(context);
            // A null parent with attachToRoot false returns the root unattached, so the final view
            // fields below are found in this detached tree.
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_instant_chat_tips, null, false);

            icon = rootView.findViewById(R.id.iv_instant_chat_tips_icon);
            titleText = rootView.findViewById(R.id.tv_instant_chat_tips_title);
            countdownText = rootView.findViewById(R.id.tv_instant_chat_countdown);
            descText = rootView.findViewById(R.id.tv_instant_chat_tips_desc);
            okButton = rootView.findViewById(R.id.tv_instant_chat_ok);
        }
    }
}
