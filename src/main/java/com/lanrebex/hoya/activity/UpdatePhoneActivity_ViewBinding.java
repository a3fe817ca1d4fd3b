/*
 * Binds UpdatePhoneActivity's views into its fields and wires five clickable views to its
 * onViewClicked: the area row, the delete button, continue, the back icon and the update button.
 * These are the same ids listed in that method's @OnClick. The single-argument constructor
 * searches from the window's decor view. Each lookup throws if its id is missing from the layout,
 * and unbind releases nothing.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    target.llUpdatePhoneOriginalLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_update_phone_original_layout, "field 'llUpdatePhoneOriginalLayout'"), R.id.ll_update_phone_original_layout, "field 'llUpdatePhoneOriginalLayout'", LinearLayout.class);
    target.tvOriginalPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_original_phone, "field 'tvOriginalPhone'"), R.id.tv_original_phone, "field 'tvOriginalPhone'", TextView.class);
    target.clUpdatePhoneNewLayout = Utils.castView(Utils.findRequiredView(source, R.id.cl_update_phone_new_layout, "field 'clUpdatePhoneNewLayout'"), R.id.cl_update_phone_new_layout, "field 'clUpdatePhoneNewLayout'", ConstraintLayout.class);
    // The area row is looked up once for both the type check and its click listener.
    View areaView = Utils.findRequiredView(source, R.id.ll_update_phone_area, "field 'llUpdatePhoneArea' and method 'onViewClicked'");
    // The cast only confirms the view is a LinearLayout. The result is kept in a local variable,
    // and only the click listener stays attached to the view.
    LinearLayout areaLayout = Utils.castView(areaView, R.id.ll_update_phone_area, "field 'llUpdatePhoneArea'", LinearLayout.class);
    // Clicks open the area-code picker through onViewClicked.
    areaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUpdatePhoneAreaCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_update_phone_area_code, "field 'tvUpdatePhoneAreaCode'"), R.id.tv_update_phone_area_code, "field 'tvUpdatePhoneAreaCode'", TextView.class);
    target.etUpdatePhoneNumberInput = Utils.castView(Utils.findRequiredView(source, R.id.et_update_phone_number_input, "field 'etUpdatePhoneNumberInput'"), R.id.et_update_phone_number_input, "field 'etUpdatePhoneNumberInput'", EditText.class);
    // The activity's text watcher reads this field to show or hide the delete button as the input
    // changes.
    View deleteButtonView = Utils.findRequiredView(source, R.id.rl_update_phone_delete_button, "field 'rlUpdatePhoneDeleteButton' and method 'onViewClicked'");
    target.rlUpdatePhoneDeleteButton = Utils.castView(deleteButtonView, R.id.rl_update_phone_delete_button, "field 'rlUpdatePhoneDeleteButton'", RelativeLayout.class);
    // Debounced like the other listeners, so a quick double tap clears the input once.
    deleteButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The text watcher toggles this view's enabled state. Android does not deliver clicks to a
    // disabled view, so continue fires only at 7 or more characters.
    View continueView = Utils.findRequiredView(source, R.id.tv_update_phone_continue, "field 'tvUpdatePhoneContinue' and method 'onViewClicked'");
    target.tvUpdatePhoneContinue = Utils.castView(continueView, R.id.tv_update_phone_continue, "field 'tvUpdatePhoneContinue'", TextView.class);
    // Each continue click sends a verification request, so debouncing keeps one tap from sending
    // two.
    continueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUpdatePhoneTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_update_phone_title, "field 'tvUpdatePhoneTitle'"), R.id.tv_update_phone_title, "field 'tvUpdatePhoneTitle'", TextView.class);
    // The back icon and the update button have no fields. They are bound only so their clicks
    // reach onViewClicked.
    View backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Clicking the update button moves the activity from step 0 to the new-number step.
    View updateButtonView = Utils.findRequiredView(source, R.id.tv_update_phone_button, "method 'onViewClicked'");
    updateButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

    /**
     * Nothing is released, so fields and listeners remain after unbind.
     */
    @Override
    public void unbind() {
    }
}
