/*
 * Tag picking screen used in three modes read from the extras: the last signup step, editing
 * existing tags, and choosing tags for the discovery page. Tag groups come from the SPUtil cache
 * when present and are requested from the server on every init. Each load rebuilds one tab per
 * group and hands the groups to TagGroupAdapter, and scrolling the list keeps the selected tab in
 * step with the visible group. Confirm returns tags to the caller, updates them, or submits the
 * whole signup profile, depending on the mode. The billing connection opened in init is closed in
 * onDestroy.
 */
package com.lanrebex.hoya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import callbacks.PaymentCallback;

import com.google.android.material.tabs.TabLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.TagGroupAdapter;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.listener.ActionCallback;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.TagData;
import com.lanrebex.hoya.net.bean.TagInfo;
import com.lanrebex.hoya.net.listener.GetTagConfigListener;
import com.lanrebex.hoya.payment.BillingManager;
import com.lanrebex.hoya.payment.PaymentManager;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectTagActivity extends BaseActivity {


    /**
     * Tab and list positions share indexes, one per tag group.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    // 跳转过来的数据
    public String photo;
    public String nickName;
    public String gender;
    public String sexualOrientation;
    public String birthday;

    /**
     * With isEdit, decides whether back and confirm close the screen or continue the signup flow;
     * discovery takes precedence when both are set.
     */
    public boolean isFromDiscovery;    // 是否来自发现页面
    public boolean isEdit;             // 是否编辑状态

    @BindView(R.id.tv_select_tag_title)
    public TextView tvSelectTagTitle;

    @BindView(R.id.tl_label_tab)
    public TabLayout tlLabelTab;

    @BindView(R.id.rv_label_list)
    public RecyclerView rvLabelList;

    public LinearLayoutManager linearLayoutManager;

    public TagGroupAdapter tagAdapter;

    // 根据跳转过来的数据，进行选中标签处理
    public ArrayList<TagInfo> selectedTags;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_tag;
    }

    @Override
    public final void init() {
        // 设置字体
        applyTitleFont(tvSelectTagTitle);
        // 内购服务初始化
        BillingManager.getInstance().initialize(this);
        // 接受从选择生日页面跳转过来的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isEdit = bundle.getBoolean("isEdit", false);
            // Null unless the caller passed a list; when set, showTags hands it to the adapter as
            // the current selection.
            selectedTags = bundle.getParcelableArrayList("selectedTagList");
            photo = bundle.getString("photo");
            nickName = bundle.getString("nickName");
            gender = bundle.getString("gender");
            sexualOrientation = bundle.getString("sexualOrientation");
            birthday = bundle.getString("birthday");
            isFromDiscovery = bundle.getBoolean("isFromDiscovery", false);
        }
        // 初始化标签列表
        linearLayoutManager = new LinearLayoutManager(this);
        rvLabelList.setLayoutManager(linearLayoutManager);
        // 初始化标签列表适配器
        tagAdapter = new TagGroupAdapter(this, isFromDiscovery, paymentListener);
        rvLabelList.setAdapter(tagAdapter);
        // 从本地中读取 tag 配置数据
        List<TagData> tagDataList = SPUtil.getInstance().getLocalTagData();
        // The loading dialog appears only without a cache; with one, cached tags show at once and
        // are rebuilt when the server answers.
        if (null != tagDataList && tagDataList.size() > 0) {
            // 显示tag列表
            showTags(tagDataList);
        } else {
            LoadingDialog.show(this);
        }
        // 获取在线 tag配置
        HttpManager.getInstance().getTagConfig(tagConfigListener);

        // 监听 tag列表切换 - tab
        rvLabelList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 获取第一个出现在界面中的子项和最后一个完全显示在界面中的子项的位置
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int firstFullItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastFullItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                // 根据第一个完全可见和最后完全可见进行显示切换
                if (firstFullItemPosition == 0) {
                    tlLabelTab.setScrollPosition(firstFullItemPosition, 0f, true);
                    tlLabelTab.getTabAt(firstFullItemPosition).select();
                } else if (lastFullItemPosition == (linearLayoutManager.getItemCount() - 1)) {
                    tlLabelTab.setScrollPosition(lastFullItemPosition, 0f, true);
                    tlLabelTab.getTabAt(lastFullItemPosition).select();
                } else {
                    // Otherwise the group at the top, even if partly hidden, names the tab.
                    tlLabelTab.setScrollPosition(firstItemPosition, 0f, true);
                    tlLabelTab.getTabAt(firstItemPosition).select();
                }
            }
        });
    }

    /**
     * 显示标签数据
     */
    public final void showTags(List<TagData> tagDataList) {
        // 设置 tab
        tlLabelTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tlLabelTab.removeAllTabs();
        for (TagData tagData : tagDataList) {
            TabLayout.Tab tab = tlLabelTab.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);
            TextView tabTitle = view.findViewById(R.id.tv_custom_tab_title);
            tabTitle.setText(tagData.getTagGroupName());
            tab.setCustomView(view);
            tlLabelTab.addTab(tab);
        }
        // tab切换监听器
        tlLabelTab.clearOnTabSelectedListeners();
        tlLabelTab.addOnTabSelectedListener(new SelectTagTabSelectedListener(this));

        // 设置默认选中tab
        tlLabelTab.getTabAt(DEFAULT_TAB_INDEX + 1).select();
        tlLabelTab.getTabAt(DEFAULT_TAB_INDEX).select();
        if (tagAdapter != null) {
            tagAdapter.tagGroups.clear();
            tagAdapter.tagGroups = tagDataList;
            if (selectedTags != null) {
                // The adapter's selection is replaced only when the caller supplied one.
                tagAdapter.selectedTags = selectedTags;
            }
            tagAdapter.notifyDataSetChanged();
        }
        // Dismisses the dialog whether or not this load showed it.
        LoadingDialog.dismiss();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 速毁内购服务
        BillingManager.getInstance().endConnection();
    }

    @OnClick({R.id.iv_back, R.id.tv_select_tag_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Discovery and edit modes were opened on top of a caller, so back just closes
                // this screen.
                if (isFromDiscovery || isEdit) {
                    finish();
                } else {
                    // 跳转到设置生日页面
                    navigateToBirthday();
                }
                break;
            case R.id.tv_select_tag_confirm:
                if (isFromDiscovery) {
                    // 返回给发现页
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("tagList", tagAdapter.selectedTags);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    // Returns the chosen tags to the opener as the activity result before closing.
                    setResult(12222, intent);
                    finish();
                } else {
                    if (isEdit) {
                        // Edit mode sends only the tags; what happens on reply is left to
                        // SelectTagUserInfoListener.
                        LoadingDialog.show(this);
                        // 获取选中标签数据
                        ArrayList tagList = tagAdapter.getSelectedTags();
                        // 更新标签数据
                        HttpManager.getInstance().updateTags(tagList, new SelectTagUserInfoListener(this));
                    } else {
                        // 获取选中标签数据
                        ArrayList tagList = tagAdapter.getSelectedTags();
                        // 提交用户数据
                        HttpManager.getInstance().setUserInfo(gender, nickName, birthday, tagList,
                                photo, sexualOrientation, new SelectTagSignListener(this));
                    }
                }
                break;
        }
    }

    // 获取标签配置接口回调
    public GetTagConfigListener tagConfigListener = new GetTagConfigListener() {

        @Override
        public void onGetTagConfigSuccess(List<TagData> tagDataList) {
            // 保存到本地
            SPUtil.getInstance().setLocalTagData(tagDataList);
            // 显示tag列表
            showTags(tagDataList);
        }

        @Override
        public void onGetTagConfigFailed(String code, String message) {
            // The dialog is closed here because showTags, which would close it, is not reached.
            LoadingDialog.dismiss();
            ToastUtil.shortToast(message);
        }
    };

    // 回调监听，进入填写 Snapchat 页面
    public ActionCallback snapchatListener = new ActionCallback() {

        @Override
        public void onSuccess() {
            // Both outcomes lead to the Snapchat screen and close this one.
            onFailure();
        }

        @Override
        public void onFailure() {
            // 跳转到填写Snapchat页面
            startActivityAndFinish(SetSnapchatActivity.class);
        }
    };

    // 购买事件监听器
    public PaymentCallback paymentListener = new PaymentCallback() {

        @Override
        public void onPayment(String skuId, int vipType, int userActionType) {
            // Called by the adapter; "subs" asks the billing layer for a subscription purchase,
            // and SelectTagPaymentListener receives the outcome.
            PaymentManager.getInstance(SelectTagActivity.this).startPurchase(SelectTagActivity.this,
                    "subs", skuId, vipType,
                    userActionType, new SelectTagPaymentListener(SelectTagActivity.this));
        }
    };

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same branching as the back arrow, and true is returned so the default back handling
            // does not also run.
            if (isFromDiscovery || isEdit) {
                finish();
            } else {
                // 跳转到设置生日页面
                navigateToBirthday();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 跳转到设置生日页面
    public final void navigateToBirthday() {
        // Sends only photo, nickName and gender; sexualOrientation and birthday are not passed
        // back.
        Bundle bundle = new Bundle();
        bundle.putString("photo", photo);
        bundle.putString("nickName", nickName);
        bundle.putString("gender", gender);
        startActivityWithExtras(bundle, SetBirthdayActivity.class);
    }
}
