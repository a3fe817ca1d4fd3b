/*
 * Plays one video whose URL comes from the intent extras. init reads videoUrl and starts playback
 * at once in the bound player. The lifecycle callbacks forward pause, resume, back and destroy to
 * the static Jzvd controls, so playback follows the screen's state.
 */
package com.lanrebex.hoya.activity;

import android.os.BaseBundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaSystem;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.VideoPlayer.AGVideo;

public class VideoPlayerActivity extends BaseActivity {

    @BindView(R.id.video_player)
    public AGVideo mPlayer;

    public String videoUrl;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public final void init() {
        BaseBundle bundle = this.getIntent().getExtras();
        // A missing videoUrl extra yields an empty string, which is handed to setUp unchanged.
        videoUrl = bundle.getString("videoUrl", "");
        bundle.getString("videoThumbUrl", "");
        mPlayer.setUp(new cn.jzvd.JZDataSource(videoUrl, ""), cn.jzvd.Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
        mPlayer.startVideo();
    }

    @OnClick(R.id.rl_video_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_video_close) {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed here and the activity
        // stays open.
        if (cn.jzvd.Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This runs after the base pause, while the matching goOnPlayOnResume() in onResume runs before the
        // base resume.
        cn.jzvd.Jzvd.goOnPlayOnPause();
    }

    @Override
    public final void onResume() {
        cn.jzvd.Jzvd.goOnPlayOnResume();
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // releaseAllVideos frees the static player state after the base destroy, so no video
        // outlives this screen.
        cn.jzvd.Jzvd.releaseAllVideos();
    }
}
