/*
 * Binds a video message into a chat row built in code: a 150 dp square snapshot, with a play icon,
 * a download icon and a centred progress bar stacked over it in msgContentArea. On each bind,
 * files already in the app cache under im_video are adopted as the message's paths, unless a
 * download for them is still running. The snapshot file is named by its snapshot UUID and the
 * video file by the message UUID. A missing snapshot starts one download, guarded by the shared
 * static list of snapshot ids. A tap either opens VideoPlayerActivity with the local paths or
 * starts the video download, whose progress goes through ProgressPresenter to a
 * VideoProgressListener tied to this holder.
 */
package com.lanrebex.hoya.im.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrebex.hoya.activity.VideoPlayerActivity;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.progress.ProgressPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A video bubble: the snapshot, downloaded into the cache when received; a tap downloads the video
 * with progress, or plays it once it is here.
 */
public class VideoMessageViewHolder extends MessageAdapter {
    /**
     * Snapshot UUIDs with a download in flight, shared by every holder. Rebinding a recycled row
     * does not start a second download of the same snapshot, and a cache file still being written
     * is not adopted as finished.
     */
    public static final List<String> downloadingSnapshotIds = new ArrayList<>();

    public final ImageView contentImage;
    public final LinearLayout progressContainer;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final ImageView downloadIcon;
    public final ImageView playButton;

    public VideoMessageViewHolder(View itemView) {
        super(itemView);
        // dp converts 150 to pixels. The snapshot is a square of this size and the progress bar is
        // half its width.
        int size = dp(itemView.getContext(), 150);
        contentImage = new ImageView(itemView.getContext());
        contentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        msgContentArea.addView(contentImage, new FrameLayout.LayoutParams(size, size));
        // Views added later are drawn on top, so the play icon, download icon and progress
        // container all lie centred over the snapshot; each bind decides which of them shows.
        playButton = new ImageView(itemView.getContext());
        playButton.setImageResource(android.R.drawable.ic_media_play);
        msgContentArea.addView(playButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        downloadIcon = new ImageView(itemView.getContext());
        downloadIcon.setImageResource(android.R.drawable.stat_sys_download);
        msgContentArea.addView(downloadIcon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressContainer = new LinearLayout(itemView.getContext());
        progressContainer.setOrientation(LinearLayout.VERTICAL);
        progressContainer.setGravity(Gravity.CENTER);
        // The horizontal style gives a determinate bar, and with max 100 a percentage maps
        // straight onto it.
        progressBar = new ProgressBar(itemView.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressContainer.addView(progressBar, new LinearLayout.LayoutParams(size / 2, LinearLayout.LayoutParams.WRAP_CONTENT));
        progressText = new TextView(itemView.getContext());
        progressContainer.addView(progressText);
        msgContentArea.addView(progressContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public int getVariableLayout() {
        // No layout resource is used; this bubble's views are created in the constructor.
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The cast requires that only video messages are bound to this holder.
        VideoMessageBean message = (VideoMessageBean) msg;
        File cache = new File(itemView.getContext().getCacheDir(), "im_video");
        // Downloaded before: taken from the cache.
        File snapshot = new File(cache, message.getSnapshotUUID());
        // Adopts the cached snapshot only when the message has no path yet and no download of that
        // id is running, since during a download the file can exist before it is complete.
        if (message.getSnapshotPath() == null && snapshot.isFile() && !downloadingSnapshotIds.contains(message.getSnapshotUUID())) {
            message.setSnapshotPath(snapshot.getAbsolutePath());
        }
        File video = new File(cache, message.getUUID());
        // The same rule for the video, using the message's own download status in place of the
        // shared list.
        if (message.getDataPath() == null && video.isFile() && message.getDownloadStatus() != TUIMessageBean.MSG_STATUS_DOWNLOADING) {
            message.setDataPath(video.getAbsolutePath());
        }
        // A recorded path counts only if the file still exists.
        if (message.getSnapshotPath() != null && new File(message.getSnapshotPath()).isFile()) {
            GlideEngine.loadCornerImageWithoutPlaceHolder(contentImage, message.getSnapshotPath(), null, 10f);
        } else if (!downloadingSnapshotIds.contains(message.getSnapshotUUID())) {
            // Cleared so a recycled row does not keep the previous message's snapshot while this
            // one downloads.
            contentImage.setImageDrawable(null);
            downloadingSnapshotIds.add(message.getSnapshotUUID());
            // Starts one download into the cache file that later binds adopt.
            message.downloadSnapshot(snapshot.getAbsolutePath(), new SnapshotDownloadCallback(this, message, snapshot.getAbsolutePath()));
        }
        boolean downloaded = message.getDataPath() != null && new File(message.getDataPath()).isFile();
        // Progress is hidden on each bind.
        progressContainer.setVisibility(View.GONE);
        // Play and download icons are exclusive: play only when the video file is present.
        playButton.setVisibility(downloaded ? View.VISIBLE : View.GONE);
        downloadIcon.setVisibility(downloaded ? View.GONE : View.VISIBLE);
        // The listener checks the file again at tap time rather than reusing downloaded, because
        // the download may have finished since this bind.
        msgContentArea.setOnClickListener(v -> {
            if (message.getDataPath() != null && new File(message.getDataPath()).isFile()) {
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", message.getDataPath());
                bundle.putString("videoThumbUrl", message.getSnapshotPath());
                Intent intent = new Intent(v.getContext(), VideoPlayerActivity.class);
                intent.putExtras(bundle);
                v.getContext().startActivity(intent);
            } else if (message.getDownloadStatus() != TUIMessageBean.MSG_STATUS_DOWNLOADING) {
                downloadVideo(message, video.getAbsolutePath());
            }
        });
    }

    private void downloadVideo(VideoMessageBean message, String path) {
        // Marked before the request, so the click guard and the cache adoption in
        // layoutVariableViews skip this message while it downloads.
        message.setDownloadStatus(TUIMessageBean.MSG_STATUS_DOWNLOADING);
        VideoProgressListener progressListener = new VideoProgressListener(this, message);
        // Registered under the message id, so updateProgress calls for that id reach this
        // listener; both onSuccess and onError unregister it.
        ProgressPresenter.getInstance().registerProgressListener(message.getId(), progressListener);
        message.downloadVideo(path, new VideoMessageBean.VideoDownloadCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                // The last block's report is left to onSuccess, which reports completion.
                if (currentSize < totalSize) {
                    // Example: 3,000,000 of 12,000,000 bytes gives 3,000,000 * 100 / 12,000,000 =
                    // 25. Multiplying before dividing, in long arithmetic, keeps small fractions
                    // from truncating to 0.
                    ProgressPresenter.updateProgress(message.getId(), (int) (currentSize * 100 / totalSize));
                }
            }

            @Override
            public void onSuccess() {
                // The path is recorded before completion is reported, so a tap after completion
                // finds the local file and plays it.
                message.setDataPath(path);
                ProgressPresenter.updateProgress(message.getId(), 100);
                ProgressPresenter.getInstance().unregisterProgressListener(message.getId(), progressListener);
            }

            @Override
            public void onError(int code, String desc) {
                // Resetting the status lets a later tap start the download again.
                message.setDownloadStatus(TUIMessageBean.MSG_STATUS_UN_DOWNLOAD);
                ProgressPresenter.getInstance().unregisterProgressListener(message.getId(), progressListener);
                TUIChatLog.e("MessageAdapter video download", code + ":" + desc);
            }
        });
    }
}
