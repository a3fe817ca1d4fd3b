/*
 * Shows the two membership cards, Plus first and Gold second, in a ViewPager built from the
 * launching intent's extras. It lists the Plus benefit rows from three parallel resource arrays in
 * a RecyclerView. Selecting a page swaps the lower section and the button text and records the
 * page in currentPage. The bottom button reads currentPage to choose which analytics event to log
 * and which dialog to open. Both dialogs receive purchaseListener, which starts a subscription
 * purchase through PaymentManager. Billing is initialized in init and its connection is ended in
 * onDestroy.
 */
package com.lanrebex.hoya.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.PlusItemAdapter;
import com.lanrebex.hoya.adapter.PremiumMemberCardPagerAdapter;
import com.lanrebex.hoya.bean.PremiumMemberCardBean;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.dialog.PremiumMemberItem;
import com.lanrebex.hoya.payment.BillingManager;
import com.lanrebex.hoya.payment.PaymentManager;
import com.lanrebex.hoya.utils.GeneralUtil;
import analytics.AnalyticsTracker;
import callbacks.PaymentCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PremiumMemberActivity extends BaseActivity {

    @BindView(R.id.tv_premium_member_title)
    public TextView tvPremiumMemberTitle;
    @BindView(R.id.vp_premium_member_vip_card)
    public ViewPager vpPremiumMemberVipCard; //卡片滑动
    @BindView(R.id.nsv_plus_vip_layout)
    public NestedScrollView nsvPlusVipLayout;
    @BindView(R.id.rv_plus_list)
    public RecyclerView rvPlusList; //详细内容
    @BindView(R.id.ll_gold_vip_layout)
    public LinearLayout llGoldVipLayout;
    @BindView(R.id.tv_premium_member_button)
    public TextView tvPremiumMemberButton; //按钮

    /**
     * Always holds exactly two cards after init, and the list index equals the ViewPager position
     * that onPageSelected and onViewClicked switch on.
     */
    public ArrayList<PremiumMemberCardBean> memberCards;
    public ArrayList<PremiumMemberItem> introItems;

    /**
     * Falls back to 0 when the extra is absent, the same default used for whoLikesMeExpireTime.
     */
    public long vipExpireTime;//Plus会员的过期时间
    public long whoLikesMeExpireTime;//谁喜欢我的过期时间
    public String photoUrl;//头像
    public boolean plusVip;//Plus会员
    public boolean goldVip;//谁喜欢我
    /**
     * ViewPager calls onPageSelected only when the page changes, so this starts at 0 to match the
     * first page, which is shown without a callback.
     */
    public int currentPage = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_premium_member;
    }

    @Override
    public final void init() {
        applyTitleFont(tvPremiumMemberTitle);
        // Paired with endConnection() in onDestroy, so each initialize has exactly one endConnection for this
        // activity.
        BillingManager.getInstance().initialize(this);
        memberCards = new ArrayList<>();
        introItems = new ArrayList<>();

        // Precondition: the intent must carry an extras bundle, because getExtras returns null
        // otherwise and the reads below dereference it directly; a missing individual key falls
        // back to the default given.
        Bundle bundle = getIntent().getExtras();
        photoUrl = bundle.getString("photo", "");
        vipExpireTime = bundle.getLong("vipExpire", 0);
        plusVip = bundle.getBoolean("isPlusVip", false);
        whoLikesMeExpireTime = bundle.getLong("whoLikesMeExpire", 0);
        goldVip = bundle.getBoolean("isGoldVip", false);

        Map<String, String> map = new HashMap<>();
        // Reports "1" when the user is a Plus member and "0" otherwise, for example isPlusVip=true
        // gives Vip=1.
        map.put("Vip", plusVip ? "1" : "0");
        AnalyticsTracker.logEvent(AnalyticsKey.Open_Premium_Member, map);

        String plusTitle = getString(R.string.string_premium_member_plus_card_title);
        String plusTitleDesc = getString(R.string.string_premium_member_plus_card_desc);
        String goldTitle = getString(R.string.string_premium_member_gold_card_title);
        String goldTitleDesc = getString(R.string.string_premium_member_gold_card_desc);
        // The add order fixes the page order: Plus is page 0 and Gold is page 1. Both cards show
        // the same photo but carry their own status and expiry.
        memberCards.add(new PremiumMemberCardBean(plusTitle, plusTitleDesc, photoUrl, plusVip, vipExpireTime));
        memberCards.add(new PremiumMemberCardBean(goldTitle, goldTitleDesc, photoUrl, goldVip, whoLikesMeExpireTime));
        vpPremiumMemberVipCard.setPageMargin(GeneralUtil.dp2px(this, 8));
        PremiumMemberCardPagerAdapter premiumMemberCardPagerAdapter = new PremiumMemberCardPagerAdapter(this, memberCards);
        vpPremiumMemberVipCard.setAdapter(premiumMemberCardPagerAdapter);

        // The loop length comes from titleList, so the desc and icon arrays need at least as many
        // entries. An icon slot with no resource gives the default -1.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.premium_member_plus_item_icon);
        String[] titleList = getResources().getStringArray(R.array.vip_dialog_introduce_title);
        String[] descList = getResources().getStringArray(R.array.vip_dialog_introduce_desc);
        for (int index = 0; index < titleList.length; index++) {
            String title = titleList[index];
            String desc = descList[index];
            int resId = typedArray.getResourceId(index, -1);
            PremiumMemberItem plusItemBean = new PremiumMemberItem(resId, title, desc);
            introItems.add(plusItemBean);
        }
        // A TypedArray must be recycled once it has been read, and it must not be used after this
        // point.
        typedArray.recycle();
        // Turned off so the list scrolls together with its enclosing NestedScrollView rather than
        // on its own.
        rvPlusList.setNestedScrollingEnabled(false);
        rvPlusList.setLayoutManager(new LinearLayoutManager(this));
        PlusItemAdapter plusItemAdapter = new PlusItemAdapter(R.layout.layout_premium_member_item);
        rvPlusList.setAdapter(plusItemAdapter);
        plusItemAdapter.setList(introItems);

        vpPremiumMemberVipCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The adapter has only two cards, so only positions 0 and 1 occur. Page 0 shows
                // the Plus scroll view and page 1 shows the Gold layout, and each case hides the
                // other so exactly one is visible.
                switch (position) {
                    case 0:
                        llGoldVipLayout.setVisibility(View.GONE);
                        nsvPlusVipLayout.setVisibility(View.VISIBLE);
                        tvPremiumMemberButton.setText(getString(R.string.string_premium_member_button_plus_text));
                        break;
                    case 1:
                        nsvPlusVipLayout.setVisibility(View.GONE);
                        llGoldVipLayout.setVisibility(View.VISIBLE);
                        tvPremiumMemberButton.setText(getString(R.string.string_premium_member_button_gold_text));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * The dialogs call this with the chosen sku and the two source tags, and each call starts a
     * new purchase of type "subs", the subscription purchase type, bound to this activity.
     */
    public PaymentCallback purchaseListener = (sku, primarySource, secondarySource) -> {
        PaymentManager instance = PaymentManager.getInstance(PremiumMemberActivity.this);
        String type = "subs";
        PremiumPaymentNoopListener paymentNoopListener = new PremiumPaymentNoopListener(PremiumMemberActivity.this);
        instance.startPurchase(PremiumMemberActivity.this, type, sku, primarySource, secondarySource, paymentNoopListener);
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends the billing connection opened in init, after the framework's own teardown has run.
        BillingManager.getInstance().endConnection();
    }

    @OnClick({R.id.iv_back, R.id.tv_premium_member_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_premium_member_button:
                Map<String, String> map = new HashMap<>();
                // Page 0 logs Show_Premium_Member with Source only and opens the internal dialog.
                // Page 1 logs Show_Who_Likes_Me with Vip and Source=Others and opens the prompt
                // dialog. Both dialogs get the same purchaseListener.
                switch (currentPage) {
                    case 0:
                        map.put("Source", "Premium_Member");
                        AnalyticsTracker.logEvent(AnalyticsKey.Show_Premium_Member, map);
                        DialogLauncher.showInternalDialog(this, 0, purchaseListener);
                        break;
                    case 1:
                        map.put("Vip", plusVip ? "1" : "0");
                        map.put("Source", "Others");
                        AnalyticsTracker.logEvent(AnalyticsKey.Show_Who_Likes_Me, map);
                        DialogLauncher.showPremiumPromptDialog(this, 0, purchaseListener);
                        break;
                }
                break;
        }
    }
}
