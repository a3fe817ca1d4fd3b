/*
 * Once the user's info is fetched, returns the user's tags to the calling screen and finishes.
 * Failure only dismisses the loader and toasts the response.
 */
package com.lanrebex.hoya.activity;

import android.content.Intent;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.bean.TagInfo;
import com.lanrebex.hoya.net.listener.GetUserInfoListener;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.List;

class SelectTagUserInfoListener implements GetUserInfoListener {

	private final SelectTagActivity activity;

	public SelectTagUserInfoListener(SelectTagActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetUserInfoFailed(String msg, String responseString) {
		LoadingDialog.dismiss();
		ToastUtil.shortToast(responseString);
	}

	@Override
	public void onGetUserInfoSuccess(GetUserInfoResponse.GetUserInfoData data) {
		List<TagInfo> tags = data.getUserInfo().getTags();
		// comma-separated tag names
		StringBuilder tagNames = new StringBuilder();
		// The separator goes only between names: tags A, B and C give "A,B,C", and an empty list
		// gives an empty string.
		if (tags.size() > 0) {
			for (int i = 0; i < tags.size(); i++) {
				tagNames.append(tags.get(i).getTagName());
				if (i < tags.size() - 1) {
					tagNames.append(",");
				}
			}
		}
		LoadingDialog.dismiss();
		Intent intent = new Intent();
		intent.putExtra("tags", tagNames.toString());
		intent.putExtra("hasTag", tags.size() > 0);
		// -1 is Activity.RESULT_OK, and hasTag is false exactly when the tag string is empty.
		activity.setResult(-1, intent);
		activity.finish();
	}
}
