package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import callbacks.ExploreActionCallback;

/**
 * Callback object bound to {@link ExploreFollowItemClickListener2}.
 * <p>
 * Handles the actions chosen in the post options dialog of the follow feed.
 */
class HidePostCallback implements ExploreActionCallback {
    public final ExploreFollowItemClickListener2 listener;
    public final PostInfo postInfo;
    public final BaseQuickAdapter adapter;

    public HidePostCallback(ExploreFollowItemClickListener2 listener, PostInfo postInfo, BaseQuickAdapter adapter) {
        this.listener = listener;
        this.postInfo = postInfo;
        this.adapter = adapter;
    }

    /**
     * Hides every post in the feed whose uid matches the chosen post's, including the chosen one.
     * Nothing is stored or redrawn if postInfo is null, the feed is empty or no uid matches.
     */
    @Override
    public final void onFirstAction() {
        ExploreFollowFragment fragment = listener.fragment;
        List<PostInfo> deletePostList = new ArrayList<>();
        if (postInfo != null) {
            List<PostInfo> posts = adapter.getData();
            if (posts != null && posts.size() > 0) {
                // Hide every post written by the same user.
                String uid = postInfo.getUid();
                // Matches are collected here and removed after the loop, because removing from
                // the shown posts while iterating them would throw ConcurrentModificationException.
                for (PostInfo info : posts) {
                    if (uid.equals(info.getUid())) {
                        deletePostList.add(info);
                        fragment.hiddenArticleIds.add(info.getArticleId());
                    }
                }
            }
        }
        if (deletePostList.size() > 0) {
            // First remove items in bulk and then update the list once.
            adapter.getData().removeAll(deletePostList);
            // The whole hidden-id collection is written each time, not only the ids added above.
            SPUtil.getInstance().setHiddenExploreList(listener.fragment.hiddenArticleIds);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reporting hides the post exactly as onNotInterested does: its id is kept in hiddenArticleIds and
     * persisted, and the item leaves the list.
     */
    @Override
    public final void onSecondAction() {
        listener.fragment.hiddenArticleIds.add(postInfo.getArticleId());
        adapter.getData().remove(postInfo);
        SPUtil.getInstance().setHiddenExploreList(listener.fragment.hiddenArticleIds);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onNotInterested() {
        listener.fragment.hiddenArticleIds.add(postInfo.getArticleId());
        adapter.getData().remove(postInfo);
        SPUtil.getInstance().setHiddenExploreList(listener.fragment.hiddenArticleIds);
        adapter.notifyDataSetChanged();
    }
}
