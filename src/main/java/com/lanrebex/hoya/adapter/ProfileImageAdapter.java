/*
 * Drives the grid of profile images. Each string in images becomes a cell; the cell at index 0 is
 * marked as the avatar and has no delete button. A trailing Add cell is shown while fewer than
 * maxCount images exist. Listener classes route taps out: the Add cell goes to addListener, and a
 * cell's tap, long press and delete button go to itemListener. Deletion is only reported through
 * onItemDelete and never edits images here, so the owner must change the list and notify.
 */
package com.lanrebex.hoya.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class ProfileImageAdapter extends RecyclerView.Adapter {

    /**
     * Read by position on each bind. Index images.size() is the Add cell when present, and index
     * 0, when it holds an image, is shown as the avatar.
     */
    public List<String> images = new ArrayList<>();

    public int maxCount = 9;

    public Context context;

    public OnProfileImageAddClickListener addListener;

    public OnProfileImageActionListener itemListener;

    public ProfileImageAdapter(Context context, OnProfileImageAddClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    /**
     * Three images give four rows, with Add at position 3; nine images give nine rows and no Add.
     */
    @Override
    public int getItemCount() {

        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to images.size() occurs only when getItemCount added the extra row, so
        // a full list never yields the Add type.
        boolean isAddView = (position == images.size());
        if (isAddView) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProfileImageViewHolder viewHolder = (ProfileImageViewHolder) holder;
        if (getItemViewType(position) == 1) {
            viewHolder.imageLayout.setVisibility(View.GONE);
            viewHolder.addButton.setVisibility(View.VISIBLE);
            viewHolder.addButton.setOnClickListener(new ProfileImageAddClickListener(this));
        } else {
            String image = images.get(position);
            viewHolder.addButton.setVisibility(View.GONE);
            viewHolder.imageLayout.setVisibility(View.VISIBLE);
            // The first image is the avatar and cannot be deleted
            viewHolder.deleteButton.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            viewHolder.avatarView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            Glide.with(context).load(image).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(viewHolder.imageView);

            // These listeners hold the holder and resolve its position when fired, so rows shifted
            // by later changes report their current index.
            viewHolder.deleteButton.setOnClickListener(new ProfileImageDeleteClickListener(this, viewHolder));

            viewHolder.itemView.setOnClickListener(
                new ProfileImageItemClickListener(this, viewHolder));

            viewHolder.itemView.setOnLongClickListener(
                new ProfileImageItemLongClickListener(this, viewHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.layout_profile_image_item, null);
        return new ProfileImageViewHolder(itemView);

    }

    public class ProfileImageViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout imageLayout;
        public RadiusImageView imageView;
        public RelativeLayout deleteButton;
        public ImageView avatarView;
        public RelativeLayout addButton;

        public ProfileImageViewHolder(View view) {
            super(view);
            imageLayout = view.findViewById(R.id.rl_image);
            imageView = view.findViewById(R.id.iv_media_img);
            deleteButton = view.findViewById(R.id.rl_del_button);
            avatarView = view.findViewById(R.id.iv_avatar);
            addButton = view.findViewById(R.id.rl_add_image);

        }
    }

    public interface OnProfileImageAddClickListener {
        void onAddClick();
    }

    public interface OnProfileImageActionListener {
        void onItemClick(int position);

        void onItemLongClick(ProfileImageViewHolder viewHolder);

        void onItemDelete(int position);
    }
}
