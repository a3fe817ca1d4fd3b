/*
 * Builds the bottom sheet that offers report, block and cancel. ChatMoreViews creates the
 * ChatMoreDialog, inflates its layout and finds the three option buttons. Callers set listener,
 * which ChatMoreReportListener and ChatMoreBlockListener read; those two and
 * ChatMoreDismissListener all close the sheet through the same holder.
 */
package com.lanrebex.hoya.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrebex.hoya.R;

import callbacks.ChatMoreActionListener;

public class ChatMoreDialog extends BottomSheetDialog {

    public ChatMoreDialog(Context context) {
        super(context, R.style.bottomSheetDialogStyle);
    }

    public static class ChatMoreViews {
        public View rootView;
        public Context context;

        public ChatMoreDialog dialog;
        public final TextView reportButton;
        public final TextView blockButton;
        public final TextView cancelButton;
        /**
         * Stays null until a caller sets it; the click listeners check for null and in that case
         * only close the sheet.
         */
        public ChatMoreActionListener listener;

        public ChatMoreViews(Context context) {
            this.context = context;
            dialog = new ChatMoreDialog(context);
            rootView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_dialog_chat_more, null, false);

            LinearLayout optionLayout = rootView.findViewById(R.id.ll_report_and_block_layout);
            reportButton = rootView.findViewById(R.id.tv_chat_more_dialog_report);
            blockButton = rootView.findViewById(R.id.tv_chat_more_dialog_block);
            cancelButton = rootView.findViewById(R.id.tv_chat_more_dialog_cancel);
        }
    }
}
