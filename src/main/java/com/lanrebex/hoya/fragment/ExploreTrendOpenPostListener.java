/*
 * Opens PostDetailActivity when an item of the trend list is tapped. The article id, the article
 * type and the whole PostInfo are passed as Bundle extras.
 */
package com.lanrebex.hoya.fragment;

import android.os.Bundle;

import com.lanrebex.hoya.activity.PostDetailActivity;
import com.lanrebex.hoya.net.bean.PostInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import listener.ItemClickListener;

class ExploreTrendOpenPostListener implements ItemClickListener {
    public final ExploreTrendFragment fragment;

    public ExploreTrendOpenPostListener(ExploreTrendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, int position) {
        // The item at the tapped position is cast to PostInfo, so the adapter must hold only
        // PostInfo items.
        PostInfo postInfo = (PostInfo) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("articleId", postInfo.getArticleId());
        bundle.putInt("articleType", postInfo.getArticleType());
        bundle.putParcelable("postInfo", postInfo);
        fragment.startActivityWithExtras(bundle, PostDetailActivity.class);
    }
}
