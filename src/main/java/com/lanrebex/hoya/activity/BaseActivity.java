/*
 * Common base for the app's screens. The final onCreate fixes the setup order: layout from
 * getLayoutId, view binding, status bar colour, then the subclass's init. Subclasses therefore
 * hook in only through those two abstract methods. Each instance registers on the default EventBus
 * when started and unregisters when destroyed. The class also offers navigation helpers, an S3
 * transfer setup that waits on temporary credentials, and a confirm-logout dialog.
 */
package com.lanrebex.hoya.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.gyf.immersionbar.ImmersionBar;
import com.lanrebex.easypermission.ActivityTracker;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.FontCache;
import com.lanrebex.hoya.utils.S3UploadUtil;
import com.lanrebex.hoya.utils.S3Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /*
     * Permission Request
     */
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * READ_MEDIA_IMAGES and READ_MEDIA_VIDEO are the platform's media permissions on newer API
     * levels, while the external-storage pair serves older ones, so one array can be requested on
     * either.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
    };

    /**
     * Called last in onCreate, after the layout is set and views are bound, so subclasses can use
     * bound fields here.
     */
    public abstract void init();

    /**
     * Layout resource inflated by onCreate; ButterKnife then looks up the annotated views inside
     * this tree.
     */
    public abstract int getLayoutId();

    /**
     * Null until the credential request in initTransferUtility succeeds; code that uploads must
     * wait for that reply.
     */
    public TransferUtility transferUtility;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        // Binding runs against the decor view only after setContentView, because before that the
        // annotated views do not exist yet.
        ButterKnife.bind(this, getWindow().getDecorView());

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_page_bg)
                .init();

        init();
    }

    public final void applyTitleFont(TextView mTitle) {
        mTitle.setTypeface(FontCache.getTypeface(this, getString(R.string.font_name_druk_text_wide_heavy)));
    }

    /**
     * Unlike startActivityWithExtras, a null bundle is allowed here and the current screen stays
     * open.
     */
    public final void startActivityWithBundle(Bundle bundle, Class act) {
        Intent intent = new Intent(this, act);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Starts act with no extras and closes this screen, so back navigation does not return here.
     */
    public final void startActivityAndFinish(Class<?> act) {
        startActivity(new Intent(this, act));
        finish();
    }

    // life cycle

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the screen comes back to the foreground, and EventBus
        // throws if the same subscriber registers twice, hence the check. Registration also relies
        // on the class having a @Subscribe method, which the empty onMessageEvent provides.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts through onStop, so the subscriber keeps receiving events while the
        // screen is in the background until it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unlike startActivityWithBundle, extras is not null-checked here, so callers must pass a
     * bundle; this screen also finishes after launching.
     */
    public final void startActivityWithExtras(Bundle extras, Class act) {
        Intent intent = new Intent(this, act);
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    // request permission

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityTracker.getInstance();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActivityTracker.getInstance();
        TextUtils.isEmpty("\u6743\u9650\u7ed3\u679c\u56de\u8c03\uff0c\u9690\u85cf\u5f39\u7a97");
    }

    // eventbus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
    }

    /*
     * Transfer Utility
     */
    public final void initTransferUtility() {
        // Temporary credentials are requested first, and transferUtility is built only in the
        // success branch. Before the reply arrives, or after a failure, the field stays null.
        HttpManager.getInstance().getAwsSts(new BaseListener() {
            @Override
            public void onSuccess() {
                // BaseActivity.this is needed because inside the anonymous listener a plain this
                // would name the listener.
                transferUtility = new S3Util().getTransferUtility(BaseActivity.this);
                new S3UploadUtil();
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    /*
     * Show logout dialog
     */
    public final void showLogoutDialog(Context context, BaseListener listener) {
        // The builder and inflater use this activity, not the context parameter; context is only
        // used for the loading indicator on confirm.
        AlertDialog mDialog = new AlertDialog.Builder(
                BaseActivity.this
        ).create();
        View fView = LayoutInflater.from(BaseActivity.this).inflate(
                R.layout.layout_dialog_logout,
                null
        );
        mDialog.setView(fView);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Neither back nor a tap outside closes the dialog, so the two buttons are the only ways
        // out.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        TextView mTvCancel = fView.findViewById(R.id.tv_logout_cancel);
        TextView mTvConfirm = fView.findViewById(R.id.tv_logout_yes);
        mTvCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss is skipped when the dialog is already gone.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        mTvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The loading indicator is shown before the logout request, and nothing here hides
                // it, so the listener passed in has to.
                LoadingDialog.show(context);
                HttpManager.getInstance().logout(listener);
            }
        });
    }
}
