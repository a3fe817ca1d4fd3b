/*
 * Opens the post detail screen for a tapped post in the user's own list. It passes the article id,
 * the article type and the whole post as a Parcelable.
 */
package com.lanrebex.hoya.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.os.Bundle;

import com.lanrebex.hoya.activity.PostDetailActivity;
import com.lanrebex.hoya.net.bean.PostInfo;

class MinePostItemClickListener implements listener.ItemClickListener {
    public final MinePostFragment fragment;

    public MinePostItemClickListener(MinePostFragment minePostFragment) {
        this.fragment = minePostFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, int i) {
        PostInfo postInfo = (PostInfo) baseRecyclerAdapter.getItem(i);
        Bundle bundle = new Bundle();
        bundle.putString("articleId", postInfo.getArticleId());
        bundle.putInt("articleType", postInfo.getArticleType());
        // The full post travels with the ids, so the detail screen has the list's copy of the post
        // when it opens.
        bundle.putParcelable("postInfo", postInfo);
        fragment.startActivityWithExtras(bundle, PostDetailActivity.class);
    }
}
