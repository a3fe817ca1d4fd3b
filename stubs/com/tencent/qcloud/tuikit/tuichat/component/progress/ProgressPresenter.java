// Stand-in for TUIKit's TUIChat module (com.tencent.qcloud.tuikit.tuichat), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.tuichat.component.progress;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes download progress of a message (by id) to the view that shows it.
 */
public class ProgressPresenter {
    private static final ProgressPresenter instance = new ProgressPresenter();
    private final Map<String, ProgressListener> listeners = new HashMap<>();

    public static ProgressPresenter getInstance() {
        return instance;
    }

    public void registerProgressListener(String id, ProgressListener listener) {
        listeners.put(id, listener);
    }

    public void unregisterProgressListener(String id, ProgressListener listener) {
        listeners.remove(id, listener);
    }

    public static void updateProgress(String id, int progress) {
        ProgressListener listener = instance.listeners.get(id);
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
