/*
 * Creates a loading dialog with the LoadDialogStyle theme. InstantChatLoadingViews builds the
 * dialog and inflates the loading layout into rootView, and it holds no other views or state.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lanrebex.hoya.R;

public class InstantChatLoadingDialog extends Dialog {
    public InstantChatLoadingDialog(Context context) {
        super(context, R.style.LoadDialogStyle);
    }

    public static class InstantChatLoadingViews {
        public View rootView;
        public InstantChatLoadingDialog dialog;

        public InstantChatLoadingViews(Context context) {
            dialog = new InstantChatLoadingDialog(context);
            // A null parent with attachToRoot false returns the layout root unattached; its XML
            // layout params apply only once it gets a parent.
            rootView = LayoutInflater.from(context).
                    inflate(R.layout.layout_dialog_instant_chat_loading, null, false);
        }
    }
}
