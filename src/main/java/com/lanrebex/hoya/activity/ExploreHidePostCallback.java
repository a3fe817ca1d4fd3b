/*
 * Applies the hide actions chosen on a related post in the post detail explore list. Each action
 * adds article ids to the activity's hiddenExploreList, saves the whole list through SPUtil,
 * removes the posts from the adapter's data and refreshes it. onFirstAction hides every listed
 * post by the same author, while the other two hide only the chosen post. hiddenExploreList is
 * shared state across all callbacks of the activity.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import callbacks.ExploreActionCallback;

// 对于相关推文操作的回调
class ExploreHidePostCallback implements ExploreActionCallback {
    public final PostDetailExploreHolder holder;

    /**
     * The post the action was chosen on; onFirstAction compares its uid against the other listed
     * posts.
     */
    public final PostInfo post;
    public final BaseQuickAdapter adapter;

    public ExploreHidePostCallback(PostDetailExploreHolder holder, PostInfo post, BaseQuickAdapter adapter) {
        this.holder = holder;
        this.post = post;
        this.adapter = adapter;
    }

    @Override
    public final void onFirstAction() {
        PostDetailActivity activity = holder.activity;
        ArrayList<PostInfo> hiddenPosts = new ArrayList<>();
        if (post != null) {
            List<? extends PostInfo> relatedPosts = adapter.getData();
            // A null or empty adapter list leaves hiddenPosts empty, so nothing is saved or
            // refreshed.
            if (relatedPosts != null && relatedPosts.size() > 0) {
                String uid = post.getUid();
                // Hide every related post by the same author
                for (PostInfo info : relatedPosts) {
                    // Already hidden ids are skipped, so each article id enters the list at most
                    // once. For example, with A and C by u1 and B by u2 and post A, posts A and C
                    // are hidden and B stays.
                    if (uid.equals(info.getUid()) && !activity.hiddenExploreList.contains(info.getArticleId())) {
                        hiddenPosts.add(info);
                        activity.hiddenExploreList.add(info.getArticleId());
                    }
                }
            }
        }
        // The list is saved and the adapter refreshed only when at least one post was hidden.
        if (hiddenPosts.size() > 0) {
            // Removed after the loop, so the shown posts are not changed while being iterated.
            adapter.getData().removeAll(hiddenPosts);
            SPUtil.getInstance().setHiddenExploreList(holder.activity.hiddenExploreList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onNotInterested() {
        // The id is added and saved only the first time. The post is still removed from the
        // adapter even when its id was already hidden.
        if (!holder.activity.hiddenExploreList.contains(post.getArticleId())) {
            holder.activity.hiddenExploreList.add(post.getArticleId());
            SPUtil.getInstance().setHiddenExploreList(holder.activity.hiddenExploreList);
        }
        // Unlike onFirstAction, post is not null-checked here.
        adapter.getData().remove(post);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSecondAction() {
        // Reporting hides the post in the same way as onNotInterested.
        if (!holder.activity.hiddenExploreList.contains(post.getArticleId())) {
            holder.activity.hiddenExploreList.add(post.getArticleId());
            SPUtil.getInstance().setHiddenExploreList(holder.activity.hiddenExploreList);
        }
        adapter.getData().remove(post);
        adapter.notifyDataSetChanged();
    }
}
