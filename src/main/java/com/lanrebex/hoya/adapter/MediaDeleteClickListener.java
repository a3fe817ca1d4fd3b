package com.lanrebex.hoya.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Delete media handler
 */
class MediaDeleteClickListener implements View.OnClickListener {
    public final MediaSelectAdapter adapter;
    public final MediaSelectAdapter.MediaViewHolder holder;

    public MediaDeleteClickListener(MediaSelectAdapter adapter, MediaSelectAdapter.MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read when tapped because earlier deletions shift rows. NO_POSITION means
        // the holder is no longer bound or a layout is pending, so the tap is dropped.
        int position = holder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The list is changed before notifying. The range update rebinds the following rows so
        // their handlers see the shifted positions.
        int oldCount = adapter.getItemCount();
        adapter.medias.remove(position);
        adapter.notifyItemRemoved(position);
        // When the Add cell comes back at the end, the row count stays the same, so it is announced.
        if (adapter.getItemCount() == oldCount) {
            adapter.notifyItemInserted(oldCount - 1);
        }
        adapter.notifyItemRangeChanged(position, adapter.medias.size());
    }
}
