/*
 * Offers four sign-in routes: phone, Google, Facebook and the loginkit token grant, with a looping
 * background video and tappable policy links. The Google, Facebook and loginkit routes end in
 * loginListener. It stores tokens, uid, registration state and both VIP expiries in SPUtil, then
 * reaches finishListener, directly or after a user-sign request. finishListener opens MainActivity
 * for registered users and SetPhotoActivity for everyone else. The three first-login flags tie a
 * provider to its stored first-time value, which a successful login resets to 0.
 */
package com.lanrebex.hoya.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.listener.ActionCallback;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.LoginData;
import com.lanrebex.hoya.net.listener.LoginListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.TimeUtil;
import com.lanrebex.hoya.utils.ToastUtil;
import com.belrorix.loginkit.SnapLoginProvider;

import analytics.AnalyticsTracker;
import loginmodels.LoginError;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.login_video_view)
    public VideoView loginVideoView;
    @BindView(R.id.tv_privacy_policy)
    public TextView tvPrivacyPolicy;

    /**
     * Created on each Facebook button tap; stays null until then, which is why onActivityResult
     * checks it before forwarding results.
     */
    public CallbackManager callbackManager;
    public com.belrorix.loginkit.LoginService mSnapLoginClient;

    /**
     * Set when a provider login starts, so onLoginSuccess knows whose stored first-time counter to
     * reset.
     */
    public boolean googleFirstLogin = false;
    public boolean facebookFirstLogin = false;
    public boolean snapchatFirstLogin = false;

    /**
     * Listener for the loginkit token grant. onStart shows the loading dialog. onSuccess asks for
     * the profile and passes the grant token on to SnapchatLoginCallback. onError only prints the
     * error.
     */
    public com.belrorix.loginkit.SnapLoginCallback snapLoginCallback = new com.belrorix.loginkit.SnapLoginCallback() {
        @Override
        public void onStart() {
            LoadingDialog.show(LoginActivity.this);
        }

        @Override
        public void onSuccess(String token) {
            // Asks for display name, external id and ID token in one profile query.
            com.belrorix.loginkit.MeQuery.MeQueryBuilder queryBuilder = new com.belrorix.loginkit.MeQuery.MeQueryBuilder();
            queryBuilder.displayName = true;
            queryBuilder.externalId = true;
            queryBuilder.idToken = true;
            com.belrorix.loginkit.MeQuery meQuery = queryBuilder.build();
            Map<String, String> extraParams = new HashMap<>();
            // The stored first-time value is captured now, before any login success can reset it.
            extraParams.put("First_Time", "" + SPUtil.getInstance().getSnapchatFirstTime());
            mSnapLoginClient.authorize(meQuery, new SnapchatLoginCallback(LoginActivity.this, extraParams, token));
        }

        @Override
        public void onError(LoginError error) {
            error.printStackTrace();
        }

        @Override
        public void onLogout() {
        }
    };

    /**
     * Shared by the Google route here and by the callback objects the other providers use. It
     * closes the loading dialog, saves the session and decides where to go next.
     */
    public LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginSuccess(LoginData loginData) {
            LoadingDialog.dismiss();
            // Only flags set by a started login reset their stored value; the others keep theirs.
            if (googleFirstLogin) {
                SPUtil.getInstance().setGoogleFirstTime(0);
            }
            if (facebookFirstLogin) {
                SPUtil.getInstance().setFacebookFirstTime(0);
            }
            if (snapchatFirstLogin) {
                SPUtil.getInstance().setSnapchatFirstTime(0);
            }
            // A null payload stops here: the dialog is gone but no session is stored and no screen
            // change happens.
            if (loginData != null) {
                String localUserData = new Gson().toJson(loginData);
                SPUtil.getInstance().setAccessToken(loginData.getAccessToken());
                SPUtil.getInstance().setTokenType(loginData.getTokenType());
                SPUtil.getInstance().setCookie(loginData.getWebId());
                SPUtil.getInstance().setUid(loginData.getUid());
                boolean isFinishedRegister = loginData.isUserInfoFlag();
                SPUtil.getInstance().setIsFinishedRegister(isFinishedRegister);
                long plusExpire = loginData.getVipExpire();
                SPUtil.getInstance().setPlusVipExpire(plusExpire);
                // The expiry is stored as is, and the VIP flag for each tier is derived from it
                // through TimeUtil.isVip; the gold tier comes from the who-likes-me expiry.
                SPUtil.getInstance().setIsPlusVipUser(TimeUtil.isVip(plusExpire));
                long goldExpire = loginData.getWhoLikesMeExpire();
                SPUtil.getInstance().setGoldVipExpire(goldExpire);
                SPUtil.getInstance().setIsGoldVipUser(TimeUtil.isVip(goldExpire));
                // Registered users fetch their user sign first. Unregistered users go straight to
                // finishListener.onFailure, which then reads the false flag just stored and opens
                // SetPhotoActivity.
                if (isFinishedRegister) {
                    HashMap<String, byte[]> extraParams = new HashMap<>();
                    // The plus-VIP expiry goes along as the bytes of its decimal string, e.g. 1700
                    // becomes the bytes of "1700".
                    extraParams.put("Expire", String.valueOf(plusExpire).getBytes());
                    HttpManager.getInstance().getUserSign(new UserSignCallback(LoginActivity.this, extraParams, true, finishListener));
                } else {
                    finishListener.onFailure();
                }
            }
        }

        @Override
        public void onLoginFailed(String errorCode, String errorMessage) {
            LoadingDialog.dismiss();
            ToastUtil.shortToast(errorMessage);
        }
    };

    /**
     * onSuccess delegates to onFailure, so the next screen is the same whether or not the
     * user-sign request succeeded.
     */
    public ActionCallback finishListener = new ActionCallback() {
        @Override
        public void onSuccess() {
            onFailure();
        }

        @SuppressWarnings("all")
        @Override
        public void onFailure() {
            // Reads the registration flag stored by onLoginSuccess, so it must run after that
            // write.
            if (SPUtil.getInstance().isFinishedRegister()) {
                startActivityAndFinish(MainActivity.class);
            } else {
                startActivityAndFinish(SetPhotoActivity.class);
            }
        }
    };

    @Override
    public final int getLayoutId() {
        return (R.layout.activity_login);
    }

    @Override
    public final void init() {
        Map<String, String> extraParams = new HashMap<>();
        // Logged before the stored value is overwritten with "0", so only the event sent before
        // the first overwrite carries the stored starting value.
        extraParams.put("First_Time", SPUtil.getInstance().getLoginFirstTime());
        AnalyticsTracker.logEventWithParams(AnalyticsKey.Welcome, extraParams);
        SPUtil.getInstance().setLoginFirstTime("0");

        Window window = getWindow();
        // Clears translucent status, lets the window draw a transparent status bar, and lays
        // content out fullscreen so the video shows behind the system bars.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        String content = getString(R.string.string_privacy_policy_and_service_terms);
        SpannableString spannableString = new SpannableString(content);
        String privacyPolicy = getString(R.string.string_privacy_policy);
        // Both link texts must occur inside the combined string; indexOf returns -1 otherwise, and
        // setSpan would then throw for the negative start.
        int privacyStart = content.indexOf(privacyPolicy);
        int privacyEnd = privacyStart + privacyPolicy.length();
        // 33 is the platform's SPAN_EXCLUSIVE_EXCLUSIVE flag, so text inserted at either edge of
        // the range does not take the style.
        spannableString.setSpan(new UnderlineSpan(), privacyStart, privacyEnd, 33);
        spannableString.setSpan(new PrivacyPolicyLinkSpan(LoginActivity.this), privacyStart, privacyEnd, 33);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), privacyStart, privacyEnd, 33);

        String servicePolicy = getString(R.string.string_service_terms);
        int serviceStart = content.indexOf(servicePolicy);
        int serviceEnd = serviceStart + servicePolicy.length();
        spannableString.setSpan(new UnderlineSpan(), serviceStart, serviceEnd, 33);
        spannableString.setSpan(new TermsOfServiceLinkSpan(LoginActivity.this), serviceStart, serviceEnd, 33);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), serviceStart, serviceEnd, 33);
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the tap flash on the link spans; LinkMovementMethod above
        // is what makes the spans clickable.
        tvPrivacyPolicy.setHighlightColor(0);
        tvPrivacyPolicy.setText(spannableString);
        // Builds an android.resource URI from the package name and the raw resource id of the
        // bundled login video.
        Uri videoPath = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.login);
        loginVideoView.setVideoURI(videoPath);
        loginVideoView.start();
        loginVideoView.setOnPreparedListener(new LoopingMediaPreparedListener(LoginActivity.this));
        HttpManager.getInstance().userClient(getString(R.string.app_name));
    }

    @OnClick({R.id.google_login_button, R.id.phone_login_button, R.id.snapchat_login_button, R.id.facebook_login_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.facebook_login_button:
                // The captured first-time value goes into FacebookLoginCallback. Results come back
                // through onActivityResult, which forwards them to this callbackManager.
                callbackManager = CallbackManager.Factory.create();
                Map<String, String> extraParams = new HashMap<>();
                extraParams.put("First_Time", "" + SPUtil.getInstance().getFacebookFirstTime());
                LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList(
                        "public_profile", "email", "user_posts"));
                LoginManager.getInstance().setAuthType("rerequest");
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(LoginActivity.this, extraParams));
                break;
            case R.id.snapchat_login_button:
                // Gets the loginkit client, registers snapLoginCallback, then starts the token
                // grant; the client is kept so onSuccess can run authorize on it.
                mSnapLoginClient = SnapLoginProvider.get(this);
                mSnapLoginClient.addCallback(snapLoginCallback);
                mSnapLoginClient.setLoginListener(new SnapLoginNoopListener(LoginActivity.this));
                mSnapLoginClient.startTokenGrant();
                break;
            case R.id.google_login_button:
                String serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
                // Requests an ID token for the given server client id plus the email scope, then
                // starts the sign-in intent under request code 10333, which onActivityResult
                // matches.
                GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                // request an ID token for the server client id, then the email scope
                builder.requestIdToken(serverClientId);
                builder.requestEmail();
                GoogleSignInOptions signInOptions = builder.build();
                GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(LoginActivity.this, signInOptions);
                startActivityForResult(googleSignInClient.getSignInIntent(), 10333);
                break;
            case R.id.phone_login_button:
                // Phone login leaves this screen for PhoneLoginActivity without going through
                // loginListener.
                AnalyticsTracker.logEvent(AnalyticsKey.Click_Phone_Login);
                startActivityAndFinish(PhoneLoginActivity.class);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google results are matched by their request code; any other result goes to the Facebook
        // callbackManager if one exists.
        if (requestCode == 10333) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Map<String, String> extraParams = new HashMap<>();
            extraParams.put("First_Time", "" + SPUtil.getInstance().getGoogleFirstTime());
            try {
                // getResult throws ApiException on failure; in that case the event is logged with
                // Failure and the exception text, and no login request is sent.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                extraParams.put("Result", "Success");
                loginWithGoogle(account);
            } catch (ApiException e) {
                e.printStackTrace();
                extraParams.put("Result", "Failure");
                extraParams.put("Reason", e.toString());
            }
            AnalyticsTracker.logEventWithParams(AnalyticsKey.Click_Google_Login, extraParams);
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the account's ID token as the first argument and its account id as the third, with the
     * stored Google first-time value; googleFirstLogin is set so a success resets that value.
     */
    public final void loginWithGoogle(GoogleSignInAccount account) {
        String name = account.getIdToken();
        String email = account.getId();
        String firstTime = "" + SPUtil.getInstance().getGoogleFirstTime();
        googleFirstLogin = true;
        LoadingDialog.show(this);
        HttpManager.getInstance().loginByGoogle(name, "success", email, firstTime, loginListener);
    }

    @Override
    public final void onDestroy() {
        // The video is suspended before super.onDestroy so its playback resources are freed while
        // the view still exists.
        loginVideoView.suspend();
        super.onDestroy();
    }
}
