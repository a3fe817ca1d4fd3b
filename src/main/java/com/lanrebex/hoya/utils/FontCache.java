package com.lanrebex.hoya.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces from assets, created once per asset path and shared afterwards.
 */
public class FontCache {
    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    /**
     * name is the asset path, e.g. "fonts/DrukTextWide-Heavy.ttf". A font that cannot be loaded
     * gives null, which setTypeface treats as the default typeface.
     */
    public static synchronized Typeface getTypeface(Context context, String name) {
        Typeface typeface = fontCache.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(name, typeface);
        }
        return typeface;
    }
}
