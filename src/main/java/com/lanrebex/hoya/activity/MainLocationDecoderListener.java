package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.listener.LocationDecoderListener;

/**
 * Does nothing when decoding finishes. The location task argument is not stored.
 */
class MainLocationDecoderListener implements LocationDecoderListener {

	public MainLocationDecoderListener(MainActivity.LocationTask locationTask) {
	}

	@Override
	public void onLocationDecoderFinished() {
	}
}
