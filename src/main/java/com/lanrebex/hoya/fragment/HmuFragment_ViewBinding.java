/*
 * Looks up the fragment's required views in an inflated layout, stores them in the fragment's
 * fields, and routes clicks on the dialog button to the fragment's onViewClicked. The constructor
 * must run on the fragment's root view before those fields are read. unbind reverses every
 * assignment and detaches the click listener.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;

public class HmuFragment_ViewBinding implements Unbinder {
  private HmuFragment target;

  /**
   * Holds the clicked view only so unbind can detach its listener; the fragment has no field for
   * it.
   */
  private View viewDialogButton;

  public HmuFragment_ViewBinding(HmuFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not of the given class; the quoted text names the field in that error.
    target.srlHmuRefresh = Utils.castView(Utils.findRequiredView(source, R.id.srl_hmu_refresh, "field 'srlHmuRefresh'"), R.id.srl_hmu_refresh, "field 'srlHmuRefresh'", SmartRefreshLayout.class);
    target.rvHmuList = Utils.castView(Utils.findRequiredView(source, R.id.rv_hmu_list, "field 'rvHmuList'"), R.id.rv_hmu_list, "field 'rvHmuList'", ShimmerRecyclerView.class);
    target.llHmuListEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_hmu_list_empty, "field 'llHmuListEmpty'"), R.id.ll_hmu_list_empty, "field 'llHmuListEmpty'", LinearLayout.class);
    target.llHmuFirstTipsLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_hmu_first_tips_layout, "field 'llHmuFirstTipsLayout'"), R.id.ll_hmu_first_tips_layout, "field 'llHmuFirstTipsLayout'", LinearLayout.class);
    target.tvHmuTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_hmu_title, "field 'tvHmuTitle'"), R.id.tv_hmu_title, "field 'tvHmuTitle'", TextView.class);

    View view;
    // The dialog button is only wired for clicks; its view is kept here so unbind can release
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_hmu_dialog_button, "method 'onViewClicked'");
    viewDialogButton = view;
    // The debouncing base class drops further clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HmuFragment target = this.target;
    // A second call returns here, because the first call nulled target.
    if (target == null) {
      return;
    }
    // target is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.srlHmuRefresh = null;
    target.rvHmuList = null;
    target.llHmuListEmpty = null;
    target.llHmuFirstTipsLayout = null;
    target.tvHmuTitle = null;

    viewDialogButton.setOnClickListener(null);
    viewDialogButton = null;
  }
}
