/*
 * Binds one FollowInfo per row of a follow list. It loads the avatar as a circle with Glide, fills
 * in the nickname and signature, and styles the follow button from the item's follow flag. The
 * button's click listener receives this adapter and the item. FollowAddListener and
 * FollowCancelListener use this adapter's context to restyle the button after a request, so the
 * text, colour and background in the two branches below must match theirs exactly.
 */
package com.lanrebex.hoya.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.FollowInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class FollowListAdapter extends BaseQuickAdapter {
    public static final int DEFAULT_FLAG = 0;
    public FollowListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object o) {
        // Every data entry must be a FollowInfo; any other type fails this cast.
        FollowInfo item = (FollowInfo) o;
        String photoUrl = item.getPhoto();
        ImageView photoView = helper.getView(R.id.iv_follow_list_photo);
        Glide.with(getContext()).load(photoUrl).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(photoView);

        helper.setText(R.id.tv_follow_list_nickname, item.getNickname())
                .setText(R.id.tv_follow_list_signature, item.getSignature());

        TextView followButton = helper.getView(R.id.tv_follow_button);
        boolean isFollow = item.isFollowFlag();
        // The follow flag alone picks the style, as it picks FollowClickListener's request. These
        // styles must stay in step with FollowAddListener and FollowCancelListener,
        // which restyle the button after a request.
        if (isFollow) {
            followButton.setText(getContext().getString(R.string.string_post_detail_add_unfollow_button));
            followButton.setTextColor(getContext().getColor(R.color.white));
            followButton.setBackground(getContext().getDrawable(R.drawable.shape_black_color26_bg_radius15));
        } else {
            followButton.setText(getContext().getString(R.string.string_post_detail_add_follow_button));
            followButton.setTextColor(getContext().getColor(R.color.color_main));
            followButton.setBackground(getContext().getDrawable(R.drawable.shape_black_bg_radius15_main_color_stroke1));
        }
        // A fresh listener is set on every bind, so a recycled button always acts on the item now
        // shown in its row rather than on the one it showed before.
        followButton.setOnClickListener(new FollowClickListener(this, item));
    }
}
