/*
 * Toggles a post's like on the server when its like area is tapped, then updates the row.
 * updateLike is sent 0 to unlike or 1 to like, depending on the post's current flag. Only when the
 * call succeeds are the icon, the shown count and the post's own count and like flag changed.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.net.listener.BaseListener;

class PostLikeClickHandler implements View.OnClickListener {

    public final PostInfo post;
    public final ImageView likeIcon;
    public final BaseViewHolder holder;

    public PostLikeClickHandler(PostListAdapter adapter, PostInfo post, ImageView likeIcon, BaseViewHolder holder) {
        this.post = post;
        this.likeIcon = likeIcon;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        HttpManager.getInstance().updateLike(post.getArticleId(), post.isLike() ? 0 : 1, post.getUid(), new BaseListener() {
            @Override
            public void onSuccess() {
                // The shown count is computed before the stored count changes, both from the same
                // old value; e.g. a liked post with 5 likes shows 4 and stores 4.
                if (post.isLike()) {
                    likeIcon.setImageResource(R.mipmap.img_post_like_normal);
                    holder.setText(R.id.tv_post_like_count, String.valueOf(post.getLikeCount() - 1));
                    post.setLikeCount(post.getLikeCount() - 1);
                } else {
                    likeIcon.setImageResource(R.mipmap.img_post_like_clicked);
                    holder.setText(R.id.tv_post_like_count, String.valueOf(post.getLikeCount() + 1));
                    post.setLikeCount(post.getLikeCount() + 1);
                }

                // Flipped last, after the branch above has used the old state to pick the icon and
                // count direction.
                post.setIslike(!post.isLike());
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }
}
