/*
 * Feeds a RecyclerView of banner images. onCreateViewHolder inflates the banner item layout into a
 * BannerViewHolder, and onBindViewHolder loads the banner's image with Glide, shows the video flag
 * for type 2 and attaches a click handler. The list comes from either constructor and is read
 * directly by getItemCount and onBindViewHolder, so a caller that changes it must notify the
 * adapter itself. Taps are reported through bannerClickListener, which may stay null.
 */
package com.lanrebex.hoya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.bean.BannerData;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<BannerData> banners;
    /**
     * Set after construction; while it is null, taps on banners do nothing.
     */
    public listener.OnBannerItemClickListener bannerClickListener;
    public Context context;

    public BannerAdapter2(Context context) {
        this.context = context;
        // Starts with an empty list so getItemCount returns 0 before any banners are added.
        this.banners = new ArrayList<>();
    }

    public BannerAdapter2(Context context, List<BannerData> banners) {
        this.context = context;
        // The caller's list is kept as given; a null list would make getItemCount throw.
        this.banners = banners;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;
        final BannerData banner = banners.get(position);
        // A null entry leaves the recycled row as it was, with whatever image, flag and click
        // handler it last had.
        if (banner != null) {
            final int type = banner.getType();
            Glide.with(context)
                    .load(banner.getImgUrl())
                    .centerCrop()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                    .into(viewHolder.image);
            // Type 2 marks a video banner
            viewHolder.videoFlag.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerClickListener != null) {
                        // The position is read at tap time rather than captured at bind time, so
                        // it follows the row if items moved since binding; the second argument
                        // tells whether the banner is a video.
                        bannerClickListener.onBannerClick(viewHolder.getAbsoluteAdapterPosition(), type == 2);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the layout's own params
        // while leaving the RecyclerView to add the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_personal_banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView videoFlag;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_personal_banner_img);
            videoFlag = itemView.findViewById(R.id.iv_personal_banner_video_flag);
        }
    }
}
