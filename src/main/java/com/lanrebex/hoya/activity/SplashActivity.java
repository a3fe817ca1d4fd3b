/*
 * Decides where the app goes after the splash screen. With no stored access token it heads to
 * login, with a token but unfinished registration to photo setup, and otherwise it fetches an IM
 * user signature and heads to the main screen however that request ends. Each choice is scheduled
 * through navigateAfterDelay, which waits three seconds on a main-thread handler that onDestroy
 * clears. When a token exists, an STS credentials request also runs alongside; error code 1003
 * marks the login as expired, clears it and schedules login, which blocks other pending steps.
 * Branch sessions start in onStart and restart in onNewIntent, and only log their results.
 */
package com.lanrebex.hoya.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.listener.ActionCallback;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.SPUtil;

import org.json.JSONObject;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

public class SplashActivity extends BaseActivity {

    /**
     * Zero is not one of the handled steps, so navigateAfterDelay(defaultStep) would leave the
     * splash in place.
     */
    public static final int defaultStep = 0;

    /**
     * Bound to the main looper, so the delayed runnables run on the UI thread whatever thread
     * calls navigateAfterDelay.
     */
    private final Handler navigationHandler = new Handler(Looper.getMainLooper());

    /**
     * Written by the STS failure callback and read inside the delayed runnable; volatile makes a
     * write from any thread visible when the runnable checks it.
     */
    private volatile boolean loginExpired = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Step 1 opens login, 2 photo setup, 3 main; any other value does nothing and the splash
     * stays. The navigation runs on the main thread.
     */
    public final void navigateAfterDelay(final int step) {
        navigationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each call posts its own runnable, so two can be pending at once. For example,
                // step 3 is scheduled and then a 1003 failure schedules step 1: if the flag is set
                // before the step-3 runnable fires, that runnable returns early and only step 1
                // opens login.
                if (loginExpired && step != 1) {
                    return;
                }
                switch (step) {
                    case 1:
                        startActivityAndFinish(LoginActivity.class);
                        break;
                    case 2:
                        startActivityAndFinish(SetPhotoActivity.class);
                        break;
                    case 3:
                        startActivityAndFinish(MainActivity.class);
                        break;
                }
            }
        }, 3000);
    }

    @Override
    public void onDestroy() {
        // Dropping every pending callback stops a delayed navigation from starting a screen after
        // the splash has been destroyed.
        navigationHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void init() {
        // Hides the status and navigation bars in sticky immersive mode and lays the content out
        // under them at full screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        String accessToken = SPUtil.getInstance().getAccessToken();
        boolean isRegisterFinish = SPUtil.getInstance().isFinishedRegister();
        if (!TextUtils.isEmpty(accessToken)) {
            // The STS request is fired without waiting, and the routing below goes ahead at once,
            // so a successful result changes nothing on this screen.
            HttpManager.getInstance().getAwsSts(new BaseListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailed(String errorCode, String errorMsg) {
                    // Only code 1003 has an effect; any other failure is ignored and the route
                    // chosen below stands. The code must not be null, because equals is called on
                    // it.
                    if (errorCode.equals("1003")) {
                        loginExpired = true;
                        SPUtil.getInstance().clearLoginInfo();
                        navigateAfterDelay(1);
                    }
                }
            });
        }
        if (TextUtils.isEmpty(accessToken)) {
            navigateAfterDelay(1);
        } else if (!isRegisterFinish) {
            navigateAfterDelay(2);
        } else {
            // The signature result comes back through signListener, which schedules step 3 whether
            // the IM login succeeds or fails.
            HttpManager.getInstance().getUserSign(new ChatSignListener(this, false, signListener));
        }
    }

    /**
     * Both outcomes of the IM login go on to the main screen.
     */
    public ActionCallback signListener = new ActionCallback() {
        @Override
        public void onSuccess() {
            // Delegating to onFailure keeps the step-3 call in one place.
            onFailure();
        }

        @Override
        public void onFailure() {
            navigateAfterDelay(3);
        }
    };

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent); //must store the new intent unless getIntent() will return the old one
        Branch.InitSessionBuilder sessionBuilder = Branch.sessionBuilder(this);
        sessionBuilder.withCallback(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error != null) {
                    Log.e("BranchSDK_Tester", error.getMessage());
                } else if (referringParams != null) {
                    Log.i("BranchSDK_Tester", referringParams.toString());
                }
            }
        });
        // reInit restarts the Branch session with the new intent, which setIntent above has made
        // the current one.
        sessionBuilder.reInit();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Branch init
        Branch.InitSessionBuilder sessionBuilder = Branch.sessionBuilder(this);
        sessionBuilder.withCallback(new Branch.BranchUniversalReferralInitListener() {
            @Override
            public void onInitFinished(BranchUniversalObject buo, LinkProperties linkProperties, BranchError error) {
                if (error != null) {
                    Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.getMessage());
                } else {
                    Log.i("BranchSDK_Tester", "branch init complete!");
                    if (buo != null) {
                        Log.i("BranchSDK_Tester", "title " + buo.getTitle());
                        Log.i("BranchSDK_Tester", "CanonicalIdentifier " + buo.getCanonicalIdentifier());
                        Log.i("BranchSDK_Tester", "metadata " + buo
                                .getContentMetadata().convertToJson());
                    }
                    if (linkProperties != null) {
                        Log.i("BranchSDK_Tester", "Channel " + linkProperties.getChannel());
                        Log.i("BranchSDK_Tester", "control params " + linkProperties
                                .getControlParams());
                    }
                }
            }
        });
        // The launching intent's data URI is handed to Branch so that a link which opened the app
        // can be resolved in the callback above.
        sessionBuilder.withData(getIntent().getData());
        sessionBuilder.init();
    }
}
