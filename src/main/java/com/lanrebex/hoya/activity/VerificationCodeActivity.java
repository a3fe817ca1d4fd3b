/*
 * Screen where the user types a verification code sent to a phone number and then submits it. init
 * reads loginType, areaNum and phoneNum from the intent, labels the submit button for the login
 * type, focuses the first code box and starts a 60-second resend countdown. The code view enables
 * the button when a code is finished and disables it when the code drops below 4 characters.
 * Submit calls the HttpManager request for binding (0), changing the number (1) or logging in
 * (anything else), and isRequesting stops a second request from going out. navigationListener
 * sends the user to MainActivity or SetPhotoActivity depending on the stored registration flag.
 */
package com.lanrebex.hoya.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.CountdownTimer;
import com.lanrebex.hoya.customview.VerificationCodeView;
import com.lanrebex.hoya.listener.ActionCallback;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.SoftKeyboardStateHelper;
import com.lanrebex.loadinglibrary.MKLoader;

public class VerificationCodeActivity extends BaseActivity implements SoftKeyboardStateHelper.SoftKeyboardStateListener {
  @BindView(R.id.tv_verification_code_title)
  public TextView           tvVerificationCodeTitle;
  @BindView(R.id.tv_send_verification_code_number)
  public TextView           tvSendVerificationCodeNumber;
  @BindView(R.id.vcv_verification_code)
  public VerificationCodeView vcvVerificationCode;
  @BindView(R.id.tv_send_verification_code_countdown)
  public TextView           tvSendVerificationCodeCountdown;
  @BindView(R.id.tv_login_button)
  public TextView           tvLoginButton;
  @BindView(R.id.ml_login_loading)
  public MKLoader           mlLoginLoading;

  /**
   * 登录的类型。
   * （1）默认为-1，-1时点击返回键回到手机号输入界面，否则直接关闭当前界面
   * （2）0代表绑定手机号
   * （3）1代表更换绑定的手机号
   */
  public int    loginType    = -1;
  /**
   * Both numbers come from the intent and are reused for resending the code and for the final
   * request.
   */
  public String areaNum;
  public String phoneNum;
  /**
   * Filled only when the code view reports a finished code.
   */
  public String verificationCode;
  /**
   * Equals the binding type 0, which differs from loginType's own starting value of -1.
   */
  public static final int DEFAULT_LOGIN_TYPE = 0;
  /**
   * Set to true just before a request is sent, so repeated taps on submit are ignored.
   */
  public boolean isRequesting = false;

  @Override
  public int getLayoutId() {
    return R.layout.activity_verification_code;
  }

  @Override
  public void init() {
    applyTitleFont(tvVerificationCodeTitle);

    // The helper reports keyboard open and close events to this activity. Only the close event is
    // acted on, in onSoftKeyboardClosed.
    SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(this);
    softKeyboardStateHelper.addSoftKeyboardStateListener(this);

    // Assumes the code view's first child is an EditText. Focusing it lets typing start in the
    // first box.
    EditText firstVerificationCodeEditText = (EditText) vcvVerificationCode.getChildAt(0);
    firstVerificationCodeEditText.setFocusable(true);
    firstVerificationCodeEditText.setFocusableInTouchMode(true);
    firstVerificationCodeEditText.requestFocus();

    Bundle bundle = getIntent().getExtras();
    // Without extras, loginType stays -1 and the phone-number line is not filled in.
    if (bundle != null) {
      loginType = bundle.getInt("loginType", -1);// 设置当前的登录类型
      areaNum = bundle.getString("areaNum");
      phoneNum = bundle.getString("phoneNum");
      tvSendVerificationCodeNumber.setText(getString(R.string.send_verification_code_phone_num, areaNum, phoneNum));
    }

    // -1 and any unlisted value share the plain login label. For example, loginType 5 shows the
    // same text as -1.
    switch (loginType) {
      case DEFAULT_LOGIN_TYPE:
        tvLoginButton.setText(getString(R.string.string_binding_phone_login_button));
        break;
      case 1:
        tvLoginButton.setText(getString(R.string.string_update_phone_login_button));
        break;
      case -1:
      default:
        tvLoginButton.setText(getString(R.string.string_send_verification_login_button_text));
        break;
    }

    startCountdown();

    vcvVerificationCode.setOnCodeFinishListener(new VerificationCodeView.CodeInputListener() {
      @Override
      public void onCodeFinish(String code) {
        tvLoginButton.setEnabled(true);
        verificationCode = code;
        // getFocusedChild returns the direct child that holds focus. Clearing it stops the last
        // box from keeping the cursor once the keyboard is hidden.
        EditText focusView = (EditText) vcvVerificationCode.getFocusedChild();
        if (focusView != null) {
          focusView.clearFocus();
        }
        // 隐藏软件盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
          inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
      }

      @Override
      public void onCodeChanged(String code) {
        // For example, deleting one digit from a finished 4-character code leaves length 3 and
        // disables the button. Only onCodeFinish enables it again.
        if ((TextUtils.isEmpty(code) || code.length() < 4) && tvLoginButton.isEnabled()) {
          tvLoginButton.setEnabled(false);
        }
      }
    });
  }

  /**
   * Disables the resend view for the duration of the countdown. Only onFinish enables it again.
   */
  public final void startCountdown() {
    // 设置发送验证码的按钮不能点击
    tvSendVerificationCodeCountdown.setEnabled(false);

    // The timer runs for 60,000 ms with a tick every 1,000 ms. Integer division shows whole
    // seconds, so 59,400 ms remaining displays as 59.
    CountdownTimer countdownTimer = new CountdownTimer(60 * 1000, 1000) {
      @Override
      public void onFinish() {
        tvSendVerificationCodeCountdown.setText(getString(R.string.string_resend_verification_code));
        tvSendVerificationCodeCountdown.setEnabled(true);
      }

      @Override
      public void onTick(long millisUntilFinished) {
        long countdownTime = millisUntilFinished / 1000;
        tvSendVerificationCodeCountdown.setText(getString(R.string.send_verification_code_countdown_time, countdownTime));
      }
    };
    // 启动倒计时
    synchronized (countdownTimer) {
      // Starts the timer by hand: it seeds remainingMillis with the full duration and posts
      // message 1 to the timer's own handler. Both synchronized blocks lock the same object, which
      // Java allows because monitors are re-entrant.
      long millisInFuture = countdownTimer.millisInFuture;
      synchronized (countdownTimer) {
        // A non-positive duration skips ticking and shows the resend text at once. With 60,000 ms
        // the else branch is taken.
        if (millisInFuture <= 0L) {
          countdownTimer.onFinish();
        } else {
          countdownTimer.remainingMillis = millisInFuture;
          Handler handler = countdownTimer.handler;
          handler.sendMessage(handler.obtainMessage(1));
        }
      }
    }
  }

  @Override
  public void onSoftKeyboardOpened(int keyboardHeightInPx) {

  }

  @Override
  public void onSoftKeyboardClosed() {
    // Clears focus when the keyboard closes, so no code box stays focused without a keyboard.
    EditText focusView = (EditText) vcvVerificationCode.getFocusedChild();
    if (focusView != null) {
      focusView.clearFocus();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // -1 means the user arrived from phone login, so back reopens that screen. Other types
      // simply close this one.
      if (loginType == -1) {
        startActivityAndFinish(PhoneLoginActivity.class);
      } else {
        finish();
      }
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @OnClick({
    R.id.iv_back, R.id.tv_send_verification_code_countdown, R.id.tv_login_button
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        if (loginType == -1) {
          startActivityAndFinish(PhoneLoginActivity.class);
        } else {
          finish();
        }
        break;
      case R.id.tv_send_verification_code_countdown:
        // This view is only enabled after a countdown has finished, so the new timer does not
        // overlap an old one.
        tvSendVerificationCodeCountdown.setEnabled(false);
        startCountdown();
        HttpManager.getInstance().sendVerificationCode(phoneNum, areaNum, HoyaApp.timeZoneName, 2, new NoOpVerificationListener(this));
        break;
      case R.id.tv_login_button:
        // 隐藏软件盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        EditText focusView = (EditText) vcvVerificationCode.getFocusedChild();
        if (focusView != null) {
          focusView.clearFocus();
        }
        // 0 binds the phone, 1 changes the bound number, and any other value, including -1, logs
        // in by phone.
        if (loginType == DEFAULT_LOGIN_TYPE) {
          if (!isRequesting) {
            isRequesting = true;
            // The loader appears only when a request is actually sent, never for a tap that is
            // ignored.
            mlLoginLoading.setVisibility(View.VISIBLE);
            HttpManager.getInstance().bindingPhone(phoneNum, areaNum, verificationCode, new VerificationSuccessListener(this));
          }
        } else if (loginType == 1) {
          if (!isRequesting) {
            isRequesting = true;
            mlLoginLoading.setVisibility(View.VISIBLE);
            HttpManager.getInstance().updatePhoneNum(phoneNum, areaNum, verificationCode, HoyaApp.timeZoneName, new VerificationCodeLoginListener(this));
          }
        } else {
          if (!isRequesting) {
            isRequesting = true;
            mlLoginLoading.setVisibility(View.VISIBLE);
            HttpManager.getInstance().loginByPhone(phoneNum, areaNum, verificationCode, HoyaApp.timeZoneName, new VerificationLoginListener(this));
          }
        }
        break;
    }
  }

  /**
   * Either outcome of the IM login goes to the main screen if registration is finished and
   * otherwise to the photo setup screen.
   */
  public ActionCallback navigationListener = new ActionCallback() {
    @Override
    public void onSuccess() {
      // Success delegates to failure, so the navigation choice is made in one place.
      onFailure();
    }

    @Override
    public void onFailure() {
      // 已完成注册进入主页，否则进入设置头像页面
      if (SPUtil.getInstance().isFinishedRegister()) {
        startActivityAndFinish(MainActivity.class);
      } else {
        startActivityAndFinish(SetPhotoActivity.class);
      }
    }
  };
}
