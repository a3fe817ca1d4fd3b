package com.tencent.mmkv;

import android.content.Context;

/**
 * Stand-in for Tencent MMKV, whose real package ships a native library: the app only calls
 * initialize, which names the storage folder under the app's files directory and creates it.
 */
public class MMKV {
    private static String rootDir;

    public static String initialize(Context context) {
        java.io.File dir = new java.io.File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }
}
