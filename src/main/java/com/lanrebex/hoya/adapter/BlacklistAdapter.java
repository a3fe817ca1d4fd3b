/*
 * Binds each row of a blacklist list: loads the user's photo with Glide, cropped into a circle,
 * and sets the nickname text. The layout id passed to the constructor must contain both view ids
 * that convert looks up.
 */
package com.lanrebex.hoya.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.UserInfo;

public class BlacklistAdapter extends BaseQuickAdapter {

    public BlacklistAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so every item put in its data must be a UserInfo, or this cast
        // throws.
        UserInfo userInfo = (UserInfo) item;
        ImageView iv_blacklist_photo = helper.getView(R.id.iv_blacklist_photo);
        Context context = getContext();
        Glide.with(context).load(userInfo.getPhoto())
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(iv_blacklist_photo);
        helper.setText(R.id.tv_blacklist_nickname, userInfo.getNickname());
    }
}
