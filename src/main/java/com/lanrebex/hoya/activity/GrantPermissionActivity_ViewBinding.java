/*
 * Binds GrantPermissionActivity's views by id and routes clicks on the back button, both
 * permission rows and the complete button to its onViewClicked through debouncing listeners. The
 * title and the four status views are stored in the activity's fields. The four clickable views
 * are only looked up and type-checked, because the activity keeps no field for them. The
 * one-argument constructor looks everything up under the window's decor view.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;

public class GrantPermissionActivity_ViewBinding implements Unbinder {
  public GrantPermissionActivity_ViewBinding(GrantPermissionActivity target) {
      this(target, target.getWindow().getDecorView());
  }

  public GrantPermissionActivity_ViewBinding(final GrantPermissionActivity target, View source) {
      // The description names both a field and a method, so the error for a missing view covers
      // both uses. The castView result is discarded, but the call still throws if the view is not
      // an ImageView.
      View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
      Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // Each listener forwards the clicked view itself, and onViewClicked picks the action by its
      // id. The debouncing base class ignores a click that arrives before the previous one is
      // handled, such as a double tap on complete.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
      target.tvGrantPermissionTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_grant_permission_title, "field 'tvGrantPermissionTitle'"), R.id.tv_grant_permission_title, "field 'tvGrantPermissionTitle'", TextView.class);
      // The same view variable is reused for each clickable view, so each listener is set before
      // the next lookup replaces it.
      view = Utils.findRequiredView(source, R.id.cl_notification_permission, "field 'clNotificationPermission' and method 'onViewClicked'");
      Utils.castView(view, R.id.cl_notification_permission, "field 'clNotificationPermission'", ConstraintLayout.class);
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
      view = Utils.findRequiredView(source, R.id.cl_location_permission, "field 'clLocationPermission' and method 'onViewClicked'");
      Utils.castView(view, R.id.cl_location_permission, "field 'clLocationPermission'", ConstraintLayout.class);
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
      // These four fields feed updateNotificationStatus and updateLocationStatus. A wrong class
      // here throws at bind time rather than on the first status update.
      target.tvFlagNotificationPermissionNotGranted = Utils.castView(Utils.findRequiredView(source, R.id.tv_flag_notification_permission_not_granted, "field 'tvFlagNotificationPermissionNotGranted'"), R.id.tv_flag_notification_permission_not_granted, "field 'tvFlagNotificationPermissionNotGranted'", TextView.class);
      target.rlFlagNotificationPermissionGranted = Utils.castView(Utils.findRequiredView(source, R.id.rl_flag_notification_permission_granted, "field 'rlFlagNotificationPermissionGranted'"), R.id.rl_flag_notification_permission_granted, "field 'rlFlagNotificationPermissionGranted'", RelativeLayout.class);
      target.tvFlagLocationPermissionNotGranted = Utils.castView(Utils.findRequiredView(source, R.id.tv_flag_location_permission_not_granted, "field 'tvFlagLocationPermissionNotGranted'"), R.id.tv_flag_location_permission_not_granted, "field 'tvFlagLocationPermissionNotGranted'", TextView.class);
      target.rlFlagLocationPermissionGranted = Utils.castView(Utils.findRequiredView(source, R.id.rl_flag_location_permission_granted, "field 'rlFlagLocationPermissionGranted'"), R.id.rl_flag_location_permission_granted, "field 'rlFlagLocationPermissionGranted'", RelativeLayout.class);
      // The complete button is bound last. Like the rows, it is checked against its class, here
      // TextView, but kept only for its listener.
      view = Utils.findRequiredView(source, R.id.tv_grant_permission_complete, "field 'tvGrantPermissionComplete' and method 'onViewClicked'");
      Utils.castView(view, R.id.tv_grant_permission_complete, "field 'tvGrantPermissionComplete'", TextView.class);
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    }

  public void unbind() {
      }
  }
