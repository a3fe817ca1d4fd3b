/*
 * Carries out the choices from the options dialog for one post of the latest-posts list. Each
 * choice adds article ids to the fragment's shared hiddenArticleIds collection and removes the
 * matching posts from the adapter's data. It then saves the whole id collection through SPUtil and
 * redraws the list. The first action hides every listed post by the same author; the other two
 * hide only this post.
 */
package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import callbacks.ExploreActionCallback;

class ExploreLatestPostActionListener implements ExploreActionCallback {
    /**
     * Reached through owner.fragment, whose hiddenArticleIds collection is shared with every other
     * handler of that fragment.
     */
    public final ExploreLatestMoreClickListener owner;
    public final PostInfo post;
    public final BaseQuickAdapter adapter;

    public ExploreLatestPostActionListener(ExploreLatestMoreClickListener owner, PostInfo post, BaseQuickAdapter adapter) {
        this.owner = owner;
        this.post = post;
        this.adapter = adapter;
    }

    @Override
    public final void onFirstAction() {
        ExploreLatestFragment fragment = owner.fragment;
        // Collect every post of the same author and mark it as hidden
        ArrayList<PostInfo> userPosts = new ArrayList<>();
        // A null post leaves userPosts empty, so nothing is removed, saved or redrawn.
        if (post != null) {
            List<PostInfo> posts = adapter.getData();
            if (posts != null && posts.size() > 0) {
                String uid = post.getUid();
                for (PostInfo info : posts) {
                    // Each item's uid is compared with the chosen post's uid. For example, with
                    // items by authors A, B and A and a post by A, both A items are collected and
                    // their ids are hidden.
                    if (uid.equals(info.getUid())) {
                        userPosts.add(info);
                        fragment.hiddenArticleIds.add(info.getArticleId());
                    }
                }
            }
        }
        // Removal waits until after the loop, because changing the data while the for-each loop
        // walks it would throw ConcurrentModificationException. Saving and redrawing happen only
        // when at least one post matched.
        if (userPosts.size() > 0) {
            adapter.getData().removeAll(userPosts);
            SPUtil.getInstance().setHiddenExploreList(owner.fragment.hiddenArticleIds);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onNotInterested() {
        // Unlike onFirstAction, this assumes post is not null.
        owner.fragment.hiddenArticleIds.add(post.getArticleId());
        adapter.getData().remove(post);
        SPUtil.getInstance().setHiddenExploreList(owner.fragment.hiddenArticleIds);
        // The whole list is redrawn because the removed position is not tracked.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSecondAction() {
        // Same steps as onNotInterested.
        owner.fragment.hiddenArticleIds.add(post.getArticleId());
        adapter.getData().remove(post);
        SPUtil.getInstance().setHiddenExploreList(owner.fragment.hiddenArticleIds);
        adapter.notifyDataSetChanged();
    }
}
