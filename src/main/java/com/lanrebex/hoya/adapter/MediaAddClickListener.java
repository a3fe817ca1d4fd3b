/*
 * Forwards a tap on MediaSelectAdapter's Add cell to the adapter's add callback, read at click
 * time; a null callback makes the tap do nothing.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;

/**
 * Add media handler
 */
class MediaAddClickListener implements View.OnClickListener {
    public final MediaSelectAdapter adapter;

    public MediaAddClickListener(MediaSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MediaSelectAdapter.OnMediaAddClickListener addClickListener = adapter.addClickListener;
        if (addClickListener != null) {
            addClickListener.onAddClick();
        }
    }
}
