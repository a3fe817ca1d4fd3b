/*
 * Binds one HmuInfo record to a row of a BaseQuickAdapter list. convert loads the first image with
 * Glide, builds the age and location line, masks the Snapchat name, and then chooses at most one
 * badge through a fixed priority chain. The flag view is hidden when no badge applies.
 */
package com.lanrebex.hoya.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.RadiusImageView;
import com.lanrebex.hoya.net.bean.HmuInfo;
import com.lanrebex.hoya.utils.TimeUtil;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class HmuAdapter extends BaseQuickAdapter {

    public HmuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        HmuInfo hmuInfo = (HmuInfo)item;
        RadiusImageView imageView = holder.getView(R.id.iv_hmu_item_img);
        List<String> imgs = hmuInfo.getImgs();
        // Only the first image in the list is used; a null or empty list leaves the URL as the
        // empty string.
        String imgUrl = "";
        if (null != imgs && imgs.size() > 0) {
            imgUrl = imgs.get(0);
        }
        Glide.with(getContext()).load(imgUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);


        String nickname = hmuInfo.getNickname();

        String age = hmuInfo.getAge();
        String location = hmuInfo.getLocation();
        // The parts are joined with ", " only when both are non-empty. For example, age "24" and
        // location "Paris" give "24, Paris". Either part alone is shown bare, and with neither the
        // line stays empty.
        String ageAndLocation = "";
        if (!TextUtils.isEmpty(age) && !TextUtils.isEmpty(location)) {
            ageAndLocation = age + ", " + location;

        } else if (!TextUtils.isEmpty(age) && TextUtils.isEmpty(location)) {
            ageAndLocation = age;
        } else if (TextUtils.isEmpty(age) && !TextUtils.isEmpty(location)) {
            ageAndLocation = location;
        }

        // Only the first three characters of the Snapchat name are shown
        String snapchatName = hmuInfo.getSnapchat();
        if (!TextUtils.isEmpty(snapchatName)) {
            snapchatName = snapchatName.substring(0, 3);
            snapchatName += "****";
        }

        holder.setText(R.id.tv_hmu_item_nickname, nickname)
                .setText(R.id.tv_hmu_item_age_location, ageAndLocation)
                .setText(R.id.tv_hmu_item_snapchat_name, snapchatName);

        ImageView flagView = holder.getView(R.id.iv_hmu_item_flag);
        // Visibility is reset to VISIBLE before the chain because the last branch hides the view,
        // and a reused row would otherwise stay hidden.
        flagView.setVisibility(View.VISIBLE);

        boolean isNearby = hmuInfo.isNearby();
        boolean isFastReply = hmuInfo.isFastReply();
        boolean isOnline = hmuInfo.isOnline();
        int isVerified = hmuInfo.getVerified();
        long gmtCreate = hmuInfo.getGmtCreate();

        // Only the first true condition sets the image, in this order: nearby, fast reply, online,
        // verified == 1, then TimeUtil.isNewUser. For example, a user who is both online and
        // verified shows only the online flag.
        if (isNearby) {
            flagView.setImageResource(R.mipmap.img_hmu_item_nearby_flag);
        } else if (isFastReply) {
            flagView.setImageResource(R.mipmap.img_hmu_item_fast_reply_flag);
        } else if (isOnline) {
            flagView.setImageResource(R.mipmap.img_hmu_item_online_flag);
        } else if (isVerified == 1) {
            flagView.setImageResource(R.mipmap.img_hmu_item_verified_flag);
        } else if (TimeUtil.isNewUser(gmtCreate)) {
            flagView.setImageResource(R.mipmap.img_hmu_item_new_flag);
        } else {
            flagView.setVisibility(View.GONE);
        }

    }
}
