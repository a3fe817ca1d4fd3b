/*
 * Binds SelectTagActivity's tab bar, tag list and title by id under the source view, failing at
 * bind time if any of them is missing or of another class. The back arrow and confirm button are
 * only checked, not stored, and route debounced clicks to onViewClicked, which tells them apart by
 * view id.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanrebex.hoya.R;

public class SelectTagActivity_ViewBinding implements Unbinder {
  public SelectTagActivity_ViewBinding(SelectTagActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectTagActivity_ViewBinding(final SelectTagActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm is wired through the same debounced listener, which limits duplicate requests or
    // results on quick taps.
    view = Utils.findRequiredView(source, R.id.tv_select_tag_confirm, "field 'tvSelectTagConfirm' and method 'onViewClicked'");
    Utils.castView(view, R.id.tv_select_tag_confirm, "field 'tvSelectTagConfirm'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast needs the layout to use the Material TabLayout class, since the activity calls its
    // tab APIs.
    target.tlLabelTab = Utils.castView(Utils.findRequiredView(source, R.id.tl_label_tab, "field 'tlLabelTab'")
              , R.id.tl_label_tab, "field 'tlLabelTab'", TabLayout.class);
    target.rvLabelList = Utils.castView(Utils.findRequiredView(source, R.id.rv_label_list, "field 'rvLabelList'")
              , R.id.rv_label_list, "field 'rvLabelList'", RecyclerView.class);
    target.tvSelectTagTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_tag_title, "field 'tvSelectTagTitle'")
              , R.id.tv_select_tag_title, "field 'tvSelectTagTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
