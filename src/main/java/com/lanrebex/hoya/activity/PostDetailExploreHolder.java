package com.lanrebex.hoya.activity;

/**
 * Hands the post-detail screen to the callbacks that act on its related posts.
 */
public class PostDetailExploreHolder {
    public final PostDetailActivity activity;

    public PostDetailExploreHolder(PostDetailActivity activity) {
        this.activity = activity;
    }
}
