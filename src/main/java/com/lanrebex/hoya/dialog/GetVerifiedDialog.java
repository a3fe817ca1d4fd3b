/*
 * A Dialog with the shared style and a holder for the verification flow's views and state. The
 * holder inflates one layout containing two layers: the main notice and an example layer, each
 * with its own buttons. VerifiedPhotoPickListener opens the picker with this holder, and
 * VerifiedPhotoCallback later writes the chosen photo path and step back into it and rewrites the
 * views.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.RadiusImageView;
import com.lanrebex.hoya.utils.FontCache;

import callbacks.ItemSelectionListener;

public class GetVerifiedDialog extends Dialog {
    
    public GetVerifiedDialog(@NonNull Context context) {
        // The same shared theme as the other dialogs in this package.
        super(context, R.style.LoadDialogStyle);
    }

    /**
     * State and views are public and mutable so that listeners and callbacks can share a single
     * holder instance.
     */
    public static class GetVerifiedHolder {
        public Context context;
        public GetVerifiedDialog dialog;

        /**
         * The selection listener is stored here for other code to invoke.
         */
        public ItemSelectionListener callback;

        public View rootView;
        /**
         * root layout
         */
        public final LinearLayout rootLayout;
        /**
         * icon
         */
        public final ImageView iconView;
        /**
         * main title
         */
        public final TextView titleView;
        /**
         * description text
         */
        public final TextView descView;
        /**
         * user photo
         */
        public final RadiusImageView photoView;
        /**
         * cancel button
         */
        public final TextView cancelView;
        /**
         * confirm button
         */
        public final TextView confirmView;
        /**
         * example layer
         */
        public final LinearLayout exampleLayout;
        /**
         * confirm button of the example layer
         */
        public final TextView exampleConfirmView;

        /**
         * Starts at 0; VerifiedPhotoCallback sets it to 1 once a photo has been picked and the
         * submit layout is shown.
         */
        public int step = 0;
        /**
         * The compressed image path from the picker, set by VerifiedPhotoCallback; it stays null
         * until a photo is chosen.
         */
        public String photoPath;
        public boolean isSubmitting;
        public boolean isExampleShowing;

        /**
         * All final view fields are assigned once from the inflated layout; the dialog exists
         * before any view is looked up.
         */
        public GetVerifiedHolder(Context context) {
            this.context = context;
            dialog = new GetVerifiedDialog(context);

            rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_verified_notice, null, false);
            rootLayout = rootView.findViewById(R.id.ll_get_verified_layout);
            iconView = rootView.findViewById(R.id.iv_get_verified_icon);
            titleView = rootView.findViewById(R.id.tv_get_verified_title);

            // The heavy display font is applied to the title at construction, so later text
            // changes keep it.
            Typeface typeface = FontCache.getTypeface(context, context.getString(R.string.font_name_druk_text_wide_heavy));
            titleView.setTypeface(typeface);

            descView = rootView.findViewById(R.id.tv_get_verified_desc);
            photoView = rootView.findViewById(R.id.iv_get_verified_photo);
            cancelView = rootView.findViewById(R.id.tv_verified_dialog_cancel);
            confirmView = rootView.findViewById(R.id.tv_verified_dialog_confirm);

            // The example layer is in the same layout; VerifiedPhotoCallback hides it when it
            // shows the photo.
            exampleLayout = rootView.findViewById(R.id.ll_get_verified_example_layout);
            exampleConfirmView = rootView.findViewById(R.id.tv_verified_dialog_example_confirm);
        }

    }

}
