package com.lanrebex.hoya.activity;

/**
 * Hands the post-detail screen to the listeners that act on its shown post (block, delete).
 */
public class PostDetailPostHolder {
    public final PostDetailActivity activity;

    public PostDetailPostHolder(PostDetailActivity activity) {
        this.activity = activity;
    }
}
