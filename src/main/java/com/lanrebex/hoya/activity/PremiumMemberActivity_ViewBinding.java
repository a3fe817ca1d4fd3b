/*
 * Connects PremiumMemberActivity's views and clicks: each id is looked up under a root view and
 * cast to the field's type, and the lookup fails when the view is missing or has the wrong type.
 * The one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. The back icon and the bottom button each get a DebouncingOnClickListener that
 * forwards to onViewClicked, which then switches on the view id. unbind clears nothing, so the
 * fields and listeners stay set afterwards.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PremiumMemberActivity_ViewBinding implements Unbinder {
  public PremiumMemberActivity_ViewBinding(PremiumMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PremiumMemberActivity_ViewBinding(final PremiumMemberActivity target,
      View source) {
    target.vpPremiumMemberVipCard = Utils.castView(Utils.findRequiredView(source, R.id.vp_premium_member_vip_card,
        "field 'vpPremiumMemberVipCard'"), R.id.vp_premium_member_vip_card, "field 'vpPremiumMemberVipCard'", ViewPager.class);
    target.nsvPlusVipLayout = Utils.castView(Utils.findRequiredView(source, R.id.nsv_plus_vip_layout,
        "field 'nsvPlusVipLayout'"), R.id.nsv_plus_vip_layout, "field 'nsvPlusVipLayout'", NestedScrollView.class);
    target.rvPlusList = Utils.castView(Utils.findRequiredView(source, R.id.rv_plus_list, "field 'rvPlusList'"), R.id.rv_plus_list, "field 'rvPlusList'", RecyclerView.class);
    target.llGoldVipLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_gold_vip_layout,
        "field 'llGoldVipLayout'"), R.id.ll_gold_vip_layout, "field 'llGoldVipLayout'", LinearLayout.class);
    // The button is looked up once, and that same view serves both as the field and as the click
    // target.
    View view = Utils.findRequiredView(source, R.id.tv_premium_member_button, "field 'tvPremiumMemberButton' and method 'onViewClicked'");
    target.tvPremiumMemberButton = Utils.castView(view, R.id.tv_premium_member_button, "field 'tvPremiumMemberButton'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPremiumMemberTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_premium_member_title,
        "field 'tvPremiumMemberTitle'"), R.id.tv_premium_member_title, "field 'tvPremiumMemberTitle'", TextView.class);
    // The back icon has no field, only a click handler, so the view variable is reused here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Leaves the target's fields and listeners as they are.
   */
  @Override
  public void unbind() {
  }
}
