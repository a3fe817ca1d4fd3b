/*
 * Binds PhoneLoginActivity's title, area code label, number input, delete button and Continue
 * button by id. It sends clicks on the back button, the area row, the delete button and Continue
 * to onViewClicked through debouncing listeners. Required lookups throw at bind time if an id is
 * missing or has the wrong type.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    target.tvPhoneNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_title, "field 'tvPhoneNumberTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Casting iv_back only checks that it is an ImageView; the result is not stored, since the
    // activity declares no field for it.
    Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_area, "field 'llPhoneArea' and method 'onViewClicked'");
    // The area row is likewise only type-checked and given a click listener that opens the region
    // picker.
    Utils.castView(view, R.id.ll_phone_area, "field 'llPhoneArea'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_area_code, "field 'tvPhoneAreaCode'", TextView.class);
    target.etPhoneNumberInput = Utils.findRequiredViewAsType(source, R.id.et_phone_number_input, "field 'etPhoneNumberInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_delete_button, "field 'rlDeleteButton' and method 'onViewClicked'");
    // Stored so the text watcher can show and hide it; the click clears the input.
    target.rlDeleteButton = Utils.castView(view, R.id.rl_delete_button, "field 'rlDeleteButton'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login_continue, "field 'tvPhoneLoginContinue' and method 'onViewClicked'");
    // Stored so the text watcher can enable it once 7 characters are typed. Debouncing keeps a
    // quick double tap from sending two code requests.
    target.tvPhoneLoginContinue = Utils.castView(view, R.id.tv_phone_login_continue, "field 'tvPhoneLoginContinue'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

    /**
     * Empty, so no references or listeners are released on unbind.
     */
    @Override
    public void unbind() {
    }
}
