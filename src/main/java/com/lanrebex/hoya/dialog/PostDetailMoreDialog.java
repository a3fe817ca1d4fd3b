/*
 * A bottom sheet for the extra actions of a post detail screen, themed with
 * bottomSheetDialogStyle. Its builder creates the dialog, inflates the layout without a parent and
 * keeps the delete, report, block and cancel views, plus the container holding report and block.
 * The first, second and third action listeners in this package call the matching
 * PostDetailActionCallback method through the builder's actionCallback field and then dismiss
 * builder.dialog. Cancel can use the dismiss listener, which only closes the sheet.
 */
package com.lanrebex.hoya.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrebex.hoya.R;

import callbacks.PostDetailActionCallback;

public class PostDetailMoreDialog extends BottomSheetDialog {

    public PostDetailMoreDialog(Context context) {
        super(context, R.style.bottomSheetDialogStyle);
    }

    public static class PostDetailMoreBuilder {
        public View contentView;
        public Context context;
        public PostDetailMoreDialog dialog;
        public boolean enabled;
        public PostDetailActionCallback actionCallback;
        /**
         * Report and block share this container, so one visibility change on it shows or hides
         * both.
         */
        public final LinearLayout reportAndBlockLayout;
        public final TextView deleteView;
        public final TextView reportView;
        public final TextView blockView;
        public final TextView cancelView;

        public PostDetailMoreBuilder(Context context) {
            this.context = context;
            this.dialog = new PostDetailMoreDialog(context);
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_post_detail_more, null, false);
            reportAndBlockLayout = contentView.findViewById(R.id.ll_report_and_block_layout);
            deleteView = contentView.findViewById(R.id.tv_post_detail_more_dialog_delete);
            reportView = contentView.findViewById(R.id.tv_post_detail_more_dialog_report);
            blockView = contentView.findViewById(R.id.tv_post_detail_more_dialog_block);
            cancelView = contentView.findViewById(R.id.tv_post_detail_more_dialog_cancel);
        }
    }
}
