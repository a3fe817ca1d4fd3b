package com.lanrebex.hoya.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.lanrebex.hoya.HoyaApp;

/**
 * Short toasts on the application context, so callers need no Context of their own.
 */
public class ToastUtil {

    public static void shortToast(String message) {
        // Server messages may be missing; an empty toast is not shown.
        if (TextUtils.isEmpty(message) || HoyaApp.instance == null) {
            return;
        }
        Toast.makeText(HoyaApp.instance, message, Toast.LENGTH_SHORT).show();
    }
}
