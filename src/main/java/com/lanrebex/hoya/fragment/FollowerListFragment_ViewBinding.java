package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;

import butterknife.internal.Utils;

/**
 * Connects the four view fields of FollowerListFragment to the views with matching ids under
 * source, using the same ids as the follow list binding because both fragments inflate
 * fragment_follow_list. Each lookup requires the view to exist and to have the declared type;
 * otherwise it throws an exception naming the field.
 */
public class FollowerListFragment_ViewBinding implements Unbinder {
  public FollowerListFragment_ViewBinding(FollowerListFragment target, View source) {
    target.srlFollowerListRefresh = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.srl_follower_list_refresh, "field 'srlFollowerListRefresh'"), R.id.srl_follower_list_refresh, "field 'srlFollowerListRefresh'", SmartRefreshLayout.class);
    target.tvFollowerListTitle = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_follower_list_title, "field 'tvFollowerListTitle'"), R.id.tv_follower_list_title, "field 'tvFollowerListTitle'", TextView.class);
    target.rvFollowerList = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rv_follower_list, "field 'rvFollowerList'"), R.id.rv_follower_list, "field 'rvFollowerList'", ShimmerRecyclerView.class);
    target.llFollowerListEmpty = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ll_follower_list_empty, "field 'llFollowerListEmpty'"), R.id.ll_follower_list_empty, "field 'llFollowerListEmpty'", LinearLayout.class);
  }

  /**
   * Nothing is released here; the bound fields keep their views.
   */
  public void unbind() {
  }
}
