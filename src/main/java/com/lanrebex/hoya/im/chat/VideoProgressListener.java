/*
 * Shows download progress for a video message in its view holder. Each update reveals the progress
 * container, bar and percent text, and hides the download icon. At 100 the message's download
 * status is set to 6, the play button is shown and the progress container is hidden again.
 */
package com.lanrebex.hoya.im.chat;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.progress.ProgressPresenter;

class VideoProgressListener implements ProgressPresenter.ProgressListener {

    private final VideoMessageViewHolder holder;
    private final VideoMessageBean message;

    public VideoProgressListener(VideoMessageViewHolder holder, VideoMessageBean message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onProgress(int progress) {
        holder.progressContainer.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.progressBar.setProgress(progress);
        holder.progressText.setVisibility(View.VISIBLE);
        holder.progressText.setText(progress + "%");
        holder.downloadIcon.setVisibility(View.GONE);
        // Only exactly 100 counts as finished; a value such as 99 leaves the progress views
        // visible and the play button unchanged.
        if (progress == 100) {
            message.setDownloadStatus(6);
            holder.playButton.setVisibility(View.VISIBLE);
            holder.progressContainer.setVisibility(View.GONE);
        }
    }

}
