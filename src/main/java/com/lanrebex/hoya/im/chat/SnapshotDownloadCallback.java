/*
 * Handles the download of a video message's snapshot image. On both success and error the snapshot
 * UUID is removed from the shared VideoMessageViewHolder.downloadingSnapshotIds, so the entry
 * never outlives the download. Success also stores the local path on the message. Glide then loads
 * that path into the holder's content image with a corner radius of 10. Progress is only logged,
 * not shown.
 */
package com.lanrebex.hoya.im.chat;

import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

class SnapshotDownloadCallback implements VideoMessageBean.VideoDownloadCallback {

    private final VideoMessageViewHolder holder;
    private final VideoMessageBean message;
    private final String snapshotPath;

    public SnapshotDownloadCallback(VideoMessageViewHolder holder, VideoMessageBean message, String snapshotPath) {
        this.holder = holder;
        this.message = message;
        this.snapshotPath = snapshotPath;
    }

    @Override
    public final void onError(int code, String desc) {
        VideoMessageViewHolder.downloadingSnapshotIds.remove(this.message.getSnapshotUUID());
        TUIChatLog.e("MessageAdapter video getImage", code + ":" + desc);
    }

    @Override
    public final void onProgress(long current, long max) {
        TUIChatLog.i("downloadSnapshot progress current:", current + ", total:" + max);
    }

    @Override
    public final void onSuccess() {
        VideoMessageViewHolder.downloadingSnapshotIds.remove(this.message.getSnapshotUUID());
        // The path is set first because the Glide call reads it back through getSnapshotPath.
        this.message.setSnapshotPath(this.snapshotPath);
        // No request listener is passed, unlike the image handler, so no displayed path is
        // recorded on the holder.
        GlideEngine.loadCornerImageWithoutPlaceHolder(this.holder.contentImage, this.message.getSnapshotPath(), null, 10f);
    }

}
