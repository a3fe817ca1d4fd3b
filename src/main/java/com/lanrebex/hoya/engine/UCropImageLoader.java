/*
 * Supplies image loading to uCrop through Glide. One method fills an ImageView with a small
 * thumbnail, and the other decodes a bounded Bitmap and hands it to uCrop's callback.
 */
package com.lanrebex.hoya.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.lanrebex.hoya.utils.ImageLoaderUtils;
import com.yalantis.ucrop.UCropImageEngine;

class UCropImageLoader implements UCropImageEngine {
    public UCropImageLoader(UCropEngine engine) {}

    @Override
    public void loadImage(Context context, String path, ImageView imageView) {
        // Loading is skipped whenever ImageLoaderUtils.assertValidRequest returns false for this
        // context.
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // Thumbnails are limited to 180×180, and only the transformed result is kept in Glide's
        // disk cache.
        com.bumptech.glide.Glide.with(context).load(path).override(180, 180).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    @Override
    public void loadImage(Context context, Uri source, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> callback) {
        // There is no context check here, unlike the thumbnail path. The bitmap is scaled to fit
        // within uCrop's maxWidth and maxHeight.
        com.bumptech.glide.Glide.with(context).asBitmap().load(source).override(maxWidth, maxHeight).into(new com.bumptech.glide.request.target.CustomTarget() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
                // When Glide clears the target, the callback receives null, so uCrop's listener
                // must handle a null bitmap.
                if (callback != null) {
                    callback.onCall(null);
                }
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                // The cast is valid because the request was built with asBitmap().
                Bitmap bitmapResource = (Bitmap) resource;
                if (callback != null) {
                    callback.onCall(bitmapResource);
                }
            }
        });
    }
}
