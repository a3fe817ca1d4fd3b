/*
 * Forwards a tap on ProfileImageAdapter's Add cell to its addListener, read at click time; a null
 * listener makes the tap do nothing.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;

/**
 * Profile image add handler
 */
class ProfileImageAddClickListener implements View.OnClickListener {
    public final ProfileImageAdapter adapter;

    public ProfileImageAddClickListener(ProfileImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ProfileImageAdapter.OnProfileImageAddClickListener addClickListener = adapter.addListener;
        if (addClickListener != null) {
            addClickListener.onAddClick();
        }
    }
}
