/*
 * Supplies PictureSelector's image engine, which loads every picker image, album cover and grid
 * thumbnail through Glide into the given ImageView. One shared instance comes from create. Each
 * method first asks ImageLoaderUtils.assertValidRequest about the context and does nothing when it
 * answers false. The loads differ only in their request options: fixed sizes, a bitmap-only cover
 * and centre cropping for the square thumbnails. pauseRequests and resumeRequests pass straight to
 * Glide for the same context.
 */
package com.lanrebex.hoya.customview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.lanrebex.hoya.utils.ImageLoaderUtils;

/**
 * The PictureSelector image engine: every picker image goes through Glide.
 */
public class MediaSelectionConfig implements ImageEngine {
    /**
     * Created on the first call to create and reused after that; create is synchronized, so two
     * threads calling it first still get one instance.
     */
    private static MediaSelectionConfig instance;

    private MediaSelectionConfig() {
    }

    public static synchronized MediaSelectionConfig create() {
        if (instance == null) {
            instance = new MediaSelectionConfig();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // The cover is requested at 180x180 and sizeMultiplier(0.5f) halves that, so the bitmap is
        // about 90x90 pixels, cropped to fill the view.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // Grid cells are requested at 200x200 and centre-cropped, so each thumbnail fills its
        // square whatever the image's aspect ratio.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (ImageLoaderUtils.assertValidRequest(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (ImageLoaderUtils.assertValidRequest(context)) {
            Glide.with(context).resumeRequests();
        }
    }
}
