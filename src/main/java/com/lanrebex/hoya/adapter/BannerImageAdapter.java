/*
 * Banner adapter that inflates one image item per BannerData, loads its image URL with Glide and
 * shows a video flag on it. Each bound image gets a BannerClickListener that forwards taps to the
 * public clickListener field. The adapter only stores that field, and taps are ignored while it is
 * null.
 */
package com.lanrebex.hoya.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.bean.BannerData;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannerData, BannerImageAdapter.BannerViewHolder> {

    /**
     * Assigned from outside and read by BannerClickListener on each tap rather than at bind time.
     */
    public listener.OnBannerItemClickListener clickListener;

    public BannerImageAdapter(List<BannerData> list) {
        super(list);
    }

    @Override
    public final BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_post_detail_banner_item,parent,false);
        return new BannerViewHolder(view);
    }

    @Override
    public final void onBindView(BannerViewHolder holder, BannerData data, int position, int size) {
        BannerViewHolder bannerHolder = (BannerViewHolder) holder;
        BannerData banner = (BannerData) data;
        int type = banner.getType();
        String img = banner.getImgUrl();
        // DiskCacheStrategy.RESOURCE caches the decoded image on disk instead of the downloaded
        // source.
        Glide.with(bannerHolder.bannerImage.getContext()).load(img)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(bannerHolder.bannerImage);
        // Only type 1 hides the video flag; any other type, 2 included, shows it.
        bannerHolder.videoFlag.setVisibility(type==1 ? View.GONE : View.VISIBLE);

        // A new listener on every bind captures this bind's position and type, so a recycled
        // holder does not keep the values of the page it showed before.
        bannerHolder.bannerImage.setOnClickListener(new BannerClickListener(this, position, type));
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder{

        public ImageView bannerImage;
        public ImageView videoFlag;

        public BannerViewHolder(View view){
            super(view);
            bannerImage = view.findViewById(R.id.iv_banner_img);
            videoFlag = view.findViewById(R.id.iv_banner_video_flag);
        }
    }
}
