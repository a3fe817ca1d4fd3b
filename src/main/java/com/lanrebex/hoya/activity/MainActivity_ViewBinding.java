package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.CustomRadioGroup;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.rgMainTab = Utils.castView(Utils.findRequiredView(source, R.id.rg_main_tab, "field 'rgMainTab'"), R.id.rg_main_tab, "field 'rgMainTab'", CustomRadioGroup.class);
    target.rbTabMatch = Utils.castView(Utils.findRequiredView(source, R.id.rb_tab_match, "field 'rbTabMatch'"), R.id.rb_tab_match, "field 'rbTabMatch'", RadioButton.class);
    RadioButton rbTabExplore = Utils.castView(Utils.findRequiredView(source, R.id.rb_tab_explore, "field 'rbTabExplore'"), R.id.rb_tab_explore, "field 'rbTabExplore'", RadioButton.class);
    RadioButton rbTabHmu = Utils.castView(Utils.findRequiredView(source, R.id.rb_tab_hmu, "field 'rbTabHmu'"), R.id.rb_tab_hmu, "field 'rbTabHmu'", RadioButton.class);
    RadioButton rbTabMessage = Utils.castView(Utils.findRequiredView(source, R.id.rb_tab_message, "field 'rbTabMessage'"), R.id.rb_tab_message, "field 'rbTabMessage'", RadioButton.class);
    RadioButton rbTabMe = Utils.castView(Utils.findRequiredView(source, R.id.rb_tab_me, "field 'rbTabMe'"), R.id.rb_tab_me, "field 'rbTabMe'", RadioButton.class);
    FrameLayout fragmentContainer = Utils.castView(Utils.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'"), R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.tvUnreadNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_unread_num, "field 'tvUnreadNum'"), R.id.tv_unread_num, "field 'tvUnreadNum'", TextView.class);
    target.tvMessageUnreadNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_message_unread_num, "field 'tvMessageUnreadNum'"), R.id.tv_message_unread_num, "field 'tvMessageUnreadNum'", TextView.class);
    target.mineUnreadDot = Utils.findRequiredView(source, R.id.mine_unread_dot, "field 'mineUnreadDot'");
  }

  @Override
  public void unbind() {

  }
}
