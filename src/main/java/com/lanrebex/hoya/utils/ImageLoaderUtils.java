package com.lanrebex.hoya.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Guards image loads against contexts whose activity is already gone.
 */
public class ImageLoaderUtils {

    /**
     * False for a null context or for one backed by a finishing or destroyed activity.
     */
    public static boolean assertValidRequest(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return !GeneralUtil.isDestroy((Activity) context);
        }
        return context != null;
    }
}
