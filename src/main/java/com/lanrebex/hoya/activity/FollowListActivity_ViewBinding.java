/*
 * Binds FollowListActivity's tab layout and view pager by id, checking each against its expected
 * class. Clicks on the back button are forwarded to onViewClicked through a debouncing listener.
 * The one-argument form searches under the window's decor view.
 */
package com.lanrebex.hoya.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lanrebex.hoya.R;

public class FollowListActivity_ViewBinding implements Unbinder {
  public FollowListActivity_ViewBinding(FollowListActivity target) {
      this(target, target.getWindow().getDecorView());
  }

  public FollowListActivity_ViewBinding(final FollowListActivity target, View source) {
      // A missing id or a wrong view class throws here, naming the field in the message.
      target.tlFollowTab = Utils.castView(Utils.findRequiredView(source, R.id.tl_follow_tab, "field 'tlFollowTab'"), R.id.tl_follow_tab, "field 'tlFollowTab'", TabLayout.class);
      target.vpFollowList = Utils.castView(Utils.findRequiredView(source, R.id.vp_follow_list, "field 'vpFollowList'"), R.id.vp_follow_list, "field 'vpFollowList'", ViewPager.class);
      Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    }

  public void unbind() {
      }
  }
