/*
 * Passes a long-pressed image cell's holder to the adapter's itemListener without a position
 * check, so the receiver works from the holder itself.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;

/**
 * Profile image item long-click handler
 */
class ProfileImageItemLongClickListener implements View.OnLongClickListener {
    public final ProfileImageAdapter adapter;
    public final ProfileImageAdapter.ProfileImageViewHolder holder;

    public ProfileImageItemLongClickListener(ProfileImageAdapter adapter, ProfileImageAdapter.ProfileImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        ProfileImageAdapter.OnProfileImageActionListener listener = adapter.itemListener;
        if (listener != null) {
            listener.onItemLongClick(holder);
            // True consumes the long press only when a listener took it; otherwise false leaves
            // the event unhandled.
            return true;
        }
        return false;
    }
}
