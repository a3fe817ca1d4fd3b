/*
 * Ignores both outcomes of a request made from PostDetailActivity; the activity argument is not
 * stored, so no state changes.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.listener.BaseListener;

class NoOpPostDetailListener implements BaseListener {
    public NoOpPostDetailListener(PostDetailActivity activity) {}

    @Override
    public final void onSuccess() {}

    @Override
    public final void onFailed(String errorCode, String errorMsg) {}
}
