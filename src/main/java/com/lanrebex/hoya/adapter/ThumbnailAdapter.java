/*
 * Binds thumbnail items built from banner data: convert loads the center-cropped image with Glide
 * into a RadiusImageView, shows the video flag for type 2 and shows the checked stroke view when
 * the banner is checked.
 */
package com.lanrebex.hoya.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.bean.BannerData;
import com.lanrebex.hoya.customview.RadiusImageView;

public class ThumbnailAdapter extends BaseQuickAdapter {

    public ThumbnailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        BannerData banner = (BannerData) item;
        RadiusImageView img = helper.getView(R.id.iv_personal_thumbnail);
        Context context = getContext();
        Glide.with(context)
                .load(banner.getImgUrl())
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(img);

        ImageView videoFlag = helper.getView(R.id.iv_personal_thumbnail_video_flag);
        int type = banner.getType();
        // Type 2 is the same video marker that BannerAdapter2 checks for its full-size banners.
        videoFlag.setVisibility(type == 2 ? View.VISIBLE : View.GONE);

        View checkedText = helper.getView(R.id.personal_thumbnail_checked_stroke);
        boolean checked = banner.isChecked();
        // Visibility is set both ways on each bind so a recycled row does not keep the previous
        // item's stroke.
        checkedText.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
