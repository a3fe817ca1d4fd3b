package com.lanrebex.hoya.customview.VideoPlayer;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The full-screen player of VideoPlayerActivity: the standard Jiaozi player with its controls.
 */
public class AGVideo extends JzvdStd {
    public AGVideo(Context context) {
        super(context);
    }

    public AGVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
