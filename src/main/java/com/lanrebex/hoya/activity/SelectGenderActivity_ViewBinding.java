/*
 * Binds SelectGenderActivity to its layout. Each required view is found by id under the source
 * view and checked against its expected widget class; some are stored in the activity's fields and
 * the rest are only checked. The back arrow, continue button and orientation header get debouncing
 * click listeners that all call the activity's onViewClicked, which tells them apart by view id.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;

public class SelectGenderActivity_ViewBinding implements Unbinder {
  public SelectGenderActivity_ViewBinding(SelectGenderActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGenderActivity_ViewBinding(final SelectGenderActivity target, View source) {
    View view;
    // findRequiredView throws with the given description when the id is absent, and castView
    // throws when the view has another class, so a layout mismatch fails at bind time instead of
    // later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled, which limits double navigation on quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgSelectGender = Utils.castView(Utils.findRequiredView(source, R.id.rg_select_gender, "field 'rgSelectGender'")
              , R.id.rg_select_gender, "field 'rgSelectGender'", RadioGroup.class);
    // The radio buttons are only checked for presence and type; the activity reads the choice
    // through the group's checked id.
    Utils.castView(Utils.findRequiredView(source, R.id.rb_male, "field 'rbMale'")
              , R.id.rb_male, "field 'rbMale'", RadioButton.class);
    Utils.castView(Utils.findRequiredView(source, R.id.rb_female, "field 'rbFemale'")
              , R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_select_gender_continue, "field 'tvSelectGenderContinue' and method 'onViewClicked'");
    target.tvSelectGenderContinue = Utils.castView(view, R.id.tv_select_gender_continue, "field 'tvSelectGenderContinue'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectGenderTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_gender_title, "field 'tvSelectGenderTitle'")
              , R.id.tv_select_gender_title, "field 'tvSelectGenderTitle'", TextView.class);
    target.llSexualOrientationLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_sexual_orientation_layout, "field 'llSexualOrientationLayout'")
              , R.id.ll_sexual_orientation_layout, "field 'llSexualOrientationLayout'", LinearLayout.class);
    // The header has no field; only its click is wired, which toggles the orientation list.
    view = Utils.findRequiredView(source, R.id.ll_select_sexual_orientation, "field 'llSelectSexualOrientation' and method 'onViewClicked'");
    Utils.castView(view, R.id.ll_select_sexual_orientation, "field 'llSelectSexualOrientation'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSexualOrientationArrow = Utils.castView(Utils.findRequiredView(source, R.id.iv_sexual_orientation_arrow, "field 'ivSexualOrientationArrow'")
              , R.id.iv_sexual_orientation_arrow, "field 'ivSexualOrientationArrow'", ImageView.class);
    target.rvSexualOrientationList = Utils.castView(Utils.findRequiredView(source, R.id.rv_sexual_orientation_list, "field 'rvSexualOrientationList'")
              , R.id.rv_sexual_orientation_list, "field 'rvSexualOrientationList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
