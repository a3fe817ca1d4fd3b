/*
 * Binds one comment row: the author's photo is loaded circle-cropped through Glide, the nickname
 * and formatted creation time are set, and the body text is prefixed with the addressee's nickname
 * when the comment is a reply.
 */
package com.lanrebex.hoya.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.CommentInfo;
import com.lanrebex.hoya.utils.TimeUtil;

public class CommentAdapter extends BaseQuickAdapter {
    public CommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast is unchecked, so the adapter's data must hold only CommentInfo objects or
        // binding throws ClassCastException.
        CommentInfo info = (CommentInfo) o;
        ImageView photo = baseViewHolder.getView(R.id.iv_comment_item_photo);
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(getContext()).load(info.getPhoto())
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(photo);
        String content = info.getCommentContent();
        String parentId = info.getParentId();
        // A parentId that is null, empty or "0" marks a top-level comment and the raw content is
        // shown. Any other value passes getToNickname() and the content into the
        // string_comment_content format string.
        if (!TextUtils.isEmpty(parentId) && !parentId.equals("0")) {
            content = getContext().getString(R.string.string_comment_content, info.getToNickname(), content);
        }

        baseViewHolder.setText(R.id.tv_comment_item_nickname, info.getNickname())
                .setText(R.id.tv_comment_item_create_time, TimeUtil.formatNoticeTime(info.getCreatetime()))
                .setText(R.id.tv_comment_item_content, content);
    }
}
