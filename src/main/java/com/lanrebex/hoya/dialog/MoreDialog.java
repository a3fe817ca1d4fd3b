/*
 * Bottom-sheet dialog holding a profile "more" menu, built through its nested Builder. The Builder
 * creates the dialog, inflates the menu layout and keeps references to the share, un-match,
 * report, block and cancel entries. DialogLauncher.showMoreDialog later sets the content view,
 * applies showUnMatchLayout and attaches the click handlers. Those handlers read listener and
 * dialog from this same Builder.
 */
package com.lanrebex.hoya.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrebex.hoya.R;

import callbacks.MoreActionListener;

public class MoreDialog extends BottomSheetDialog {

    public MoreDialog(Context context) {
        super(context, R.style.bottomSheetDialogStyle);
    }

    public static class Builder {

        public Context context;

        public View view;

        public MoreDialog dialog;

        public final TextView shareText;

        public final TextView reportText;

        public final TextView blockText;

        public final TextView cancelText;

        public final LinearLayout unMatchLayout;

        public MoreActionListener listener;

        /**
         * Defaults to false, so the un-match row stays hidden unless a caller sets this field
         * before the launcher applies the visibility.
         */
        public boolean showUnMatchLayout = false;

        public Builder(Context context) {
            this.context = context;
            dialog = new MoreDialog(context);
            view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_personal_homepage_more, null, false);
            shareText = view.findViewById(R.id.tv_more_share);
            unMatchLayout = view.findViewById(R.id.ll_more_un_match_layout);
            TextView unMatchText = view.findViewById(R.id.tv_more_un_match);
            reportText = view.findViewById(R.id.tv_more_report);
            blockText = view.findViewById(R.id.tv_more_block);
            cancelText = view.findViewById(R.id.tv_more_cancel);
        }
    }
}
