/*
 * Receives the picker's result for the verification dialog. With at least one image, it stores the
 * first image's compressed path in the holder and switches the dialog from the example layer to a
 * preview with submit and cancel buttons. An empty result or a cancel closes the dialog.
 */
package com.lanrebex.hoya.dialog;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lanrebex.hoya.R;

import java.util.ArrayList;


/**
 * Bound to one holder; every view it changes belongs to that holder.
 */
class VerifiedPhotoCallback implements OnResultCallbackListener<LocalMedia> {

    public final GetVerifiedDialog.GetVerifiedHolder holder;

    public VerifiedPhotoCallback(GetVerifiedDialog.GetVerifiedHolder holder) {
        this.holder = holder;
    }

    /**
     * 选择照片后渲染弹窗
     * @param selectList 选中的图片
     */
    @Override
    public final void onResult(ArrayList<LocalMedia> selectList) {
        // A null or empty list is handled like a cancel: the dialog is dismissed.
        if (selectList != null && selectList.size() > 0) {
            // Only the first item is used, even if the picker returns several.
            LocalMedia media = selectList.get(0);
            // The compressed path is used rather than the original, so it depends on the compress
            // engine set by VerifiedPhotoPickListener.
            String photoPath = media.getCompressPath();
            holder.photoPath = photoPath;
            // The example layer is hidden and the main layer shown, with the description replaced
            // by the photo preview.
            holder.exampleLayout.setVisibility(View.GONE);
            holder.rootLayout.setVisibility(View.VISIBLE);
            holder.descView.setVisibility(View.GONE);
            holder.photoView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.mipmap.img_verified_mark);
            holder.titleView.setText(holder.context.getString(R.string.string_verified_dialog_notice_title));
            // Glide loads the path center-cropped and caches the transformed resource on disk.
            Glide.with(holder.context).load(photoPath).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.photoView);
            holder.cancelView.setText(holder.context.getString(R.string.string_cancel));
            holder.confirmView.setText(holder.context.getString(R.string.string_submit));
            // Step 1 marks that a photo has been chosen and the confirm button now reads submit.
            holder.step = 1;
        } else {
            Dialog dialog = holder.dialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onCancel() {
        // Cancelling the picker also closes the verification dialog if it is showing.
        Dialog dialog = holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
