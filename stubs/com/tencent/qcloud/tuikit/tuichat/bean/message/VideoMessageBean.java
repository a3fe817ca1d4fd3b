// Stand-in for TUIKit's TUIChat module (com.tencent.qcloud.tuikit.tuichat), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.io.File;

public class VideoMessageBean extends TUIMessageBean {
    private String dataPath;
    private String snapshotPath;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMVideoElem elem = v2TIMMessage.getVideoElem();
        // The sender still has the files it sent.
        if (isSelf() && elem.getSnapshotPath() != null && new File(elem.getSnapshotPath()).isFile()) {
            snapshotPath = elem.getSnapshotPath();
        }
        if (isSelf() && elem.getVideoPath() != null && new File(elem.getVideoPath()).isFile()) {
            dataPath = elem.getVideoPath();
        }
    }

    @Override
    public String onGetDisplayString() {
        // The label here is a fixed English string, whereas TUIKit's VideoMessageBean reads a
        // localized label from the chat module's resources.
        return "[Video]";
    }

    private V2TIMVideoElem elem() {
        return getV2TIMMessage().getVideoElem();
    }

    public String getUUID() {
        return elem().getVideoUUID();
    }

    public String getSnapshotUUID() {
        return elem().getSnapshotUUID();
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    public void downloadSnapshot(String path, VideoDownloadCallback callback) {
        elem().downloadSnapshot(path, adapt(callback));
    }

    public void downloadVideo(String path, VideoDownloadCallback callback) {
        elem().downloadVideo(path, adapt(callback));
    }

    private static V2TIMDownloadCallback adapt(VideoDownloadCallback callback) {
        return new V2TIMDownloadCallback() {
            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                callback.onProgress(progressInfo.getCurrentSize(), progressInfo.getTotalSize());
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        };
    }

    public interface VideoDownloadCallback {
        void onProgress(long currentSize, long totalSize);

        void onSuccess();

        void onError(int code, String desc);
    }
}
