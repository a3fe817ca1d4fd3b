package com.lanrebex.hoya.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Measures an uploaded image (or a video's first frame) and reports width divided by height.
 */
public class ImageW2HScaleUtils {

    public interface OnScaleListener {
        void onSuccess(float width2HeightScale);
    }

    public void getScale(Context context, String url, OnScaleListener listener) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                listener.onSuccess((float) resource.getWidth() / resource.getHeight());
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // An image that cannot be measured is reported as square, so the upload still
                // completes.
                listener.onSuccess(1f);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
