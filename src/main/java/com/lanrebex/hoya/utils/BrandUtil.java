package com.lanrebex.hoya.utils;

import android.content.pm.PackageManager;

import com.lanrebex.hoya.HoyaApp;

/**
 * Device capability checks.
 */
public class BrandUtil {

    /**
     * True when Google Play services are installed, which FCM needs for a token. Devices sold
     * without them (some brands) report false.
     */
    public static boolean isGoogleServiceSupport() {
        if (HoyaApp.instance == null) {
            return false;
        }
        try {
            HoyaApp.instance.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
