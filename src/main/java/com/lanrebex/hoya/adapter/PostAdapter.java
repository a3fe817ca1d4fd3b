/*
 * Binds post cards in a two-column list that can load further pages. convert picks the cover image
 * and its scale, from the media image for article type 1 and from the first picture otherwise,
 * sizes the cover to half the usable screen width with a height capped at 240dp, loads it and a
 * circle-cropped author photo with Glide, and shows title, nickname, like icon and like count.
 * Tapping the like area hands the post, icon and holder to PostLikeClickListener, which updates
 * the server and then the row.
 */
package com.lanrebex.hoya.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.utils.GeneralUtil;

import java.util.List;

public class PostAdapter extends BaseQuickAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {

    public PostAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        final PostInfo post = (PostInfo) item;
        ImageView postImg = helper.getView(R.id.iv_post_img);
        ImageView postVideoIcon = helper.getView(R.id.iv_post_video_flag);
        List<PostInfo.PostImg> imgs = post.getImgs();
        // These stay when the post has no usable image: an empty URL and scale 1.0, which gives a
        // square box up to the 240dp cap.
        String imgUrl = "";
        double scale = 1.0;
        PostInfo.PostImg mediaImg = post.getMediaImg();

        if (post.getArticleType() == 1) {
            postVideoIcon.setVisibility(View.VISIBLE);
            if(mediaImg != null) {
                imgUrl = mediaImg.getUrl();
                scale = mediaImg.getScale();
            }
        } else {
            postVideoIcon.setVisibility(View.GONE);
            if (imgs != null && imgs.size() > 0) {
                PostInfo.PostImg img = imgs.get(0);
                imgUrl = img.getUrl();
                scale = img.getScale();
            }
        }


        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // 10dp is taken off the screen width before halving; e.g. if 10dp is 30px on a 1080px-wide
        // screen, the width is 1050 and each item 525px.
        int screenWidth = displayMetrics.widthPixels - GeneralUtil.dp2px(getContext(), 10);
        int itemWidth = (screenWidth) / 2;// 计算 item 的宽度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) postImg.getLayoutParams();
        int minHeight = GeneralUtil.dp2px(getContext(), 240);
        // Height that keeps the image's ratio with scale read as width over height; a scale of 0
        // divides to infinity and casts to Integer.MAX_VALUE, so the 240dp value is used.
        int maxHeight = (int) (itemWidth / scale);
        layoutParams.width = itemWidth;
        // Takes the smaller height; e.g. with a 525px item, 240dp as 720px and scale 0.5, the
        // ratio height is 1050, so 720 is used.
        layoutParams.height = minHeight < maxHeight ? minHeight : maxHeight;
        postImg.setLayoutParams(layoutParams);
        com.bumptech.glide.Glide.with(postImg.getContext())
                .load(imgUrl)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(postImg);

        helper.setText(R.id.tv_post_title, post.getTitle());
        String photo = post.getPhoto();
        ImageView userPhoto = helper.getView(R.id.iv_post_user_photo);
        com.bumptech.glide.Glide.with(userPhoto.getContext())
                .load(photo)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(userPhoto);
        helper.setText(R.id.tv_post_user_nickname, post.getNickname());
        ImageView likeIcon = helper.getView(R.id.iv_post_like);
        if (post.isLike()) {
            likeIcon.setImageResource(R.mipmap.img_post_like_clicked);
        } else {
            likeIcon.setImageResource(R.mipmap.img_post_like_normal);
        }
        helper.setText(R.id.tv_post_like_count, String.valueOf(post.getLikeCount()));
        LinearLayout likeLayout = helper.getView(R.id.ll_post_like_layout);
        // A new listener is made on each bind so it holds this row's post and views, replacing the
        // one set for the view's previous item.
        likeLayout.setOnClickListener(new PostLikeClickListener(this, post, likeIcon, helper));
    }
}
