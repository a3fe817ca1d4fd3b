// Stand-in for TUIKit's TUIChat module (com.tencent.qcloud.tuikit.tuichat), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Applies changes to a sent message one at a time, each on the message as the previous left it.
 */
public class ChatModifyMessageHelper {
    private static final Deque<ModifyMessageTask> queue = new ArrayDeque<>();
    private static boolean running;

    public static void enqueueTask(ModifyMessageTask task) {
        queue.add(task);
        if (!running) {
            runNext();
        }
    }

    private static void runNext() {
        ModifyMessageTask task = queue.poll();
        if (task == null) {
            running = false;
            return;
        }
        running = true;
        TUIMessageBean packaged = task.packageMessage(task.messageBean);
        V2TIMManager.getMessageManager().modifyMessage(packaged.getV2TIMMessage(), new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage message) {
                if (code == 0) {
                    TUIChatUtils.callbackOnSuccess(task.callback, packaged);
                } else {
                    TUIChatUtils.callbackOnError(task.callback, code, desc);
                }
                runNext();
            }
        });
    }

    public abstract static class ModifyMessageTask {
        public final TUIMessageBean messageBean;
        public final IUIKitCallback callback;

        public ModifyMessageTask(TUIMessageBean messageBean, IUIKitCallback callback) {
            this.messageBean = messageBean;
            this.callback = callback;
        }

        public abstract TUIMessageBean packageMessage(TUIMessageBean messageBean);
    }
}
