/*
 * Binds the views of the tag aggregation layout into a TagAggregationActivity's fields and routes
 * its clickable views to the activity's onViewClicked. The one-argument constructor passes the
 * window's decor view as the search root to the two-argument one. That constructor looks up each
 * id, casts the view to its field's type, and attaches debounced click listeners to the title
 * button and the back icon. It must run after the activity's content view is set, because
 * findRequiredView throws when an id is absent from the searched hierarchy.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TagAggregationActivity_ViewBinding implements Unbinder {
  public TagAggregationActivity_ViewBinding(TagAggregationActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found from it.
    this(target, target.getWindow().getDecorView());
  }

  public TagAggregationActivity_ViewBinding(final TagAggregationActivity target, View source) {
    target.ablTagAggregationAppbar = Utils.castView(Utils.findRequiredView(source, R.id.abl_tag_aggregation_appbar, "field 'ablTagAggregationAppbar'"), R.id.abl_tag_aggregation_appbar, "field 'ablTagAggregationAppbar'", AppBarLayout.class);
    target.rlTagAggregationTitle = Utils.castView(Utils.findRequiredView(source, R.id.rl_tag_aggregation_title, "field 'rlTagAggregationTitle'"), R.id.rl_tag_aggregation_title, "field 'rlTagAggregationTitle'", RelativeLayout.class);
    target.tvTagAggregationTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_tag_aggregation_title, "field 'tvTagAggregationTitle'"), R.id.tv_tag_aggregation_title, "field 'tvTagAggregationTitle'", TextView.class);
    // One lookup serves both the field and the click listener, so both refer to the same view
    // instance.
    View view = Utils.findRequiredView(source, R.id.tv_tag_aggregation_button, "field 'tvTagAggregationButton' and method 'onViewClicked'");
    target.tvTagAggregationButton = Utils.castView(view, R.id.tv_tag_aggregation_button, "field 'tvTagAggregationButton'", TextView.class);
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the previous
    // click has been handled, so one fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        // The clicked view is passed through so onViewClicked can branch on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.ivTagAggregationIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_tag_aggregation_icon, "field 'ivTagAggregationIcon'"), R.id.iv_tag_aggregation_icon, "field 'ivTagAggregationIcon'", ImageView.class);
    target.tvTagAggregationName = Utils.castView(Utils.findRequiredView(source, R.id.tv_tag_aggregation_name, "field 'tvTagAggregationName'"), R.id.tv_tag_aggregation_name, "field 'tvTagAggregationName'", TextView.class);
    target.tvTagAggregationNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_tag_aggregation_number, "field 'tvTagAggregationNumber'"), R.id.tv_tag_aggregation_number, "field 'tvTagAggregationNumber'", TextView.class);
    target.srlTagAggregationRefresh = Utils.castView(Utils.findRequiredView(source, R.id.srl_tag_aggregation_refresh, "field 'srlTagAggregationRefresh'"), R.id.srl_tag_aggregation_refresh, "field 'srlTagAggregationRefresh'", SmartRefreshLayout.class);
    target.rvTagAggregationList = Utils.castView(Utils.findRequiredView(source, R.id.rv_tag_aggregation_list, "field 'rvTagAggregationList'"), R.id.rv_tag_aggregation_list, "field 'rvTagAggregationList'", ShimmerRecyclerView.class);
    target.llTagAggregationListEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_tag_aggregation_list_empty, "field 'llTagAggregationListEmpty'"), R.id.ll_tag_aggregation_list_empty, "field 'llTagAggregationListEmpty'", LinearLayout.class);
    // The back icon gets only a listener and no field, so the activity can react to it but cannot
    // reach the view through a field.
    View backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

    /**
     * Nothing is released here, so after unbind the fields still hold their views and the
     * listeners stay attached.
     */
    @Override
    public void unbind() {
    }
}
