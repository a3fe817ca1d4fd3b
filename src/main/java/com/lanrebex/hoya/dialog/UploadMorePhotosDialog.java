/*
 * Builds the upload-more-photos prompt. UploadMorePhotosViews creates the UploadMorePhotosDialog,
 * inflates its layout, sets the title's typeface and finds the cancel and confirm buttons. Callers
 * set confirmListener, which ConfirmClickListener reads, while UploadMorePhotosDismissListener
 * only closes the dialog.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.FontCache;

import callbacks.ChatStartListener;

public class UploadMorePhotosDialog extends Dialog {

    public UploadMorePhotosDialog(Context context) {
        super(context, R.style.LoadDialogStyle);
    }

    public static class UploadMorePhotosViews {

        public View rootView;
        public UploadMorePhotosDialog dialog;
        public ChatStartListener confirmListener;
        public final TextView cancelButton;
        public final TextView confirmButton;

        public UploadMorePhotosViews(Context context) {
            dialog = new UploadMorePhotosDialog(context);
            rootView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_dialog_upload_more_photos, null, false);
            TextView titleText = rootView.findViewById(R.id.tv_upload_more_photos_dialog_title);
            // The font is looked up through FontCache by the name held in a string resource. The
            // title is a local, so it is styled here once and not kept on the holder.
            Typeface titleTypeface = FontCache.getTypeface(context,
                    context.getString(R.string.font_name_druk_text_wide_heavy));
            titleText.setTypeface(titleTypeface);

            cancelButton = rootView.findViewById(R.id.tv_upload_more_photos_cancel);
            confirmButton = rootView.findViewById(R.id.tv_upload_more_photos_confirm);
        }
    }
}
