/*
 * Collects a phone number and a region, then asks the server to send a verification code. The
 * region starts from the device locale's country and can be replaced by the result of
 * SelectAreaCodeActivity. A text watcher shows the delete button whenever there is input and
 * enables Continue once the input has at least 7 characters. Both the back button and the hardware
 * back key go to LoginActivity and finish this screen.
 */
package com.lanrebex.hoya.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.bean.RegionModel;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.utils.GeneralUtil;

import analytics.AnalyticsTracker;

import java.util.Locale;

/**
 * description：Mobile phone number login
 */
public class PhoneLoginActivity extends BaseActivity {

    @BindView(R.id.tv_phone_number_title)
    public TextView tvPhoneNumberTitle;

    @BindView(R.id.tv_phone_area_code)
    public TextView tvPhoneAreaCode;

    @BindView(R.id.et_phone_number_input)
    public EditText etPhoneNumberInput;

    @BindView(R.id.rl_delete_button)
    public RelativeLayout rlDeleteButton;

    @BindView(R.id.tv_phone_login_continue)
    public TextView tvPhoneLoginContinue;

    /**
     * phoneNumber is read and trimmed only when Continue is tapped. areaId is sent with the
     * request; countryName is only shown on screen.
     */
    public String phoneNumber;
    public String areaId;
    public String countryName;

    @Override
    public void init() {
        applyTitleFont(tvPhoneNumberTitle);
        // The locale's country code, which may be empty, is used to look up the local area number.
        countryName = Locale.getDefault().getCountry();
        areaId = GeneralUtil.getLocalAreaNum(this, countryName);
        // If either part is missing, the default area string is shown instead of "country area".
        if (TextUtils.isEmpty(areaId) || TextUtils.isEmpty(countryName)) {
            tvPhoneAreaCode.setText(R.string.string_phone_login_page_default_area);
        } else {
            // Shown as the country code, one space, then the area number.
            String area = countryName + " " + areaId;
            tvPhoneAreaCode.setText(area);
        }

        etPhoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The visibility checks avoid calling setVisibility when the state is already
                // right.
                if (s == null || s.length() <= 0) {
                    if (rlDeleteButton.getVisibility() == View.VISIBLE) {
                        rlDeleteButton.setVisibility(View.GONE);
                    }
                } else {
                    if (rlDeleteButton.getVisibility() == View.GONE) {
                        rlDeleteButton.setVisibility(View.VISIBLE);
                    }
                }

                // Counts the raw characters, including spaces: 6 characters leave Continue
                // disabled and 7 enable it.
                if (s == null || s.length() < 7) {
                    tvPhoneLoginContinue.setEnabled(false);
                } else {
                    tvPhoneLoginContinue.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @OnClick({R.id.iv_back, R.id.ll_phone_area, R.id.rl_delete_button, R.id.tv_phone_login_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                startActivityAndFinish(LoginActivity.class);
                break;
            case R.id.ll_phone_area:
                Intent intent = new Intent(this, SelectAreaCodeActivity.class);
                // Request code 10111 must match the check in onActivityResult.
                startActivityForResult(intent, 10111);
                break;
            case R.id.rl_delete_button:
                // Clearing the text runs the watcher, which hides the delete button and disables
                // Continue.
                etPhoneNumberInput.setText("");
                break;
            case R.id.tv_phone_login_continue:
                LoadingDialog.show(this);
                // Seven spaces would enable Continue yet trim to an empty string; the early return
                // below then sends no request.
                phoneNumber = etPhoneNumberInput.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    return;
                }
                AnalyticsTracker.logEvent(AnalyticsKey.Input_Phone_Number);
                // The response goes to PhoneLoginListener; areaId is whichever value was set last,
                // from the locale or from the picker.
                HttpManager.getInstance().sendVerificationCode(
                        phoneNumber,
                        areaId,
                        HoyaApp.timeZoneName,
                        1,
                        new PhoneLoginListener(this));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 10222 from request 10111 is accepted; any other result keeps the
        // current region.
        if (requestCode == 10111 && resultCode == 10222) {
            if (data != null) {
                // The picker returns the region as a Parcelable extra named "regionModel"; a
                // missing extra or null model is ignored.
                RegionModel regionModel = data.getParcelableExtra("regionModel");
                if (regionModel != null) {
                    countryName = regionModel.getShortName();
                    areaId = regionModel.getNum();
                    String area = countryName + " " + areaId;
                    tvPhoneAreaCode.setText(area);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling, so this screen always goes to
        // LoginActivity instead of just closing.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            startActivityAndFinish(LoginActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
