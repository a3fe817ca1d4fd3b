/*
 * Handles taps on the like area of rows bound by PostAdapter: it asks the server to like or unlike
 * the post, sending 1 or 0 from the post's current flag. Only on a successful reply does it change
 * the icon, the displayed count and the bean's stored count and flag.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.net.listener.BaseListener;

class PostLikeClickListener implements View.OnClickListener {

    public final PostInfo post;
    public final ImageView likeIcon;
    public final BaseViewHolder holder;

    public PostLikeClickListener(PostAdapter adapter, PostInfo post, ImageView likeIcon, BaseViewHolder holder) {
        this.post = post;
        this.likeIcon = likeIcon;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        HttpManager.getInstance().updateLike(post.getArticleId(), post.isLike() ? 0 : 1, post.getUid(), new BaseListener() {
            @Override
            public void onSuccess() {
                // The old like state picks the direction; e.g. an unliked post with 7 likes turns
                // to the clicked icon, shows 8 and stores 8.
                if (post.isLike()) {
                    likeIcon.setImageResource(R.mipmap.img_post_like_normal);
                    holder.setText(R.id.tv_post_like_count, String.valueOf(post.getLikeCount() - 1));
                    post.setLikeCount(post.getLikeCount() - 1);
                } else {
                    likeIcon.setImageResource(R.mipmap.img_post_like_clicked);
                    holder.setText(R.id.tv_post_like_count, String.valueOf(post.getLikeCount() + 1));
                    post.setLikeCount(post.getLikeCount() + 1);
                }

                // Must come after the branch above, which reads the old flag to decide between
                // adding and removing a like.
                post.setIslike(!post.isLike());
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }
}
