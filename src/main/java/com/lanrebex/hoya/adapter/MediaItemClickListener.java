/*
 * Reports a tap on a media cell to the adapter's item callback, with the cell's current position
 * and whether the cell was bound as a video.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Media item click handler
 */
class MediaItemClickListener implements View.OnClickListener {
    public final MediaSelectAdapter adapter;
    public final MediaSelectAdapter.MediaViewHolder holder;
    public final boolean isVideo;

    public MediaItemClickListener(MediaSelectAdapter adapter, MediaSelectAdapter.MediaViewHolder holder, boolean isVideo) {
        this.adapter = adapter;
        this.holder = holder;
        this.isVideo = isVideo;
    }

    @Override
    public void onClick(View v) {
        MediaSelectAdapter.OnMediaItemClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            // The position is read at click time because deletions shift cells. NO_POSITION means
            // the holder is no longer laid out, so the tap is dropped.
            int position = holder.getAbsoluteAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position, isVideo);
            }
        }
    }
}
