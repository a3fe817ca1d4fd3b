/*
 * Turns a tap on a cell's delete button into an onItemDelete call carrying the cell's current
 * position. The image stays in the adapter's list unless the receiver removes it.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Profile image delete handler
 */
class ProfileImageDeleteClickListener implements View.OnClickListener {
    public final ProfileImageAdapter adapter;
    public final ProfileImageAdapter.ProfileImageViewHolder holder;

    public ProfileImageDeleteClickListener(ProfileImageAdapter adapter, ProfileImageAdapter.ProfileImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION means the holder is being removed or is not yet laid out, so the tap is
        // ignored.
        int position = holder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ProfileImageAdapter.OnProfileImageActionListener listener = adapter.itemListener;
        if (listener != null) {
            listener.onItemDelete(position);
        }
    }
}
