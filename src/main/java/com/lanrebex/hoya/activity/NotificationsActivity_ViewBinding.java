/*
 * Binds NotificationsActivity's view fields to layout views by id, and sends clicks on the
 * start-time label, the end-time label and the back button to onViewClicked. Every lookup is
 * required, so a missing id or a view of the wrong type throws when binding happens, before init
 * can use the fields.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsActivity_ViewBinding(final NotificationsActivity target, View source) {
    target.switchNotificationsMute = Utils.findRequiredViewAsType(source, R.id.switch_notifications_mute, "field 'switchNotificationsMute'", Switch.class);
    // Reused for each view that needs both a field and a click listener, or just a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The debouncing listener drops rapid repeat clicks, so a double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchNoticeDetail = Utils.findRequiredViewAsType(source, R.id.switch_notice_detail, "field 'switchNoticeDetail'", Switch.class);
    target.switchNewFollow = Utils.findRequiredViewAsType(source, R.id.switch_new_follow, "field 'switchNewFollow'", Switch.class);
    target.switchRatings = Utils.findRequiredViewAsType(source, R.id.switch_ratings, "field 'switchRatings'", Switch.class);
    target.switchWhoLikesMe = Utils.findRequiredViewAsType(source, R.id.switch_who_likes_me, "field 'switchWhoLikesMe'", Switch.class);
    target.tvNotificationsTitle = Utils.findRequiredViewAsType(source, R.id.tv_notifications_title, "field 'tvNotificationsTitle'", TextView.class);
    // The back button gets a click listener only; no field stores it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

    /**
     * Empty, so after unbind the fields and click listeners stay in place.
     */
    @Override
    public void unbind() {
    }
}
