/*
 * Handles the server reply to removing a user from the block list. Both outcomes dismiss the
 * loading dialog. Failure toasts the response text, and success removes the row at the stored
 * position.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.ToastUtil;

class BlackListRemoveCallback implements BaseListener {

	private final BlackListActivity activity;
	private final int position;

	public BlackListRemoveCallback(BlackListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onFailed(String msg, String responseString) {
		ToastUtil.shortToast(responseString);
		LoadingDialog.dismiss();
	}

	@Override
	public void onSuccess() {
		LoadingDialog.dismiss();
		// The stored position must still index the same row when the reply arrives.
		activity.adapter.getData().remove(position);
		activity.adapter.notifyItemRemoved(position);
		int itemCount = activity.adapter.getItemCount();
		// 0 is View.VISIBLE and 8 is View.GONE, so removing the only row leaves a count of 0 and
		// shows the empty layout.
		activity.llBlacklistEmpty.setVisibility(itemCount == 0 ? 0 : 8);
	}
}
