/*
 * Shows a cursor-paged list of HMU entries in a two-column staggered grid, filtered by the match
 * settings stored in SPUtil, with pull-to-refresh, load-more, a first-time tips panel and a
 * Snapchat shortcut. initViews wires the list and listeners, logs the open event with the user's
 * Vip flag, clears pageKey and calls loadHmuList. pageKey is the shared paging state: null means
 * the first page, and the response handler uses it to choose between replacing and appending.
 * Every successful response replaces it with the key the server returned. The tips panel's button
 * is handled in onViewClicked.
 */
package com.lanrebex.hoya.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.activity.SetSnapchatActivity;
import com.lanrebex.hoya.adapter.HmuAdapter;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customdecoration.DpSpacingItemDecoration;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.HmuInfo;
import com.lanrebex.hoya.net.listener.GetHmuListListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import analytics.AnalyticsTracker;

import callbacks.PaymentCallback;

import java.util.HashMap;
import java.util.List;

public class HmuFragment extends BaseFragment {

    @BindView(R.id.srl_hmu_refresh)
    public SmartRefreshLayout srlHmuRefresh;
    @BindView(R.id.tv_hmu_title)
    public TextView tvHmuTitle;
    @BindView(R.id.rv_hmu_list)
    public ShimmerRecyclerView rvHmuList;
    @BindView(R.id.ll_hmu_first_tips_layout)
    public LinearLayout llHmuFirstTipsLayout;
    @BindView(R.id.ll_hmu_list_empty)
    public LinearLayout llHmuListEmpty;
    public HmuAdapter adapter;
    /**
     * Paging key sent with each request; null asks for the first page, and only successful
     * responses replace it.
     */
    public List<Object> pageKey;

    /**
     * Resizes only LinearLayout views to two thirds of the screen width, rounded to nearest: 1080
     * px gives 720.5, truncated to 720. The params object is changed in place, and inst must be
     * attached to an activity.
     */
    public static void setTwoThirdsScreenWidth(HmuFragment inst, View view) {
        if (view instanceof LinearLayout) {
            // 获取屏幕宽度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            inst.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // 设置宽度为三分之二屏幕宽度
            int targetWidth = (int) (displayMetrics.widthPixels / 1.5f + 0.5);
            // 获取布局参数
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = targetWidth;
        }
    }

    @Override
    public final void initViews() {
        setDrukFont(tvHmuTitle);
        // The tips panel is only made visible here; onViewClicked hides it and turns off the
        // stored setting read by isShowHmuDialog.
        if (SPUtil.getInstance().isShowHmuDialog()) {
            llHmuFirstTipsLayout.setVisibility(View.VISIBLE);
        }
        srlHmuRefresh.setDisableContentWhenRefresh(true);
        srlHmuRefresh.setDisableContentWhenLoading(true);
        srlHmuRefresh.setOnRefreshLoadMoreListener(new HmuRefreshCallback(this));
        rvHmuList.addItemDecoration(new DpSpacingItemDecoration(getContext(), 10));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvHmuList.setLayoutManager(layoutManager);
        rvHmuList.setItemAnimator(null);
        rvHmuList.setHasFixedSize(true);
        adapter = new HmuAdapter(R.layout.layout_hmu_list_item);
        rvHmuList.setAdapter(adapter);
        rvHmuList.showShimmer();
        HmuShimmerHook itemViewBinder = new HmuShimmerHook(this);
        rvHmuList.setBindViewHolderPlugin(itemViewBinder);

        // Child clicks are reported only for views registered here, so the button layout must be
        // added for HmuSnapchatClickListener to fire.
        adapter.addChildClickViewIds(R.id.rl_hum_item_button_layout);
        adapter.setOnItemChildClickListener(new HmuSnapchatClickListener(this));
        // Read once; the item click listener receives this value, and the open event records it as
        // 1 or 0.
        boolean vipUser = SPUtil.getInstance().getIsPlusVipUser();
        adapter.setOnItemClickListener(new HmuItemClickListener(this, vipUser));

        // 添加埋点
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Vip", vipUser ? "1" : "0");
        AnalyticsTracker.logEventWithParams(AnalyticsKey.Open_HMU_List, properties);
        // Cleared before the load so that the response is treated as the first page.
        pageKey = null;
        loadHmuList(true);
    }

    /**
     * isRefreshing hides the empty view and shows the shimmer before the request, and schedules
     * HmuRecyclerRefreshTask 500 ms after the response, whether it succeeded or failed.
     */
    public final void loadHmuList(final boolean isRefreshing) {
        if (isRefreshing) {
            llHmuListEmpty.setVisibility(View.GONE);
            rvHmuList.showShimmer();
        }
        // Filters are read from SPUtil on each call, so changed match settings apply to the next
        // page or refresh; distance is sent as its decimal string, so 50 becomes "50".
        String gender = SPUtil.getInstance().getMatchConfigGender();
        int distance = SPUtil.getInstance().getMatchConfigDistance();
        double longitude = SPUtil.getInstance().getMatchConfigLon();
        double latitude = SPUtil.getInstance().getMatchConfigLat();
        HttpManager.getInstance().getHmuList(pageKey, gender, String.valueOf(distance), longitude, latitude, new GetHmuListListener() {
            @Override
            public void onGetHmuListSuccess(List<HmuInfo> hmuList, List<Object> newPageKey) {
                if (hmuList != null && hmuList.size() > 0) {
                    // pageKey still holds the key this request used, so null here means this
                    // response is the first page.
                    if (pageKey == null) {
                        llHmuListEmpty.setVisibility(View.GONE);
                        if (adapter != null) {
                            adapter.setNewData(hmuList);
                        }
                    } else {
                        if (adapter != null) {
                            adapter.addData(hmuList);
                        }
                    }
                } else {
                    // An empty response shows the empty view when the request key was null or an
                    // empty list, but only the null case resets the adapter; with a non-empty key
                    // nothing changes except the key below.
                    if (pageKey == null || pageKey.size() <= defaultValue) {
                        if (pageKey == null && adapter != null) {
                            adapter.setNewData(hmuList);
                        }
                        llHmuListEmpty.setVisibility(View.VISIBLE);
                    }
                }
                // Replaced on every success, even after an empty list, so the next load-more uses
                // whatever key the server sent.
                pageKey = newPageKey;
                srlHmuRefresh.finishRefresh();
                srlHmuRefresh.finishLoadMore();
                if (isRefreshing) {
                    new Handler().postDelayed(new HmuRecyclerRefreshTask(HmuFragment.this), 500L);
                }
            }

            @Override
            public void onGetHmuListFailed(String code, String msg) {
                ToastUtil.shortToast(msg);
                // pageKey is left unchanged, so a retry repeats the same request.
                if (pageKey == null || pageKey.size() <= defaultValue) {
                    llHmuListEmpty.setVisibility(View.VISIBLE);
                }
                srlHmuRefresh.finishRefresh();
                srlHmuRefresh.finishLoadMore();
                if (isRefreshing) {
                    new Handler().postDelayed(new HmuRecyclerRefreshTask(HmuFragment.this), 500L);
                }
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Returns without logging when the account is empty. Otherwise it logs a successful icon click
     * and opens the Snapchat add-friend web page for the account with an ACTION_VIEW intent.
     */
    public final void openSnapchatProfile(String snapAcc) {
        if (TextUtils.isEmpty(snapAcc)) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Result", "Success");
        properties.put("IconStyle", "0");
        AnalyticsTracker.logEventWithParams(AnalyticsKey.Click_Icon_Snapchat, properties);
        Uri uri = Uri.parse("https://www.snapchat.com/add/" + snapAcc);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @OnClick({R.id.tv_hmu_dialog_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hmu_dialog_button:
                String snapAcc = SPUtil.getInstance().getSnapchatAccount();
                // The stored setting that initViews checks is turned off whichever branch runs
                // below.
                SPUtil.getInstance().setIsShowHmuDialog(false);
                HashMap<String, String> properties = new HashMap<>();
                properties.put("Has_Snapchat", TextUtils.isEmpty(snapAcc) ? "0" : "1");
                AnalyticsTracker.logEventWithParams(AnalyticsKey.Click_HMU_Join, properties);
                // Without an account the user is sent to SetSnapchatActivity with isEdit true;
                // with one, only a toast is shown.
                if (TextUtils.isEmpty(snapAcc)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isEdit", true);
                    startActivityWithExtras(bundle, SetSnapchatActivity.class);
                } else {
                    ToastUtil.shortToast(getString(R.string.string_joined_hit_me_up));
                }
                // The panel is hidden in both branches.
                llHmuFirstTipsLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Threshold for the size checks on pageKey: a size of 0 or less counts as no key.
     */
    public static final int defaultValue = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_hmu;
    }

    /**
     * Forwards a purchase to the host activity. The host must be a MainActivity and the fragment
     * must be attached, because getActivity() is cast and used without checks.
     */
    public PaymentCallback activityCallback = new PaymentCallback() {
        @Override
        public void onPayment(String product, int oldVeriCode, int newVeriCode) {
            ((MainActivity) getActivity()).purchaseSubscription(product, oldVeriCode, newVeriCode);
        }
    };
}
