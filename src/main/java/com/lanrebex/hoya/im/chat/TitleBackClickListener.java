/*
 * Finishes the fragment's activity when the title bar's back button is clicked.
 */
package com.lanrebex.hoya.im.chat;

import android.app.Activity;
import android.view.View;

/**
 * Title-bar back button: closes the chat screen.
 */
class TitleBackClickListener implements View.OnClickListener {
    private final ChatFragment fragment;

    public TitleBackClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = fragment.getActivity();
        // A fragment not attached to an activity returns null, and the click is then ignored.
        if (activity != null) {
            activity.finish();
        }
    }
}
