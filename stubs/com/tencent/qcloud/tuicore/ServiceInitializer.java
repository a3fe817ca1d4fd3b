// Stand-in for TUIKit's TUICore module (com.tencent.qcloud.tuicore), on the in-process IM stand-in.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class ServiceInitializer {
    /**
     * The TUIKit modules start themselves from providers merged into the app manifest, which this
     * build has no merge step for; TUICore loads their service classes by name instead.
     */
    static final String[] MODULE_SERVICES = {"com.tencent.qcloud.tuikit.tuichat.TUIChatService"};

    static Context appContext;

    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return appContext;
    }
}
