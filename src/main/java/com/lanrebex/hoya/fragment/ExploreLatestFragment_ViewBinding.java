package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;

public class ExploreLatestFragment_ViewBinding implements Unbinder {
    private ExploreLatestFragment target;

    @Override
    public void unbind() {
        ExploreLatestFragment target = this.target;
        if (target == null) return;
        this.target = null;
        target.srlLatestRefresh = null;
        target.rvLatestList = null;
        target.llLatestListEmpty = null;
    }
    /**
     * Binding fails if the bound view lacks any of these ids or if a view has another type. unbind
     * clears these fields so they no longer hold their views afterwards.
     */
    public ExploreLatestFragment_ViewBinding(ExploreLatestFragment target, View source) {
        this.target = target;
        target.srlLatestRefresh = Utils.castView(Utils.findRequiredView(source, R.id.srl_latest_refresh, "field 'srlLatestRefresh'"), R.id.srl_latest_refresh, "field 'srlLatestRefresh'", SmartRefreshLayout.class);
        target.rvLatestList = Utils.castView(Utils.findRequiredView(source, R.id.rv_latest_list, "field 'rvLatestList'"), R.id.rv_latest_list, "field 'rvLatestList'", ShimmerRecyclerView.class);
        target.llLatestListEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_latest_list_empty, "field 'llLatestListEmpty'"), R.id.ll_latest_list_empty, "field 'llLatestListEmpty'", LinearLayout.class);
    }
}
