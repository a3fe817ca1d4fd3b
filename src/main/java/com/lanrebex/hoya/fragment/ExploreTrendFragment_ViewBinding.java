/*
 * Connects the three view fields of ExploreTrendFragment to the views with matching ids under
 * source. Each lookup requires the view to exist and to have the stated type; otherwise it fails
 * with an exception that names the field. A layout missing any of these ids therefore cannot be
 * bound.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;

import butterknife.internal.Utils;

public class ExploreTrendFragment_ViewBinding implements Unbinder {
  public ExploreTrendFragment_ViewBinding(ExploreTrendFragment target, View source) {
    target.srlTrendRefresh = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.srl_trend_refresh, "field 'srlTrendRefresh'"), R.id.srl_trend_refresh, "field 'srlTrendRefresh'", SmartRefreshLayout.class);
    target.rvTrendList = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rv_trend_list, "field 'rvTrendList'"), R.id.rv_trend_list, "field 'rvTrendList'", ShimmerRecyclerView.class);
    target.llTrendListEmpty = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ll_trend_list_empty, "field 'llTrendListEmpty'"), R.id.ll_trend_list_empty, "field 'llTrendListEmpty'", LinearLayout.class);
  }

  public void unbind() {
  }
}
