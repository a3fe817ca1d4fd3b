package com.lanrebex.hoya.customview.VideoPlayer;

import android.content.Context;
import android.util.AttributeSet;

import com.lanrebex.hoya.utils.SPUtil;

import cn.jzvd.JzvdStd;

/**
 * The video on a match card. It starts with the volume the user last chose with the card's
 * volume button.
 */
public class MatchCardVideo extends JzvdStd {
    public MatchCardVideo(Context context) {
        super(context);
    }

    public MatchCardVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        float volume = SPUtil.getInstance().getMatchCardIsOpenVolume() ? 1f : 0f;
        mediaInterface.setVolume(volume, volume);
    }
}
