/*
 * Reports a tap on an image cell to the adapter's itemListener, with the cell's position read at
 * click time.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Profile image item click handler
 */
class ProfileImageItemClickListener implements View.OnClickListener {
    public final ProfileImageAdapter adapter;
    public final ProfileImageAdapter.ProfileImageViewHolder holder;

    public ProfileImageItemClickListener(ProfileImageAdapter adapter, ProfileImageAdapter.ProfileImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ProfileImageAdapter.OnProfileImageActionListener listener = adapter.itemListener;
        if (listener != null) {
            // The position is looked up only when a listener exists. A holder at NO_POSITION, such
            // as one being removed, drops the tap.
            int position = holder.getAbsoluteAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position);
            }
        }
    }
}
