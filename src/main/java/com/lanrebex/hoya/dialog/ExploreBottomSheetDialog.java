/*
 * A bottom sheet dialog with the shared bottomSheetDialogStyle theme, plus a builder that creates
 * the dialog and inflates its content layout in one step. The builder keeps the context, dialog,
 * content view, four option text views and an action callback in public fields. The Explore click
 * listeners in this package read the builder's dialog and callback fields when a view is clicked.
 */
package com.lanrebex.hoya.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrebex.hoya.R;

import callbacks.ExploreActionCallback;

public class ExploreBottomSheetDialog extends BottomSheetDialog {

    public ExploreBottomSheetDialog(Context context) {
        super(context, R.style.bottomSheetDialogStyle);
    }

    public static class ExploreBottomSheetBuilder {
        public View contentView;
        public Context context;
        public ExploreBottomSheetDialog dialog;
        public ExploreActionCallback actionCallback;
        public final TextView notInterestedView;
        public final TextView dislikeAuthorView;
        public final TextView sickContentView;
        public final TextView cancelView;

        public ExploreBottomSheetBuilder(Context context) {
            this.context = context;
            this.dialog = new ExploreBottomSheetDialog(context);
            // The layout is inflated with no parent, so it can be attached to the dialog later;
            // the four lookups below depend on these ids existing in it.
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_explore_bottom_sheet, null, false);
            notInterestedView = contentView.findViewById(R.id.tv_not_interested);
            dislikeAuthorView = contentView.findViewById(R.id.tv_dislike_the_author);
            sickContentView = contentView.findViewById(R.id.tv_sick_content);
            cancelView = contentView.findViewById(R.id.tv_explore_bottom_dialog_cancel);
        }
    }
}
