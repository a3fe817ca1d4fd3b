/*
 * Binds mPlayer from the video_player view and routes debounced clicks on rl_video_close to
 * onViewClicked; the one-argument constructor searches the activity's decor view. The close view
 * gets a listener but is not stored in a field.
 */
package com.lanrebex.hoya.activity;

import android.view.View;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.VideoPlayer.AGVideo;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        target.mPlayer = Utils.castView(Utils.findRequiredView(source, R.id.video_player, "field 'mPlayer'"), R.id.video_player, "field 'mPlayer'", AGVideo.class);
        Utils.findRequiredView(source, R.id.rl_video_close, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
