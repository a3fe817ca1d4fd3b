/*
 * Binds SelectAreaCodeActivity's title, list and index layout to its fields, and sends back taps
 * to onViewClicked through a debouncing listener. Each lookup throws when the id is missing or the
 * view has another class.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.IndexLayout;

public class SelectAreaCodeActivity_ViewBinding implements Unbinder {
  public SelectAreaCodeActivity_ViewBinding(SelectAreaCodeActivity target) {
    // Uses the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }
    public SelectAreaCodeActivity_ViewBinding(final SelectAreaCodeActivity target, View source) {

    View view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Checked as an ImageView but not stored, since the activity keeps no back button field.
    butterknife.internal.Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSelectAreaTitle = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_select_area_title, "field 'tvSelectAreaTitle'"), R.id.tv_select_area_title, "field 'tvSelectAreaTitle'", TextView.class);
    target.areaCodeList = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.area_code_list, "field 'areaCodeList'"), R.id.area_code_list, "field 'areaCodeList'", RecyclerView.class);
    target.indexLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.index_layout, "field 'indexLayout'"), R.id.index_layout, "field 'indexLayout'", IndexLayout.class);
  }
    

    @Override
    public void unbind() {
    }
}
