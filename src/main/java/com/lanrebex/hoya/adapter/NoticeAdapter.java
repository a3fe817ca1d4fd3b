/*
 * Binds one notice row. It loads a circle-cropped avatar and a preview image of the related post,
 * half the screen width wide, with the height taken from the image's scale and capped at 240dp. It
 * also shows an unread dot, either a like icon or comment text, the nickname and a formatted time.
 * For article type 1 the preview comes from getMediaImg() and a video flag is shown; other types
 * use the first entry of getImgs().
 */
package com.lanrebex.hoya.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.RadiusImageView;
import com.lanrebex.hoya.net.bean.MediaBean;
import com.lanrebex.hoya.net.bean.NoticeInfo;
import com.lanrebex.hoya.utils.GeneralUtil;
import com.lanrebex.hoya.utils.TimeUtil;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter {
    public NoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        NoticeInfo info = (NoticeInfo) o;
        String url = info.getPhoto();
        ImageView avatarView = baseViewHolder.getView(R.id.iv_notice_user_photo);
        int type = info.getArticleType();
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(getContext()).load(url)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(avatarView);
        // Defaults for a notice with no media: an empty URL and scale 1.0, which makes the preview
        // frame square.
        String imgUrl = "";
        float scale = 1.0f;
        ImageView ivFlag = baseViewHolder.getView(R.id.iv_notice_post_video_flag);
        if (type == 1) {
            ivFlag.setVisibility(View.VISIBLE);
            MediaBean images = info.getMediaImg();
            if (images != null) {
                imgUrl = images.getUrl();
                scale = images.getScale();
            }
        } else {
            ivFlag.setVisibility(View.GONE);
            List<MediaBean> images = info.getImgs();
            if (images != null && images.size() > 0) {
                MediaBean mediaBean = images.get(0);
                imgUrl = mediaBean.getUrl();
                scale = mediaBean.getScale();
            }
        }
        RadiusImageView postImg = baseViewHolder.getView(R.id.iv_notice_post_image);
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Scale is width over height. With a 1080px screen at density 3, 10dp is 30px, so width is
        // (1080−30)/2 = 525. Scale 0.75 gives height 700, under the 720px cap; scale 0.5 gives
        // 1050, capped to 720.
        int width = (screenWidth - GeneralUtil.dp2px(getContext(), 10)) / 2;
        // A scale of 0 makes the float division infinite, and the int cast turns it into
        // Integer.MAX_VALUE, which the 240dp cap then reduces.
        int height = (int) (width / scale);
        // The cast requires the preview image's parent in the item layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) postImg.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height > GeneralUtil.dp2px(getContext(), 240) ? GeneralUtil.dp2px(getContext(), 240) : height;
        postImg.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(imgUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(postImg);
        boolean isRead = info.isUnread();
        // The dot is hidden when isUnread() returns true and shown when it returns false.
        baseViewHolder.getView(R.id.notice_unread_dot).setVisibility(isRead ? View.GONE : View.VISIBLE);
        ImageView articleNoticeImg = baseViewHolder.getView(R.id.iv_notice_content_like);
        TextView content = baseViewHolder.getView(R.id.tv_notice_context_text);
        // Notice type 1 shows only the like icon; any other value shows the comment text instead.
        if (info.getArticleNoticeType() == 1) {
            articleNoticeImg.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        } else {

            articleNoticeImg.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            content.setText(info.getCommentContent());
        }
        baseViewHolder.setText(R.id.tv_notice_nickname, info.getNickName())
                .setText(R.id.tv_notice_time, TimeUtil.formatNoticeTime(info.getCreatetime()));

    }
}
