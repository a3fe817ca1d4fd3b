/*
 * Binds three views from the inflated root into MineLikedFragment's fields by id: the refresh
 * layout, the shimmer list and the empty view. findRequiredView throws if an id is missing from
 * the layout, and castView checks the type. unbind leaves the fragment's fields as they are.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;

public class MineLikedFragment_ViewBinding implements Unbinder {
    public MineLikedFragment_ViewBinding(MineLikedFragment mineLikedFragment, View view) {
        mineLikedFragment.srlLikedListRefresh = Utils.castView(Utils.findRequiredView(view, R.id.srl_liked_list_refresh, "field 'srlLikedListRefresh'"), R.id.srl_liked_list_refresh, "field 'srlLikedListRefresh'", SmartRefreshLayout.class);
        mineLikedFragment.rvMineLikedList = Utils.castView(Utils.findRequiredView(view, R.id.rv_mine_liked_list, "field 'rvMineLikedList'"), R.id.rv_mine_liked_list, "field 'rvMineLikedList'", ShimmerRecyclerView.class);
        mineLikedFragment.llMineLikedListEmpty = Utils.castView(Utils.findRequiredView(view, R.id.ll_mine_liked_list_empty, "field 'llMineLikedListEmpty'"), R.id.ll_mine_liked_list_empty, "field 'llMineLikedListEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
