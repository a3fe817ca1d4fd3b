/*
 * Binds one FriendInfo per row of a friend list: a circle-cropped avatar loaded through Glide, an
 * online marker, the nickname, and the match time formatted by TimeUtil.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.FriendInfo;
import com.lanrebex.hoya.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class FriendListAdapter extends BaseQuickAdapter {
    public FriendListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object o) {
        FriendInfo item = (FriendInfo) o;
        String photoUrl = item.getPhoto();
        ImageView friendPhotoView = helper.getView(R.id.iv_friend_photo);
        Glide.with(getContext()).load(photoUrl).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(friendPhotoView);

        ImageView onlineFlagView = helper.getView(R.id.iv_friend_online_flag);
        // Both states are set because rows are recycled. GONE rather than INVISIBLE lets the
        // layout close the marker's space when the friend is offline.
        onlineFlagView.setVisibility(item.isOnline() ? View.VISIBLE : View.GONE);
        // The formatted match date is passed as the format argument of the string resource, so the
        // resource supplies the surrounding wording.
        helper.setText(R.id.tv_friend_nickname, item.getNickname())
                .setText(R.id.tv_friend_match_time, getContext().getString(R.string.string_friend_match_time,
                        TimeUtil.formatNoticeTime(item.getMatchSuccessDate())));
    }
}
