/*
 * Binds one PostInfo per cell of a two-column post feed. Each cell shows a cover sized to half the
 * screen width, with its height taken from the image's scale, plus a video marker, the title, the
 * author's circle-cropped avatar and nickname, and the like icon and count. The cover comes from
 * the media image when the article type is 1, and from the first entry of the image list
 * otherwise. Taps on the like area go to PostLikeClickHandler, which is given this adapter, the
 * item, the like icon and the holder.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.utils.GeneralUtil;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Post list adapter.
 */
public class PostListAdapter extends BaseQuickAdapter {

    public PostListAdapter(int layoutId) {
        super(layoutId);
    }

    public PostListAdapter(int layoutId, List<PostInfo> data) {
        super(layoutId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object o) {
        PostInfo item = (PostInfo) o;
        // These defaults apply when the chosen source is missing: scale 1.0 makes a square cover,
        // and the empty URL is still handed to Glide.
        double scale = 1.0;
        String imgUrl = "";
        ImageView imageView = helper.getView(R.id.iv_post_img);
        ImageView videoFlagView = helper.getView(R.id.iv_post_video_flag);
        List<PostInfo.PostImg> postImgs = item.getImgs();
        PostInfo.PostImg mediaImg = item.getMediaImg();
        if (item.getArticleType() == 1) {
            videoFlagView.setVisibility(View.VISIBLE);
            if (mediaImg != null) {
                imgUrl = mediaImg.getUrl();
                scale = mediaImg.getScale();
            }
        } else {
            videoFlagView.setVisibility(View.GONE);
            if (postImgs != null && postImgs.size() > 0) {
                PostInfo.PostImg img = postImgs.get(0);
                imgUrl = img.getUrl();
                scale = img.getScale();
            }
        }
        int screenW = getContext().getResources().getDisplayMetrics().widthPixels;
        int spaceW = GeneralUtil.dp2px(getContext(), 10);
        // Two columns share the screen width minus a 10dp gap. For example, at 1080 px wide with
        // the gap converting to 30 px, each cover is (1080 - 30) / 2 = 525 px.
        int imgW = (screenW - spaceW) / 2;
        // The casts below require the image's parent to be a RelativeLayout.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams).width = imgW;
        // Scale is width over height, so 525 / 0.75 gives 700 px, which stays below a 240dp cap of
        // 720 px. A scale of 0 yields infinity, which the int cast turns into Integer.MAX_VALUE
        // and the cap then trims.
        int imgH = (int)(imgW / scale);
        int maxH = GeneralUtil.dp2px(getContext(), 240);
        if (imgH >= maxH) {
            imgH = maxH;
        }
        ((RelativeLayout.LayoutParams) layoutParams).height = imgH;
        imageView.setLayoutParams(layoutParams);
        Glide.with(imageView.getContext()).load(imgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        helper.setText(R.id.tv_post_title, item.getTitle());

        String photoUrl = item.getPhoto();
        ImageView photoView = helper.getView(R.id.iv_post_user_photo);
        Glide.with(photoView.getContext()).load(photoUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(photoView);

        helper.setText(R.id.tv_post_user_nickname, item.getNickname());

        ImageView likeView = helper.getView(R.id.iv_post_like);
        // Both icons are set explicitly because cells are recycled.
        if (item.isLike()) {
            likeView.setImageResource(R.mipmap.img_post_like_clicked);
        } else {
            likeView.setImageResource(R.mipmap.img_post_like_normal);
        }
        helper.setText(R.id.tv_post_like_count, String.valueOf(item.getLikeCount()));
        LinearLayout likeLayout = helper.getView(R.id.ll_post_like_layout);
        likeLayout.setOnClickListener(new PostLikeClickHandler(this, item, likeView, helper));
    }
}
