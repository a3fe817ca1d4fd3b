package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.listener.BaseListener;

/**
 * Both outcomes of removing a like are ignored here.
 */
class LikeRemoveCallback implements BaseListener {

	public LikeRemoveCallback(PersonalHomepageActionListener parent) {

	}

	@Override
	public void onFailed(String msg, String responseString) {

	}

	@Override
	public void onSuccess() {

	}
}
