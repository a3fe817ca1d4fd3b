package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.listener.BaseListener;

/**
 * A failure is ignored here. On success the screen takes likeType -1 and shows the Like button again.
 */
class LikeRemoveCallback implements BaseListener {
	private final PersonalHomepageActionListener parent;

	public LikeRemoveCallback(PersonalHomepageActionListener parent) {
		this.parent = parent;
	}

	@Override
	public void onFailed(String msg, String responseString) {

	}

	@Override
	public void onSuccess() {
		parent.activity.getAddLikeListener().onAddLikeSuccess(-1);
	}
}
