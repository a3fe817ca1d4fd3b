// Stands in for the uCrop fork's UCropImageEngine (io.github.lucksiege:ucrop, not served): loads the images the crop screens show.
package com.yalantis.ucrop;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {

    void loadImage(Context context, String url, ImageView imageView);

    /** Loads the image at {@code url} bounded by maxWidth x maxHeight and hands it (or null) to the listener. */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<android.graphics.Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
