/*
 * Once the player is prepared, plays its media muted and looping; the LoginActivity argument is
 * not kept.
 */
package com.lanrebex.hoya.activity;

import android.media.MediaPlayer;

class LoopingMediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public LoopingMediaPreparedListener(LoginActivity activity) {}

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        // Volume is set to zero on both channels right after starting, so the media plays
        // silently.
        mediaPlayer.setVolume(0.0F, 0.0F);
    }
}
