/*
 * Guides the user through granting notification and location permissions, showing a granted mark
 * or a not-granted label in each row, then continues to MainActivity. Location status is checked
 * in init, and notification status is checked in every onResume, so returning from the system
 * settings screen refreshes it. Tapping a row that is not yet granted calls requestPermission,
 * whose callbacks set the matching flag and redraw that row. The complete button shows a loading
 * dialog. Depending on locationGranted, it either has HttpManager decode a location or first reads
 * the last known location.
 */
package com.lanrebex.hoya.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.lanrebex.easypermission.ActivityTracker;
import com.lanrebex.easypermission.EmptyPermissionMarker;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.listener.LocationDecoderListener;

import androidx.core.app.NotificationManagerCompat;

public class GrantPermissionActivity extends BaseActivity {
    @BindView(R.id.tv_grant_permission_title)
    public TextView tvGrantPermissionTitle;
    @BindView(R.id.tv_flag_notification_permission_not_granted)
    public TextView tvFlagNotificationPermissionNotGranted;
    @BindView(R.id.rl_flag_notification_permission_granted)
    public RelativeLayout rlFlagNotificationPermissionGranted;
    @BindView(R.id.tv_flag_location_permission_not_granted)
    public TextView tvFlagLocationPermissionNotGranted;
    @BindView(R.id.rl_flag_location_permission_granted)
    public RelativeLayout rlFlagLocationPermissionGranted;

    /**
     * Written by onResume and by the notification request callback. Read by
     * updateNotificationStatus and the notification row click.
     */
    public boolean notificationGranted;
    /**
     * Set in init from the first two location permissions, and later from a location request
     * result. It also chooses the branch taken by the complete button.
     */
    public boolean locationGranted;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_grant_permission;
    }

    @Override
    public final void init() {
        applyTitleFont(tvGrantPermissionTitle);

        new EmptyPermissionMarker();
        ActivityTracker tracker = ActivityTracker.getInstance();
        // Stays true only if both checked permissions are granted; the first denied one ends the
        // loop.
        boolean isFirstLocationGranted = true;
        //检查前两个定位权限是否都已授予
        for (int i = 0; i < 2; i++) {
            String permission = locationPermissions[i];
            // The check runs against the activity that ActivityTracker reports as current. A
            // missing or cleared reference ends init with a RuntimeException instead of a check.
            Activity activity = tracker.currentActivityRef != null ? tracker.currentActivityRef.get() : null;
            if (activity == null) {
                throw new RuntimeException("\u9700\u8981\u83b7\u53d6activity\uff1a\u8bf7\u5148\u5b8c\u6210\u521d\u59cb\u5316\uff1ainit(application)");
            }
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                isFirstLocationGranted = false;
                break;
            }
        }
        locationGranted = isFirstLocationGranted;
        updateLocationStatus();
    }

    @OnClick({R.id.iv_back, R.id.cl_notification_permission, R.id.cl_location_permission, R.id.tv_grant_permission_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_notification_permission: {
                // Taps on a row already marked granted do nothing.
                if(!notificationGranted) {
                    requestPermission(1);
                }
                break;
            }
            case R.id.cl_location_permission: {
                if (!locationGranted) {
                    requestPermission(2);
                }
                break;
            }
            case R.id.tv_grant_permission_complete: {
                // This dialog is static. Only the branch below dismisses it here, in
                // onLocationDecoderFinished, before starting MainActivity and closing this screen.
                LoadingDialog.show(this);
                if(!locationGranted) {
                    HttpManager.getInstance().locationDecoder(new LocationDecoderListener() {
                        @Override
                        public void onLocationDecoderFinished() {
                            LoadingDialog.dismiss();
                            startActivityAndFinish(MainActivity.class);
                        }
                    });
                }else {
                    //获取最近一次定位信息
                    FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
                    Task<Location> locationTask = fusedLocationProviderClient.getLastLocation();
                    // Passing this activity scopes the listener to it, so Play services removes it
                    // when the activity stops instead of calling back into a stopped screen.
                    locationTask.addOnCompleteListener(this,
                            new LastLocationCompleteListener(this));
                }
                break;
            }
        }
    }
    /**
     * Type 1 handles notifications and type 2 handles location; any other value does nothing.
     */
    public final void requestPermission(int type) {
        switch (type) {
            case 1: {
                //android13前不需要请求通知权限
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and later, PermissionX shows a reason dialog with allow and refuse
                    // buttons when the request is denied. It sends permanently denied cases to the
                    // app settings screen and stores allGranted as the new flag.
                    PermissionBuilder permissionRequest = PermissionX.init(this).permissions(Manifest.permission.POST_NOTIFICATIONS);
                    permissionRequest.onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getString(R.string.string_request_permission_tips), getString(R.string.string_request_permission_allow), getString(R.string.string_request_permission_refuse)));
                    permissionRequest.onForwardToSettings((scope, deniedList) -> GrantPermissionActivity.openAppSettings(GrantPermissionActivity.this));
                    permissionRequest.request((allGranted, grantedList, deniedList) -> {
                        notificationGranted = allGranted;
                        updateNotificationStatus();
                    });
                }else {
                    // Below API 33 there is no runtime notification permission to request, so a
                    // non-cancelable dialog asks the user instead. The allow action is left to
                    // PermissionDialogClickListener, and the refuse button only closes the dialog.
                    // The flag is not changed here; onResume reads the real state when the user
                    // returns.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getString(R.string.string_request_permission_tips));
                    builder.setPositiveButton(getString(R.string.string_request_permission_allow), new PermissionDialogClickListener(this));
                    builder.setNegativeButton(getString(R.string.string_request_permission_refuse), null);
                    builder.setCancelable(false);
                    builder.show();
                }
                break;
            }
            case 2: {
                PermissionBuilder permissionRequest = PermissionX.init(this).permissions(locationPermissions);
                permissionRequest.onForwardToSettings((scope, deniedList) -> GrantPermissionActivity.openAppSettings(GrantPermissionActivity.this));
                // locationGranted becomes true only when every requested location permission is
                // granted. If one is denied, it stays false even when the others were granted.
                permissionRequest.request((allGranted, grantedList, deniedList) -> {
                    locationGranted = allGranted;
                    updateLocationStatus();
                });
                break;
            }
        }
    }

    /**
     * Opens this app's system details page through a "package:" URI built from the activity's
     * package name. Both permission flows use it when the user must enable a permission by hand.
     */
    public static void openAppSettings(GrantPermissionActivity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * After each call exactly one of the two location row views is visible, matching
     * locationGranted.
     */
    public final void updateLocationStatus() {
        if(locationGranted) {
            tvFlagLocationPermissionNotGranted.setVisibility(View.GONE);
            rlFlagLocationPermissionGranted.setVisibility(View.VISIBLE);
        }else {
            rlFlagLocationPermissionGranted.setVisibility(View.GONE);
            tvFlagLocationPermissionNotGranted.setVisibility(View.VISIBLE);
        }
    }
    /**
     * After each call exactly one of the two notification row views is visible, matching
     * notificationGranted.
     */
    public final void updateNotificationStatus() {
        if(notificationGranted) {
            tvFlagNotificationPermissionNotGranted.setVisibility(View.GONE);
            rlFlagNotificationPermissionGranted.setVisibility(View.VISIBLE);
        }else {
            rlFlagNotificationPermissionGranted.setVisibility(View.GONE);
            tvFlagNotificationPermissionNotGranted.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        //每次回到页面时重新检查通知权限
        notificationGranted = NotificationManagerCompat.from(this).areNotificationsEnabled();
        updateNotificationStatus();
    }
}
