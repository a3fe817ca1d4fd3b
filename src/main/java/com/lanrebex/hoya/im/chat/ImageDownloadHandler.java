/*
 * Tracks the download of one image message and shows the result. Progress is turned into a percent
 * and published to ProgressPresenter under the message id. On success the message gets the local
 * path, and Glide loads it into the holder's content image with a corner radius of 10. The image
 * UUID is removed from the shared ImageMessageViewHolder.downloadingImageIds on both success and
 * error, so the set never keeps an ended download. The holder's displayedImagePath records the
 * file that actually appeared, or null when loading failed.
 */
package com.lanrebex.hoya.im.chat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.progress.ProgressPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

class ImageDownloadHandler implements ImageMessageBean.ImageBean.ImageDownloadCallback {

    private final ImageMessageViewHolder holder;
    private final ImageMessageBean message;
    private final ImageMessageBean.ImageBean imageBean;
    private final String path;

    public ImageDownloadHandler(ImageMessageViewHolder holder, ImageMessageBean message, ImageMessageBean.ImageBean imageBean, String path) {
        this.holder = holder;
        this.message = message;
        this.imageBean = imageBean;
        this.path = path;
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        // Casting to float before multiplying keeps the fraction until rounding: 1 of 3 bytes
        // gives 33.33, which rounds to 33.
        int current = Math.round((float) (currentSize * 1) * 100 / totalSize);
        ProgressPresenter.updateProgress(this.message.getId(), current);
        TUIChatLog.i("downloadImage progress current:", currentSize + ", total:" + totalSize);
    }

    @Override
    public void onSuccess() {
        // Success always publishes 100, whatever percent the last progress call reported.
        ProgressPresenter.updateProgress(this.message.getId(), 100);
        ImageMessageViewHolder.downloadingImageIds.remove(this.imageBean.getUUID());
        // The path is stored first because the Glide call reads it back through getDataPath.
        this.message.setDataPath(this.path);
        GlideEngine.loadCornerImageWithoutPlaceHolder(this.holder.contentImage, this.message.getDataPath(), new RequestListener() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                ImageDownloadHandler.this.holder.displayedImagePath = null;
                // Returning false lets Glide go on with its normal failure handling for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                ImageDownloadHandler.this.holder.displayedImagePath = ImageDownloadHandler.this.path;
                return false;
            }
        }, 10f);
    }

    @Override
    public void onError(int code, String msg) {
        ImageMessageViewHolder.downloadingImageIds.remove(this.imageBean.getUUID());
        TUIChatLog.e("MessageAdapter img getImage", code + ":" + msg);
    }

}
