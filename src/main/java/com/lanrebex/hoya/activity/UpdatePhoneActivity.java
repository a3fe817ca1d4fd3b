/*
 * Runs a two-step screen for changing or adding the account's phone number. inputStep 0 shows the
 * current number and a button to start a change, and inputStep 1 shows an area-code row and an
 * input for the new number. init reads areaCode, phoneNum and isAddPhone from the launching
 * intent, picks the starting step and fills in a default area code from the device locale. The
 * area picker reports its choice through onActivityResult, which replaces countryCode and areaNum.
 * Continue sends a verification-code request for the trimmed input with the current areaNum, and
 * UpdatePhoneResultListener handles the response.
 */
package com.lanrebex.hoya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.bean.RegionModel;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.utils.GeneralUtil;

import java.util.Locale;

public class UpdatePhoneActivity extends BaseActivity {
  @BindView(R.id.tv_update_phone_title)
  public TextView         tvUpdatePhoneTitle;
  @BindView(R.id.ll_update_phone_original_layout)
  public LinearLayout     llUpdatePhoneOriginalLayout;
  @BindView(R.id.tv_original_phone)
  public TextView         tvOriginalPhone;
  @BindView(R.id.cl_update_phone_new_layout)
  public ConstraintLayout clUpdatePhoneNewLayout;
  @BindView(R.id.tv_update_phone_area_code)
  public TextView         tvUpdatePhoneAreaCode;
  @BindView(R.id.et_update_phone_number_input)
  public EditText         etUpdatePhoneNumberInput;
  @BindView(R.id.rl_update_phone_delete_button)
  public RelativeLayout   rlUpdatePhoneDeleteButton;
  @BindView(R.id.tv_update_phone_continue)
  public TextView         tvUpdatePhoneContinue;

  /**
   * 0 while the current-number panel is shown and 1 while the new-number panel is shown. The back
   * handlers read it to decide between finishing and stepping back.
   */
  public int inputStep = 0;

  public String areaCode;
  public String phoneNum;
  /**
   * Area number sent with the request, taken from the locale default or from the last region
   * chosen in the picker.
   */
  public String areaNum;
  public String countryCode;
  public String newPhoneNum;
  public boolean isAddingPhone;// 是否为添加新的手机号

  @Override
  public int getLayoutId() {
    return R.layout.activity_update_phone;
  }

  @Override
  public void init() {
    applyTitleFont(tvUpdatePhoneTitle);

    // getExtras is dereferenced directly, so the intent must carry extras. A missing key falls
    // back to an empty string or false.
    Bundle bundle = getIntent().getExtras();
    areaCode = bundle.getString("areaCode", "");
    phoneNum = bundle.getString("phoneNum", "");
    isAddingPhone = bundle.getBoolean("isAddPhone", false);

    tvOriginalPhone.setText(getString(R.string.string_update_phone_original_number, areaCode, phoneNum));

    // 添加手机号时，默认直接进入输入新手机号的页面
    if (isAddingPhone) {
      inputStep = 1;// 设置页面为添加新的手机号输入框
      llUpdatePhoneOriginalLayout.setVisibility(View.GONE);
      clUpdatePhoneNewLayout.setVisibility(View.VISIBLE);
    } else {
      etUpdatePhoneNumberInput.setText("");// 清空输入框
      clUpdatePhoneNewLayout.setVisibility(View.GONE);
      llUpdatePhoneOriginalLayout.setVisibility(View.VISIBLE);
    }

    // 默认区号
    countryCode = Locale.getDefault().getCountry();
    areaNum = GeneralUtil.getLocalAreaNum(this, countryCode);
    // Both parts must be non-empty for the combined label. For example, countryCode "XX" with
    // areaNum "44" shows "XX 44", and an empty areaNum shows the default area string instead.
    String defaultAreaCode = (!TextUtils.isEmpty(areaNum) && !TextUtils.isEmpty(countryCode)) ?
        (countryCode + " " + areaNum) :
        getString(R.string.string_phone_login_page_default_area);
    tvUpdatePhoneAreaCode.setText(defaultAreaCode);

    // Keeps the delete button and the continue button in step with the input after every edit,
    // including programmatic setText("") calls.
    etUpdatePhoneNumberInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() > 0) {
          // Visibility is checked before it is set, so each edit only changes the view on a real
          // transition between empty and non-empty.
          if (rlUpdatePhoneDeleteButton.getVisibility() == View.GONE) {
            rlUpdatePhoneDeleteButton.setVisibility(View.VISIBLE);
          }
        } else {
          if (rlUpdatePhoneDeleteButton.getVisibility() == View.VISIBLE) {
            rlUpdatePhoneDeleteButton.setVisibility(View.GONE);
          }
        }
        // 手机号码小于7位不可提交
        if (s != null && s.length() >= 7) {
          // For example, 6 characters leave continue disabled and 7 enable it. The count is of raw
          // characters, before the trim applied on submit.
          tvUpdatePhoneContinue.setEnabled(true);
        } else {
          tvUpdatePhoneContinue.setEnabled(false);
        }

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @OnClick({
    R.id.iv_back, R.id.tv_update_phone_button, R.id.ll_update_phone_area, R.id.rl_update_phone_delete_button, R.id.tv_update_phone_continue
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        // When adding a number there is no step 0 to return to, so back always closes the screen.
        if (inputStep == 0 || isAddingPhone) {
          finish();
        } else {
          inputStep = 0;
          // Clearing the input also fires the watcher, which hides the delete button and disables
          // continue.
          etUpdatePhoneNumberInput.setText("");
          clUpdatePhoneNewLayout.setVisibility(View.GONE);
          llUpdatePhoneOriginalLayout.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.tv_update_phone_button:
        inputStep = 1;
        llUpdatePhoneOriginalLayout.setVisibility(View.GONE);
        clUpdatePhoneNewLayout.setVisibility(View.VISIBLE);
        break;
      case R.id.ll_update_phone_area:
        Intent selectAreaCodeIntent = new Intent(this, SelectAreaCodeActivity.class);
        // 10111 is the request code that onActivityResult matches to recognise the picker's reply.
        startActivityForResult(selectAreaCodeIntent, 10111);
        break;
      case R.id.rl_update_phone_delete_button:
        etUpdatePhoneNumberInput.setText("");
        break;
      case R.id.tv_update_phone_continue:
        LoadingDialog.show(this);
        // The trimmed text is kept in newPhoneNum as well as being sent.
        newPhoneNum = etUpdatePhoneNumberInput.getText().toString().trim();
        HttpManager.getInstance().sendVerificationCode(newPhoneNum, areaNum, HoyaApp.timeZoneName, 1, new UpdatePhoneResultListener(this));
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The reply is used only for request 10111 with result code 10222 and non-null data. Any other
    // reply keeps the previous area code.
    if (requestCode == 10111 && resultCode == 10222 && null != data) {
      RegionModel regionModel = (RegionModel) data.getParcelableExtra("regionModel");
      if (null != regionModel) {
        countryCode = regionModel.getShortName();
        areaNum = regionModel.getNum();
        // Uses the same "country number" label format as the locale default in init.
        String inputPhoneNumberDisplay = countryCode + " " + areaNum;
        tvUpdatePhoneAreaCode.setText(inputPhoneNumberDisplay);
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Mirrors the back icon's logic. Returning true consumes the key, so the default back handling
    // does not also finish the activity.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (inputStep == 0 || isAddingPhone) {
        finish();
      } else {
        inputStep = 0;
        etUpdatePhoneNumberInput.setText("");
        clUpdatePhoneNewLayout.setVisibility(View.GONE);
        llUpdatePhoneOriginalLayout.setVisibility(View.VISIBLE);
      }
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }
}
