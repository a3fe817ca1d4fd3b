/*
 * Binds three views from the inflated root into MinePostFragment's fields by id: the refresh
 * layout, the shimmer list and the empty view. findRequiredView throws if an id is missing, and
 * castView checks the type. unbind clears those fields again.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;

public class MinePostFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind knows which fragment's fields to clear.
     */
    private MinePostFragment target;
    public MinePostFragment_ViewBinding(MinePostFragment minePostFragment, View view) {
        this.target = minePostFragment;
        minePostFragment.srlPostListRefresh = Utils.castView(Utils.findRequiredView(view, R.id.srl_post_list_refresh, "field 'srlPostListRefresh'"), R.id.srl_post_list_refresh, "field 'srlPostListRefresh'", SmartRefreshLayout.class);
        minePostFragment.rvMinePostList = Utils.castView(Utils.findRequiredView(view, R.id.rv_mine_post_list, "field 'rvMinePostList'"), R.id.rv_mine_post_list, "field 'rvMinePostList'", ShimmerRecyclerView.class);
        minePostFragment.llMinePostListEmpty = Utils.castView(Utils.findRequiredView(view, R.id.ll_mine_post_list_empty, "field 'llMinePostListEmpty'"), R.id.ll_mine_post_list_empty, "field 'llMinePostListEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MinePostFragment target = this.target;
        // A second unbind call returns early, because the target has already been set to null.
        if (target == null) {
            return;
        }
        this.target = null;
        // Nulling the fields releases the fragment's references to the bound views.
        target.srlPostListRefresh = null;
        target.rvMinePostList = null;
        target.llMinePostListEmpty = null;
    }
}
