/*
 * Binds PersonalHomepageActivity's view fields to layout views by id: the app bar, banner pager,
 * title bar, two recycler lists and the bottom button row. It also sends clicks on the more icon,
 * the like button, the chat button and the back button to onViewClicked. Each lookup is required
 * and type-checked, so a missing id or a view of the wrong class throws at bind time.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lanrebex.hoya.R;

public class PersonalHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Roots the lookups at the window's decor view, which needs the layout already set on the
   * activity.
   */
  public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field order here does not matter; each assignment is a separate lookup in source.
   */
  public PersonalHomepageActivity_ViewBinding(final PersonalHomepageActivity target, View source) {
    target.ablPersonalHomepageAppbar = Utils.findRequiredViewAsType(source, R.id.abl_personal_homepage_appbar, "field 'ablPersonalHomepageAppbar'", AppBarLayout.class);
    target.personalHomepageBanner = Utils.findRequiredViewAsType(source, R.id.personal_homepage_banner, "field 'personalHomepageBanner'", ViewPager2.class);
    target.rlPersonalTitle = Utils.findRequiredViewAsType(source, R.id.rl_personal_title, "field 'rlPersonalTitle'", RelativeLayout.class);
    target.tvPersonalTitle = Utils.findRequiredViewAsType(source, R.id.tv_personal_title, "field 'tvPersonalTitle'", TextView.class);
    View view;
    // ivMore is both kept as a field and given a click listener, so the same View is cast and then
    // wired.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPersonalHomepageThumbnailList = Utils.findRequiredViewAsType(source, R.id.rv_personal_homepage_thumbnail_list, "field 'rvPersonalHomepageThumbnailList'", RecyclerView.class);
    target.rvPersonalHomepagePostList = Utils.findRequiredViewAsType(source, R.id.rv_personal_homepage_post_list, "field 'rvPersonalHomepagePostList'", RecyclerView.class);
    target.rlPersonalHomepageBottomButtonLayout = Utils.findRequiredViewAsType(source, R.id.rl_personal_homepage_bottom_button_layout, "field 'rlPersonalHomepageBottomButtonLayout'", RelativeLayout.class);
    // The like button is stored as a field, and so are its icon and text below, so the activity
    // can update them after a click.
    view = Utils.findRequiredView(source, R.id.ll_personal_homepage_like_button, "field 'llPersonalHomepageLikeButton' and method 'onViewClicked'");
    target.llPersonalHomepageLikeButton = Utils.castView(view, R.id.ll_personal_homepage_like_button, "field 'llPersonalHomepageLikeButton'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPersonalHomepageLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_personal_homepage_like_icon, "field 'ivPersonalHomepageLikeIcon'", ImageView.class);
    target.tvPersonalHomepageLikeText = Utils.findRequiredViewAsType(source, R.id.tv_personal_homepage_like_text, "field 'tvPersonalHomepageLikeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_homepage_chat_button, "field 'llPersonalHomepageChatButton' and method 'onViewClicked'");
    // The cast only checks that the view is a LinearLayout; its result is thrown away, so no
    // chat-button field is set, although clicks still reach onViewClicked.
    Utils.castView(view, R.id.ll_personal_homepage_chat_button, "field 'llPersonalHomepageChatButton'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is never cast or stored; it only forwards clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

    /**
     * Empty, so fields and listeners are not cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
