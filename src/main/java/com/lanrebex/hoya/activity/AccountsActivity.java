/*
 * Account-linking screen. Each time it resumes, it shows a loading dialog and reloads the user's
 * linked sign-ins through HttpManager.getUserAuth. A tap on the Facebook, Google or Snapchat row
 * starts that provider's login flow when its bound flag is false, and its result goes to a bind
 * listener. When the flag is true, the tap asks to remove the link instead, which goes ahead only
 * while accountCount is above one. The phone row and the delete button open other screens.
 */
package com.lanrebex.hoya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.utils.ToastUtil;
import com.belrorix.loginkit.SnapLoginProvider;
import callbacks.DialogConfirmListener;

import java.util.Arrays;

public class AccountsActivity extends BaseActivity {

    @BindView(R.id.tv_account_title)
    public TextView tvAccountTitle;
    @BindView(R.id.tv_account_phone)
    public TextView tvAccountPhone;
    @BindView(R.id.tv_account_facebook)
    public TextView tvAccountFacebook;
    @BindView(R.id.tv_account_google)
    public TextView tvAccountGoogle;
    @BindView(R.id.tv_account_snapchat)
    public TextView tvAccountSnapchat;


    /**
     * Passed to UpdatePhoneActivity; a null or empty number makes that screen open in add mode.
     */
    public String phoneNumber;
    public String areaCode;

    /**
     * Created anew on each Facebook link attempt. onActivityResult hands it every result whose
     * request code is not the Google one.
     */
    public CallbackManager callbackManager;

    public com.belrorix.loginkit.LoginService snapLoginProvider;
    /**
     * The provider holds its listener weakly, so the screen keeps it until the login comes back.
     */
    public SnapLoginHandler snapLoginHandler;

    /**
     * These flags choose between linking and removal for each provider row; no method in this
     * class sets them.
     */
    public boolean googleBound = false;
    public boolean facebookBound = false;
    public boolean snapchatBound = false;

    /**
     * Count of linked sign-ins, compared with 1 before any removal is offered.
     */
    public int accountCount = 0;
    public static final int ZERO_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_accounts;
    }

    @Override
    public final void init() {
        applyTitleFont(tvAccountTitle);
    }

    /**
     * type identifies the provider as onViewClicked passes it: 1 Google, 2 Facebook, 5 Snapchat.
     * With accountCount 2 the dialog appears and confirming sends removeAccount. With 1 or 0 only
     * a toast shows, so the last sign-in cannot be removed.
     */
    public final void confirmRemoveAccount(int type, String content) {
        if (accountCount > 1) {
            DialogLauncher.showConfirmDialog(this, content, "",
                    getString(R.string.string_not_now),
                    getString(R.string.string_accounts_remove), new DialogConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The loading dialog goes up before the request, and
                            // AccountUnbindListener receives the outcome together with type.
                            LoadingDialog.show(AccountsActivity.this);
                            HttpManager.getInstance().removeAccount(type, new AccountUnbindListener(AccountsActivity.this, type));
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            ToastUtil.shortToast(getString(R.string.string_remove_account_tips));
        }
    }

    @Override
    public final void onActivityResult(int requestCodeInt, int resultCodeInt, Intent data) {
        super.onActivityResult(requestCodeInt, resultCodeInt, data);

        //Google
        if (requestCodeInt == 10333) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed. The catch only prints the
                // trace, so no loading dialog or bind request follows.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // bindingGoogle receives the ID token and then the account id, held here as
                // authCode and email.
                String authCode = account.getIdToken();
                String email = account.getId();
                LoadingDialog.show(this);
                HttpManager.getInstance().bindingGoogle(authCode, email, new GoogleAccountBindListener(AccountsActivity.this));
            } catch (ApiException e) {
                e.printStackTrace();
            }
        } else {
            // Every other result goes to the Facebook callback manager.
            callbackManager.onActivityResult(requestCodeInt, resultCodeInt, data);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because this runs in onResume, the list refreshes after returning from any login flow,
        // the phone screen or the delete screen.
        LoadingDialog.show(this);
        HttpManager.getInstance().getUserAuth(new AccountsUserAuthListener(this));
    }

    @OnClick({R.id.tv_delete_account_button, R.id.iv_back, R.id.rl_accounts_phone_number, R.id.rl_accounts_facebook, R.id.rl_accounts_google, R.id.rl_accounts_snapchat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_accounts_phone_number:
                Bundle bundle = new Bundle();
                bundle.putString("areaCode", areaCode);
                bundle.putString("phoneNum", phoneNumber);
                // TextUtils.isEmpty is true for both null and "", so a user with no stored number
                // gets isAddPhone true.
                bundle.putBoolean("isAddPhone", TextUtils.isEmpty(phoneNumber) ? true : false);

                startActivityWithBundle(bundle, UpdatePhoneActivity.class);
                break;
            case R.id.rl_accounts_facebook:
                if (facebookBound) {
                    confirmRemoveAccount(2, getString(R.string.string_remove_facebook_account_dialog_content));
                } else {
                    // The login result only arrives later through onActivityResult, so registering
                    // the callback after launching the login still catches it.
                    callbackManager = CallbackManager.Factory.create();
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email", "user_posts"));
                    LoginManager.getInstance().setAuthType("rerequest");
                    LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
                }
                break;
            case R.id.rl_accounts_google:
                if (googleBound) {
                    confirmRemoveAccount(1, getString(R.string.string_remove_google_account_dialog_content));
                } else {
                    GoogleSignInOptions.Builder googleSignInOptionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                    googleSignInOptionsBuilder.requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
                    googleSignInOptionsBuilder.requestEmail();
                    // The sign-in asks for an ID token and the e-mail; onActivityResult reads the
                    // result back from the returned intent.
                    GoogleSignInOptions gso = googleSignInOptionsBuilder.build();

                    GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
                    Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                    startActivityForResult(signInIntent, 10333);
                }
                break;
            case R.id.rl_accounts_snapchat:
                if (snapchatBound) {
                    confirmRemoveAccount(5, getString(R.string.string_remove_snapchat_account_dialog_content));
                } else {
                    snapLoginProvider = SnapLoginProvider.get(this);
                    snapLoginHandler = new SnapLoginHandler(this);
                    snapLoginProvider.setLoginListener(snapLoginHandler);
                    // The listener is attached before startTokenGrant so that the grant's outcome
                    // reaches snapLoginHandler.
                    snapLoginProvider.startTokenGrant();
                }
                break;

            case R.id.tv_delete_account_button:
                // This screen takes no extras, so the bundle is null.
                startActivityWithBundle(null, DeleteAccountActivity.class);
                break;
            default:
                break;
        }
    }
}
