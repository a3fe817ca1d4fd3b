/*
 * Shows an image message as a 150dp square, center-cropped bubble. Each bind first adopts a cached
 * copy named by the image UUID. It loads a path only when it differs from the one already shown.
 * With no usable file it clears the bubble and starts one download per UUID, tracked in a list
 * that all holders share.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An image bubble. A received image is downloaded once into the cache (by image UUID) and then
 * shown from there.
 */
public class ImageMessageViewHolder extends MessageAdapter {
    /**
     * Static so that all rows share it: a UUID listed here is neither fetched again nor adopted
     * from the cache by any holder while its download runs.
     */
    public static final List<String> downloadingImageIds = new ArrayList<>();

    public final ImageView contentImage;
    public String displayedImagePath;

    public ImageMessageViewHolder(View itemView) {
        super(itemView);
        contentImage = new ImageView(itemView.getContext());
        contentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = dp(itemView.getContext(), 150);
        msgContentArea.addView(contentImage, new FrameLayout.LayoutParams(size, size));
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImageMessageBean message = (ImageMessageBean) msg;
        ImageMessageBean.ImageBean imageBean = message.getImageBeanList().isEmpty() ? null : message.getImageBeanList().get(0);
        // Example: UUID "abc" maps to <cacheDir>/im_image/abc; with no image bean the path stays
        // null and nothing is cached or fetched.
        String path = imageBean == null ? null : new File(new File(itemView.getContext().getCacheDir(), "im_image"), imageBean.getUUID()).getAbsolutePath();
        // Downloaded before: shown from the cache.
        if (message.getDataPath() == null && path != null && new File(path).isFile() && !downloadingImageIds.contains(imageBean.getUUID())) {
            message.setDataPath(path);
        }
        if (message.getDataPath() != null && new File(message.getDataPath()).isFile()) {
            // Rebinding the same path skips the image load, so scrolling back to a row does not
            // reload its picture.
            if (!message.getDataPath().equals(displayedImagePath)) {
                GlideEngine.loadCornerImageWithoutPlaceHolder(contentImage, message.getDataPath(), null, 10f);
                displayedImagePath = message.getDataPath();
            }
            return;
        }
        // Cleared first so a recycled holder does not keep showing another row's image while this
        // one is missing.
        contentImage.setImageDrawable(null);
        displayedImagePath = null;
        if (imageBean == null || downloadingImageIds.contains(imageBean.getUUID())) {
            return;
        }
        // Listed before the call so a rebind during the download returns at the check above.
        downloadingImageIds.add(imageBean.getUUID());
        imageBean.downloadImage(path, new ImageDownloadHandler(this, message, imageBean, path));
    }
}
