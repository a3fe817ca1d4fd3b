/*
 * Fills the post-detail screen's related list from a page of posts and toggles the empty view. Any
 * post whose article id is in the activity's hidden list is dropped. A failed request shows the
 * message and the empty view.
 */
package com.lanrebex.hoya.activity;

import android.view.View;

import com.lanrebex.hoya.net.bean.PageInfo;
import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.net.listener.GetPostListListener;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class PostDetailRelatedListListener implements GetPostListListener {
    public final PostDetailActivity activity;

    public PostDetailRelatedListListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPostListFailed(String code, String msg) {
        ToastUtil.shortToast(msg);
        activity.llRelatedListEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetPostListSuccess(PageInfo pageInfo) {
        List list = pageInfo.getList();
        ArrayList filtered = new ArrayList<>();
        // A null page list or a null hidden list both produce an empty result. Only a non-empty
        // hidden list filters, and an empty one keeps the page as received. For example, posts a,
        // b, c with hidden [b] become a, c.
        if (list != null) {
            List<String> hidden = activity.hiddenExploreList;
            if (hidden != null) {
                if (hidden.size() > 0) {
                    // leave out posts whose id is in the hidden list
                    for (PostInfo post : (List<PostInfo>) list) {
                        if (!hidden.contains(post.getArticleId())) {
                            filtered.add(post);
                        }
                    }
                    list = filtered;
                }
            } else {
                list = filtered;
            }
        } else {
            list = filtered;
        }
        activity.relatedPosts = list;
        // The adapter is updated only when posts remain; otherwise only the empty view is shown.
        if (activity.relatedPosts.size() > 0) {
            activity.llRelatedListEmpty.setVisibility(View.GONE);
            activity.postAdapter.setList(activity.relatedPosts);
        } else {
            activity.llRelatedListEmpty.setVisibility(View.VISIBLE);
        }
    }
}
