package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;

import k0.b_2;
import k0.c_2;

/**
 * Binds UpdatePhoneActivity's views from the given root and routes clicks on the area row, delete
 * button, continue button, back icon and change button to onViewClicked.
 */
public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    target.llUpdatePhoneOriginalLayout = c_2.a(c_2.b(source, R.id.ll_update_phone_original_layout, "field 'llUpdatePhoneOriginalLayout'"), R.id.ll_update_phone_original_layout, "field 'llUpdatePhoneOriginalLayout'", LinearLayout.class);
    target.tvOriginalPhone = c_2.a(c_2.b(source, R.id.tv_original_phone, "field 'tvOriginalPhone'"), R.id.tv_original_phone, "field 'tvOriginalPhone'", TextView.class);
    target.clUpdatePhoneNewLayout = c_2.a(c_2.b(source, R.id.cl_update_phone_new_layout, "field 'clUpdatePhoneNewLayout'"), R.id.cl_update_phone_new_layout, "field 'clUpdatePhoneNewLayout'", ConstraintLayout.class);
    // The area row is checked as a LinearLayout but not stored on the activity. Only its click is
    // routed.
    View areaView = c_2.b(source, R.id.ll_update_phone_area, "field 'llUpdatePhoneArea' and method 'onViewClicked'");
    LinearLayout areaLayout = c_2.a(areaView, R.id.ll_update_phone_area, "field 'llUpdatePhoneArea'", LinearLayout.class);
    areaView.setOnClickListener(new b_2() {
      @Override
      public final void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUpdatePhoneAreaCode = c_2.a(c_2.b(source, R.id.tv_update_phone_area_code, "field 'tvUpdatePhoneAreaCode'"), R.id.tv_update_phone_area_code, "field 'tvUpdatePhoneAreaCode'", TextView.class);
    target.etUpdatePhoneNumberInput = c_2.a(c_2.b(source, R.id.et_update_phone_number_input, "field 'etUpdatePhoneNumberInput'"), R.id.et_update_phone_number_input, "field 'etUpdatePhoneNumberInput'", EditText.class);
    // The same found view is used for both the field and the listener, and the same holds for the
    // continue button below.
    View deleteButtonView = c_2.b(source, R.id.rl_update_phone_delete_button, "field 'rlUpdatePhoneDeleteButton' and method 'onViewClicked'");
    target.rlUpdatePhoneDeleteButton = c_2.a(deleteButtonView, R.id.rl_update_phone_delete_button, "field 'rlUpdatePhoneDeleteButton'", RelativeLayout.class);
    deleteButtonView.setOnClickListener(new b_2() {
      @Override
      public final void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View continueView = c_2.b(source, R.id.tv_update_phone_continue, "field 'tvUpdatePhoneContinue' and method 'onViewClicked'");
    target.tvUpdatePhoneContinue = c_2.a(continueView, R.id.tv_update_phone_continue, "field 'tvUpdatePhoneContinue'", TextView.class);
    continueView.setOnClickListener(new b_2() {
      @Override
      public final void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUpdatePhoneTitle = c_2.a(c_2.b(source, R.id.tv_update_phone_title, "field 'tvUpdatePhoneTitle'"), R.id.tv_update_phone_title, "field 'tvUpdatePhoneTitle'", TextView.class);
    // The back icon and the change button are only wired for clicks and are stored in no field.
    View backView = c_2.b(source, R.id.iv_back, "method 'onViewClicked'");
    backView.setOnClickListener(new b_2() {
      @Override
      public final void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View updateButtonView = c_2.b(source, R.id.tv_update_phone_button, "method 'onViewClicked'");
    updateButtonView.setOnClickListener(new b_2() {
      @Override
      public final void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

    @Override
    public void unbind() {
    }
}
