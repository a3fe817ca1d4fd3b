// Stand-in for TUIKit's TUICore module (com.tencent.qcloud.tuicore), on the in-process IM stand-in.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuicore.interfaces.ITUIExtension;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service, extension and event registry of the TUIKit modules, and activity start by simple name.
 */
public class TUICore {
    private static final String TAG = "TUICore";
    private static final Map<String, ITUIService> services = new HashMap<>();
    private static final Map<String, List<ITUIExtension>> extensions = new HashMap<>();
    private static final Map<String, List<ITUINotification>> events = new HashMap<>();

    static {
        for (String name : ServiceInitializer.MODULE_SERVICES) {
            try {
                // Class.forName runs the named class's static initializers, so modules load when
                // TUICore is first initialized; TUIKit instead starts its modules from manifest
                // providers.
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "module not present: " + name);
            }
        }
    }

    public static void registerService(String serviceName, ITUIService service) {
        services.put(serviceName, service);
    }

    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = services.get(serviceName);
        if (service == null) {
            Log.w(TAG, "callService: no service " + serviceName);
            return null;
        }
        return service.onCall(method, param);
    }

    public static void registerExtension(String extensionID, ITUIExtension extension) {
        List<ITUIExtension> list = extensions.get(extensionID);
        if (list == null) {
            list = new ArrayList<>();
            extensions.put(extensionID, list);
        }
        list.add(extension);
    }

    /**
     * Every extension registered under the id, highest weight first.
     */
    public static List<TUIExtensionInfo> getExtensionList(String extensionID, Map<String, Object> param) {
        List<TUIExtensionInfo> result = new ArrayList<>();
        List<ITUIExtension> list = extensions.get(extensionID);
        if (list != null) {
            for (ITUIExtension extension : list) {
                List<TUIExtensionInfo> infos = extension.onGetExtension(extensionID, param);
                if (infos != null) {
                    result.addAll(infos);
                }
            }
        }
        result.sort((a, b) -> Integer.compare(b.getWeight(), a.getWeight()));
        return result;
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        String id = key + "/" + subKey;
        List<ITUINotification> list = events.get(id);
        if (list == null) {
            list = new ArrayList<>();
            events.put(id, list);
        }
        list.add(notification);
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = events.get(key + "/" + subKey);
        if (list != null) {
            list.remove(notification);
        }
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = events.get(key + "/" + subKey);
        if (list != null) {
            for (ITUINotification notification : new ArrayList<>(list)) {
                notification.onNotifyEvent(key, subKey, param);
            }
        }
    }

    /**
     * Starts the app's activity whose class has this simple name; nothing happens when the app has
     * no such activity.
     */
    public static void startActivity(String activityName, Bundle param) {
        Context context = ServiceInitializer.getAppContext();
        if (context == null) {
            return;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    if (activity.name.endsWith("." + activityName)) {
                        Intent intent = new Intent();
                        intent.setClassName(context, activity.name);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (param != null) {
                            intent.putExtras(param);
                        }
                        context.startActivity(intent);
                        return;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "startActivity: " + e);
        }
        Log.w(TAG, "startActivity: no activity " + activityName);
    }
}
