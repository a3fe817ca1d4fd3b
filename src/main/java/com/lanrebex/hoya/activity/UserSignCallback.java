package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.listener.ActionCallback;
import com.lanrebex.hoya.net.bean.ImUserInfo;
import com.lanrebex.hoya.net.listener.GetUserSignListener;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.HashMap;

/**
 * Once the IM signature arrives, logs in to IM with the stored uid and the response's signature,
 * nickname and photo.
 */
class UserSignCallback implements GetUserSignListener {

	private final BaseActivity parent;
	private final HashMap params;
	private final boolean flag;
	private final ActionCallback listener;

	public UserSignCallback(BaseActivity parent, HashMap params, boolean flag, ActionCallback listener) {
		this.parent = parent;
		this.params = params;
		this.flag = flag;
		this.listener = listener;
	}

	@Override
	public void onGetUserSignFailed(String msg, String responseString) {
		listener.onFailure();
	}

	@Override
	public void onGetUserSignSuccess(ImUserInfo imUserInfo) {
		// params, flag and listener are passed on unchanged. A failed signature request reports
		// failure to the listener without an IM login.
		HoyaApp.login(SPUtil.getInstance().getUid(), imUserInfo.getSign(), imUserInfo.getNickname(), imUserInfo.getPhoto(), params, flag, listener);
	}
}
