/*
 * Binds one MatchUserInfo to a tag-aggregation row of a BaseQuickAdapter list. convert reads every
 * field up front, builds the age and location line, and sets a single badge through the same
 * priority chain as HmuAdapter. It then fills the text views and loads the photo with Glide.
 */
package com.lanrebex.hoya.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.RadiusImageView;
import com.lanrebex.hoya.net.bean.MatchUserInfo;
import com.lanrebex.hoya.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MatchUserAdapter extends BaseQuickAdapter {

    public MatchUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        MatchUserInfo matchUser = (MatchUserInfo)item;
        String photo = matchUser.getPhoto();
        String nickname = matchUser.getNickname();
        String age = String.valueOf(matchUser.getAge());
        String location = matchUser.getLocation();
        boolean isNearby = matchUser.isNearby();
        boolean isFastReply = matchUser.isFastReply();
        boolean isOnline = matchUser.isOnline();
        int isVerified = matchUser.getVerified();
        long gmtCreate = matchUser.getGmtCreate();
        // TimeUtil.isNewUser decides from the creation time alone. Its result is only consulted
        // when none of the earlier flags apply.
        boolean isNewUser = TimeUtil.isNewUser(gmtCreate);

        String ageAndLocation = "";
        // For example, age 25 and location "Berlin" give "25, Berlin", while an empty location
        // shows only "25".
        if (!TextUtils.isEmpty(age) && !TextUtils.isEmpty(location)) {
            ageAndLocation = age + ", " + location;
        } else if (!TextUtils.isEmpty(age) && TextUtils.isEmpty(location)) {
            ageAndLocation = age;
        } else if (TextUtils.isEmpty(age) && !TextUtils.isEmpty(location)) {
            ageAndLocation = location;
        }

        RadiusImageView photoView = holder.getView(R.id.iv_tag_aggregation_item_photo);
        ImageView flagView = holder.getView(R.id.iv_tag_aggregation_item_flag);
        TextView nicknameTextView = holder.getView(R.id.tv_tag_aggregation_item_nickname);
        TextView ageAndLocationTextView = holder.getView(R.id.tv_tag_aggregation_item_age_and_location);

        // Visibility is restored before choosing because the final branch hides the view, and rows
        // are reused between items.
        flagView.setVisibility(View.VISIBLE);
        // Priority is nearby, fast reply, online, verified == 1, then new user, and only the first
        // match sets the image. A row matching none hides the flag.
        if (isNearby) {
            flagView.setImageResource(R.mipmap.img_hmu_item_nearby_flag);
        } else if (isFastReply) {
            flagView.setImageResource(R.mipmap.img_hmu_item_fast_reply_flag);
        } else if (isOnline) {
            flagView.setImageResource(R.mipmap.img_hmu_item_online_flag);
        } else if (isVerified == 1) {
            flagView.setImageResource(R.mipmap.img_hmu_item_verified_flag);
        } else if (isNewUser) {
            flagView.setImageResource(R.mipmap.img_hmu_item_new_flag);
        } else {
            flagView.setVisibility(View.GONE);
        }

        nicknameTextView.setText(nickname);
        ageAndLocationTextView.setText(ageAndLocation);

        // Glide centre-crops the photo and caches the transformed resource on disk, so later binds
        // of the same URL can reuse it.
        Glide.with(getContext()).load(photo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(photoView);
    }
}
