package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.listener.LocationDecoderListener;

/**
 * Does nothing when decoding finishes. The activity argument is not stored.
 */
class MainLocationDecoderListener implements LocationDecoderListener {

	public MainLocationDecoderListener(MainActivity activity) {
	}

	@Override
	public void onLocationDecoderFinished() {
	}
}
