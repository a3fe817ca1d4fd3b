package com.lanrebex.hoya.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import androidx.core.app.NotificationManagerCompat;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.CustomRadioGroup;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.fragment.BaseFragment;
import com.lanrebex.hoya.fragment.ExploreFragment;
import com.lanrebex.hoya.fragment.HmuFragment;
import com.lanrebex.hoya.fragment.MatchFragment;
import com.lanrebex.hoya.fragment.MessageFragment;
import com.lanrebex.hoya.fragment.MineFragment;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.payment.BillingManager;
import com.lanrebex.hoya.payment.PaymentManager;
import com.lanrebex.hoya.payment.ProductDetailsListener;
import com.lanrebex.hoya.payment.ProductQueryCallback;
import com.lanrebex.hoya.utils.BrandUtil;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.rg_main_tab)
    public CustomRadioGroup rgMainTab;

    @BindView(R.id.rb_tab_match)
    public RadioButton rbTabMatch;

    @BindView(R.id.tv_unread_num)
    public TextView tvUnreadNum;

    @BindView(R.id.tv_message_unread_num)
    public TextView tvMessageUnreadNum;

    @BindView(R.id.mine_unread_dot)
    public View mineUnreadDot;

    public MatchFragment matchFragment;
    public ExploreFragment exploreFragment;
    public HmuFragment hmuFragment;
    public MessageFragment messageFragment;
    public MineFragment mineFragment;

    public Fragment currentFragment;
    public FragmentManager fragmentManager;

    public boolean firstResume = true;
    public boolean showMineDot = true;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    public static void openAppSettings(MainActivity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    @Override
    public final void init() {
        BillingManager.getInstance().initialize(this);
        int appStartCount = SPUtil.getInstance().getAppStartCount();
        boolean isVipUser = SPUtil.getInstance().getIsPlusVipUser();
        if (appStartCount == 3 && !isVipUser) {
            DialogLauncher.showUpgradeMemberDialog(this, (productId, sourceType, identifyTimes) -> purchaseSubscription(productId, sourceType, identifyTimes));
        }
        SPUtil.getInstance().setAppStartCount(appStartCount + 1);
        fragmentManager = getSupportFragmentManager();

        matchFragment = new MatchFragment();
        exploreFragment = new ExploreFragment();
        hmuFragment = new HmuFragment();
        messageFragment = new MessageFragment();
        mineFragment = new MineFragment();

        PermissionBuilder permissionRequest = PermissionX.init(this).permissions(storagePermissions);
        permissionRequest.onExplainRequestReason((explainReasonScope, deniedList) -> {
            explainReasonScope.showRequestReasonDialog(deniedList,
                    getString(R.string.string_request_permission_tips),
                    getString(R.string.string_request_permission_allow),
                    getString(R.string.string_request_permission_refuse));
        });
        permissionRequest.request(new RequestCallback() {
            @Override
            public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                boolean isCoarseLocation = grantedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION);
                boolean isFineLocation = grantedList.contains(Manifest.permission.ACCESS_FINE_LOCATION);
                if (isCoarseLocation || isFineLocation) {
                    FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(MainActivity.this);
                    fusedLocationProviderClient.getLastLocation()
                            .addOnCompleteListener(MainActivity.this, new LocationCompleteListener(MainActivity.this));
                } else {
                    HttpManager.getInstance().locationDecoder(new MainLocationDecoderListener(MainActivity.this));
                }
                // PermissionX drops a request made while another is open (this one closes after its callback), so
                // notifications are asked once it has.
                rgMainTab.post(MainActivity.this::requestNotificationPermission);
            }
        });

        rgMainTab.setOnCheckedChangeListener(tabId -> {
            switch (tabId) {
                case R.id.rb_tab_match:
                    switchFragment(matchFragment, "matchFragment").commit();
                    break;
                case R.id.rb_tab_explore:
                    switchFragment(exploreFragment, "exploreFragment").commit();
                    break;
                case R.id.rb_tab_hmu:
                    switchFragment(hmuFragment, "hmuFragment").commit();
                    break;
                case R.id.rb_tab_message:
                    switchFragment(messageFragment, "messageFragment").commit();
                    break;
                case R.id.rb_tab_me:
                    mineUnreadDot.setVisibility(View.GONE);
                    showMineDot = false;
                    switchFragment(mineFragment, "mineFragment").commit();
                    break;
            }
        });

        if (BrandUtil.isGoogleServiceSupport()) {
            com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new FcmTokenCompleteListener(this));
        }
    }

    public final void requestNotificationPermission() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionBuilder notificationRequest = PermissionX.init(this)
                        .permissions(Manifest.permission.POST_NOTIFICATIONS);
                notificationRequest.onExplainRequestReason((explainReasonScope, deniedList) -> {
                    explainReasonScope.showRequestReasonDialog(deniedList,
                            getString(R.string.string_request_permission_tips),
                            getString(R.string.string_request_permission_allow),
                            getString(R.string.string_request_permission_refuse));
                });
                notificationRequest.onForwardToSettings((scope, deniedList) -> openAppSettings(MainActivity.this));
                notificationRequest.request((allGranted, grantedList, deniedList) -> {
                });
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.string_request_permission_tips));
                builder.setPositiveButton(getString(R.string.string_request_permission_allow), new MainDialogClickListener(this));
                builder.setNegativeButton(getString(R.string.string_request_permission_refuse), null);
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void billingConnectSuccess(String message) {

        Log.d("Hero", "billingConnectSuccess message ==>" + message);

        if ("billingConnectSuccess".equals(message)) {
            List<String> productIdList = new ArrayList<>();
            productIdList.add("1_month_hoyaplus_subscription");
            productIdList.add("3_months_hoyaplus_subscription");
            productIdList.add("12_months_hoyaplus_subscription");
            productIdList.add("1_month_hoyagold_subscription");
            productIdList.add("3_months_hoyagold_subscription");
            productIdList.add("12_months_hoyagold_subscription");

            // make sure the payment manager instance exists
            PaymentManager.getInstance(this);
            ProductQueryCallback callback = new ProductQueryCallback() {
                @Override
                public void onProductsUnavailable() {

                }

                @Override
                public void onProductsLoaded() {

                }
            };

            // get Product details
            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            for (String productId : productIdList) {
                productList.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build());
            }
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build();
            BillingManager.getInstance().billingClient.queryProductDetailsAsync(params, new ProductDetailsListener(callback));
        }
    }
    public final void updateUnreadNum(int unreadNum) {
        if (unreadNum > 99) {
            mineUnreadDot.setVisibility(View.GONE);
            tvUnreadNum.setVisibility(View.VISIBLE);
            tvUnreadNum.setText(getString(R.string.string_max_unread_num));
        } else if (unreadNum > 0) {
            mineUnreadDot.setVisibility(View.GONE);
            tvUnreadNum.setVisibility(View.VISIBLE);
            tvUnreadNum.setText(String.valueOf(unreadNum));
        } else {
            tvUnreadNum.setVisibility(View.GONE);
            if (showMineDot) {
                mineUnreadDot.setVisibility(View.VISIBLE);
            } else {
                mineUnreadDot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        BillingManager.getInstance().endConnection();
    }

    /**
     * 重写系统的back键
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (HoyaApp.activities != null && HoyaApp.activities.size() > 0) {
                for (Activity activity : HoyaApp.activities) {
                    if (!(activity instanceof MainActivity)) {
                        activity.finish();
                    }
                }
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            rbTabMatch.setChecked(true);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void purchaseSubscription(String subId, int sourceType, int identifyTimes) {
        PaymentManager.getInstance(this).startPurchase(this, BillingClient.ProductType.SUBS, subId, sourceType, identifyTimes, new MainPaymentCallback(this));
    }

    public final FragmentTransaction switchFragment(BaseFragment targetFragment, String targetFragmentTag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!targetFragment.isAdded()) {
            if(currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fragment_container, targetFragment, targetFragmentTag);
        } else {
            transaction.hide(currentFragment);
            transaction.show(targetFragment);
        }

        currentFragment = targetFragment;
        return transaction;
    }
}
