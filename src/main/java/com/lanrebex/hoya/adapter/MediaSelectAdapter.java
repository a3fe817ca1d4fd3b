/*
 * Drives a grid of picked media. Each LocalMedia in medias becomes a cell showing its thumbnail,
 * with a duration label for videos. A trailing Add cell appears while there is room and no video
 * is picked. Taps leave through small listener classes: MediaAddClickListener calls
 * addClickListener, MediaItemClickListener calls itemClickListener, and MediaDeleteClickListener
 * removes the entry from medias and notifies the adapter itself. The owner fills medias and sets
 * itemClickListener directly, since the constructor takes only the add callback.
 */
package com.lanrebex.hoya.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.RadiusImageView;
import com.lanrebex.hoya.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Media select adapter
 */
public class MediaSelectAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, read by position on each bind. The Add cell, when present, sits at index
     * medias.size() and has no entry here.
     */
    public List<LocalMedia> medias = new ArrayList<>();

    /**
     * Upper bound on picked items; the Add cell disappears once medias reaches it.
     */
    public int maxCount = 9;

    public Context context;

    public OnMediaAddClickListener addClickListener;

    public MediaSelectAdapter.OnMediaItemClickListener itemClickListener;

    public MediaSelectAdapter(Context context, OnMediaAddClickListener listener) {
        this.context = context;
        this.addClickListener = listener;
    }

    /**
     * Scans the list on each call and stops at the first entry whose MIME type PictureMimeType
     * treats as video. An empty list gives false.
     */
    public final boolean hasVideo() {
        boolean hasVideo = false;
        for (LocalMedia area : medias) {
            String type = area.getMimeType();
            if (PictureMimeType.isHasVideo(type)) {
                hasVideo = true;
                break;
            }
        }
        return hasVideo;
    }

    /**
     * For example, three images give four rows with Add last, nine images give nine rows, and one
     * video gives a single row.
     */
    @Override
    public int getItemCount() {
        // The add button is hidden once a video was picked
        return medias.size() < maxCount && !hasVideo() ? medias.size() + 1 : medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with getItemCount: the Add type is returned only for the extra row,
        // which exists only when there is no video and there is room.
        boolean isAddView = !hasVideo() && (position == medias.size());
        if (isAddView) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        // Both cell kinds inflate the same layout, so each branch shows its own part and hides the
        // other.
        if (getItemViewType(position) == 1) {
            viewHolder.mediaLayout.setVisibility(View.GONE);
            viewHolder.addButton.setVisibility(View.VISIBLE);
            viewHolder.addButton.setOnClickListener(new MediaAddClickListener(this));
        } else {
            LocalMedia media = medias.get(position);
            viewHolder.addButton.setVisibility(View.GONE);
            viewHolder.mediaLayout.setVisibility(View.VISIBLE);
            boolean isVideo = PictureMimeType.isHasVideo(media.getMimeType());
            // The duration label is set in both branches because a holder recycled from a video
            // cell may next be bound to an image. Videos show their thumbnail path, while images
            // show the compressed path.
            if (isVideo) {
                viewHolder.durationText.setVisibility(View.VISIBLE);
                String durationStr = TimeUtil.formatVideoDuration(media.getDuration());
                viewHolder.durationText.setText(durationStr);
                String path = media.getVideoThumbnailPath();
                Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(viewHolder.mediaImage);
            } else {
                viewHolder.durationText.setVisibility(View.GONE);
                String path = media.getCompressPath();
                Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(viewHolder.mediaImage);
            }

            // The delete and item listeners get the holder rather than the position, so they look
            // up the current position when tapped.
            viewHolder.deleteButton.setOnClickListener(new MediaDeleteClickListener(this, viewHolder));

            viewHolder.itemView.setOnClickListener(new MediaItemClickListener(this, viewHolder, isVideo));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.layout_create_post_media_item, null);
        return new MediaViewHolder(itemView);

    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mediaLayout;
        public RadiusImageView mediaImage;
        public RelativeLayout deleteButton;
        public TextView durationText;
        public RelativeLayout addButton;

        public MediaViewHolder(View view) {
            super(view);
            mediaLayout = view.findViewById(R.id.rl_media);
            mediaImage = view.findViewById(R.id.iv_media_img);
            deleteButton = view.findViewById(R.id.rl_del_button);
            durationText = view.findViewById(R.id.tv_video_duration);
            addButton = view.findViewById(R.id.rl_add_media);

        }
    }

    public interface OnMediaAddClickListener {
        void onAddClick();
    }

    public interface OnMediaItemClickListener {
        void onItemClick(int position, boolean isVideo);
    }
}
