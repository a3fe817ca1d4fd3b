/*
 * Renders the signed-in user's own profile page: avatar, verification and VIP badges, profile
 * completeness, follow, follower, like, visitor and post counts, and a two-tab pager of likes and
 * visitors. initViews builds the tabs, pager and listeners, then draws whatever profile is cached
 * in SPUtil. onResume and the pull-to-refresh listener call requestUserInfo, whose reply reaches
 * updateUserInfo through MineUserInfoListener. updateUserInfo redraws the page and saves the
 * profile fields back to SPUtil. It also stores the VIP, verification and unread values in fields
 * that the click handler, the verification photo upload and the payment callback read later.
 */
package com.lanrebex.hoya.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.FollowListActivity;
import com.lanrebex.hoya.activity.LikeMeListActivity;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.activity.MyProfileActivity;
import com.lanrebex.hoya.activity.PostListActivity;
import com.lanrebex.hoya.activity.PremiumMemberActivity;
import com.lanrebex.hoya.activity.SettingsActivity;
import com.lanrebex.hoya.activity.VisitorsActivity;
import com.lanrebex.hoya.adapter.TabPagerAdapter;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.config.GenderEnum;
import com.lanrebex.hoya.customview.RingCircleView;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.dialog.VipDialog2;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.TagInfo;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.bean.VideoBean;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.payment.PaymentManager;
import com.lanrebex.hoya.utils.GeneralUtil;
import com.lanrebex.hoya.utils.S3Util;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.TimeUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import analytics.AnalyticsTracker;
import callbacks.ItemSelectionListener;
import callbacks.PaymentCallback;
import com.github.penfeizhou.animation.apng.APNGDrawable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.iv_mine_photo)
    public ImageView ivMinePhoto;
    @BindView(R.id.iv_mine_verified_flag)
    public ImageView ivMineVerifiedFlag;
    @BindView(R.id.iv_mine_vip_flag)
    public ImageView ivMineVipFlag;
    @BindView(R.id.abl_mine_appbar)
    public AppBarLayout ablMineAppbar;
    @BindView(R.id.cl_mine_vip_tips)
    public ConstraintLayout clMineVipTips;
    @BindView(R.id.rcv_information_perfection_progress)
    public RingCircleView rcvInformationPerfectionProgress;
    @BindView(R.id.rl_mine_unlock_button_layout)
    public RelativeLayout rlMineUnlockButtonLayout;
    @BindView(R.id.srl_mine_refresh)
    public SmartRefreshLayout srlMineRefresh;
    @BindView(R.id.tl_mine_tab)
    public TabLayout tlMineTab;
    @BindView(R.id.tv_mine_follow_num)
    public TextView tvMineFollowNum;
    @BindView(R.id.tv_mine_follower_num)
    public TextView tvMineFollowerNum;
    @BindView(R.id.tv_mine_follower_unread)
    public TextView tvMineFollowerUnread;
    @BindView(R.id.tv_mine_information_perfection)
    public TextView tvMineInformationPerfection;
    @BindView(R.id.tv_mine_like_num)
    public TextView tvMineLikeNum;
    @BindView(R.id.tv_mine_like_unread)
    public TextView tvMineLikeUnread;
    @BindView(R.id.tv_mine_nickname)
    public TextView tvMineNickname;
    @BindView(R.id.tv_mine_post_num)
    public TextView tvMinePostNum;
    @BindView(R.id.tv_mine_signature)
    public TextView tvMineSignature;
    @BindView(R.id.tv_mine_title)
    public TextView tvMineTitle;
    @BindView(R.id.tv_mine_unlock_button)
    public TextView tvMineUnlockButton;
    @BindView(R.id.tv_mine_visitors_num)
    public TextView tvMineVisitorsNum;
    @BindView(R.id.tv_mine_visitors_unread)
    public TextView tvMineVisitorsUnread;
    @BindView(R.id.vp_mine_list)
    public ViewPager vpMineList;

    /**
     * Loaded from R.array.mine_list_tab_name in initViews. Index 0 labels the likes tab and index
     * 1 the visitors tab, matching the order in which the pager fragments are added.
     */
    public String[] tabNames;
    public MineLikeMeFragment likeMeFragment;
    public MineVisitorsFragment visitorsFragment;

    /**
     * Copied from the user info on each updateUserInfo. 1 shows the verified mark, 2 makes a tap
     * on the badge show the verifying toast, 3 shows the failed icon and any other value counts as
     * unverified.
     */
    public int verifiedStatus;
    public String photo;
    /**
     * Raw expiry values from the profile, kept with the VIP flags TimeUtil.isVip derives from
     * them, so the VIP screen can be opened with them as extras without another request.
     */
    public long vipExpire;
    public long whoLikesMeExpire;
    public boolean isPlusVip;
    public boolean isGoldVip;

    /**
     * Unread counts from the last profile reply. The click handler zeroes one when its list is
     * opened, and their sum is what MainActivity is given as the unread total.
     */
    public int newFollowerCount;
    public int newVisitorsCount;
    public int newLikeCount;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public final void initViews() {
        // Applies the shared display font to the title, nickname and every count label.
        setDrukFont(tvMineTitle);
        setDrukFont(tvMineNickname);
        setDrukFont(tvMineFollowNum);
        setDrukFont(tvMineFollowerNum);
        setDrukFont(tvMineVisitorsNum);
        setDrukFont(tvMineLikeNum);
        setDrukFont(tvMinePostNum);
        // The VIP badge plays an animated PNG from assets. updateUserInfo later only toggles its
        // visibility.
        ivMineVipFlag.setImageDrawable(APNGDrawable.fromAsset(getContext(),"gif/img_match_card_vip_shake.png"));
        // Starts getting the upload client that uploadVerifiedPhoto needs. It may still be null
        // when a verification photo is picked.
        initTransferUtility();
        tabNames = getResources().getStringArray(R.array.mine_list_tab_name);
        tlMineTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Each tab gets a custom view, so updateUserInfo can later find its title and unread badge
        // inside it by id.
        for (String tabName : tabNames) {
            TabLayout.Tab tab = tlMineTab.newTab();
            View customView = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_custom_mine_tab, null);
            TextView title = customView.findViewById(R.id.tv_custom_mine_tab_title);
            title.setText(tabName);
            tab.setCustomView(customView);
            tlMineTab.addTab(tab);
        }
        tlMineTab.addOnTabSelectedListener(new MineTabSelectedListener(this));
        ViewGroup.LayoutParams param = vpMineList.getLayoutParams();
        // The cast assumes the pager's parent is a FrameLayout. It gives the pager the full screen
        // height inside the scrolling app bar layout.
        FrameLayout.LayoutParams linearLayoutParams = (FrameLayout.LayoutParams) param;
        linearLayoutParams.height = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
        vpMineList.setLayoutParams(linearLayoutParams);
        // Pager page order must match tabNames and the tab indices used in updateUserInfo and the
        // unlock button: page 0 is likes and page 1 is visitors.
        ArrayList<Fragment> fragments = new ArrayList<>();
        likeMeFragment = new MineLikeMeFragment();
        fragments.add(likeMeFragment);
        visitorsFragment = new MineVisitorsFragment();
        fragments.add(visitorsFragment);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabNames);
        vpMineList.setAdapter(pagerAdapter);
        vpMineList.setOnPageChangeListener(new MinePageChangeListener(this));
        // Content is locked during a refresh, and load-more is off because the page has nothing to
        // page through.
        srlMineRefresh.setDisableContentWhenRefresh(true);
        srlMineRefresh.setDisableContentWhenLoading(true);
        srlMineRefresh.setEnableLoadMore(false);
        srlMineRefresh.setOnRefreshListener(new MineRefreshListener(this));
        ablMineAppbar.addOnOffsetChangedListener(new MineAppBarOffsetListener(this));
        // Draws the cached profile at once, so the page is filled before the network reply
        // arrives. It is skipped when nothing is cached yet.
        GetUserInfoResponse.GetUserInfoData userInfoData = SPUtil.getInstance().getUserInfoData();
        if (userInfoData != null && userInfoData.getUserInfo() != null) {
            updateUserInfo(userInfoData);
        }
        // Moving to page 1 and back to page 0 makes the page-change listener report a selection of
        // page 0. Setting 0 alone on a new pager would not report one, since 0 is already current.
        vpMineList.setCurrentItem(1);
        vpMineList.setCurrentItem(0);
    }

    /**
     * Fetches the profile for the stored uid. MineUserInfoListener handles the reply.
     */
    public final void requestUserInfo() {
        String uid = SPUtil.getInstance().getUid();
        HttpManager.getInstance().getUserInfo(uid, new MineUserInfoListener(this));
    }

    /**
     * Runs both for the cached profile and for each network reply. It first persists every profile
     * field to SPUtil, then redraws the header, counts, tab titles and badges.
     */
    public final void updateUserInfo(GetUserInfoResponse.GetUserInfoData getUserInfoData) {
        // The reply can arrive after the activity is gone. The Glide call and the MainActivity
        // cast below need a live activity.
        if (GeneralUtil.isDestroy(getActivity())) {
            return;
        }
        UserInfo userInfo = getUserInfoData.getUserInfo();
        verifiedStatus = userInfo.getVerified();
        String gender = userInfo.getGender();
        String genderText = "";
        // Any gender that is not the male value in lower case takes the "she" string.
        if (GenderEnum.GENDER_MALE.getGender().equals(gender.toLowerCase())) {
            genderText = getString(R.string.string_he);
        } else {
            genderText = getString(R.string.string_she);
        }
        String nickname = userInfo.getNickname();
        photo = userInfo.getPhoto();
        String snapchatAccount = userInfo.getSnapchat();
        List<String> imgList = userInfo.getImgList();
        List<VideoBean> videoList = userInfo.getVideoList();
        vipExpire = userInfo.getVipExpire();
        isPlusVip = TimeUtil.isVip(vipExpire);
        whoLikesMeExpire = userInfo.getWhoLikesMeExpire();
        isGoldVip = TimeUtil.isVip(whoLikesMeExpire);
        long birthday = userInfo.getBirthday();
        List<TagInfo> tagList = userInfo.getTags();
        String signature = userInfo.getSignature();
        SPUtil.getInstance().setNickname(nickname);
        SPUtil.getInstance().setUserGender(gender);
        SPUtil.getInstance().setBirthday(birthday);
        SPUtil.getInstance().setSignature(signature);
        SPUtil.getInstance().setUserVerified(verifiedStatus);
        SPUtil.getInstance().setPhoto(photo);
        SPUtil.getInstance().setSnapchatAccount(snapchatAccount);
        // The upload-more-photos tip is flagged while the profile has fewer than three photos, for
        // example true with two.
        SPUtil.getInstance().setIsShowUploadMorePhotoTips(imgList.size() < 3);
        SPUtil.getInstance().setIsPlusVipUser(isPlusVip);
        SPUtil.getInstance().setPlusVipExpire(vipExpire);
        SPUtil.getInstance().setIsGoldVipUser(isGoldVip);
        SPUtil.getInstance().setGoldVipExpire(whoLikesMeExpire);
        SPUtil.getInstance().setUserLocation(userInfo.getLocation());
        Glide.with(getActivity())
                .load(photo)
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivMinePhoto);
        tvMineNickname.setText(nickname);
        tvMineSignature.setText(signature);
        if (verifiedStatus == 1) {
            ivMineVerifiedFlag.setImageResource(R.mipmap.img_verified_mark);
        } else if (verifiedStatus == 3) {
            ivMineVerifiedFlag.setImageResource(R.mipmap.img_verified_failed_icon);
        } else {
            ivMineVerifiedFlag.setImageResource(R.mipmap.img_unverified_mark);
        }
        ivMineVipFlag.setVisibility(isPlusVip ? View.VISIBLE : View.GONE);
        // Only the status of the last video in the list counts
        boolean videoPass = false;
        for (VideoBean videoBean : videoList) {
            videoPass = videoBean.getStatusCode() == 2;
        }
        // The completeness percentage feeds both the ring and the text next to it, so they always
        // show the same number.
        int percentage = GeneralUtil.calculationInformationCompleteness(imgList.size(), videoPass, nickname, gender, birthday,
                tagList.size() > 0, signature, snapchatAccount, verifiedStatus);
        rcvInformationPerfectionProgress.setProgress(percentage);
        tvMineInformationPerfection.setText(getString(R.string.string_mine_information_perfection, percentage));
        int followCount = getUserInfoData.getFollowCount();
        tvMineFollowNum.setText(GeneralUtil.getCountString(getContext(), followCount));
        int followerCount = getUserInfoData.getFollowerCount();
        newFollowerCount = getUserInfoData.getNewFollowerCount();
        tvMineFollowerNum.setText(GeneralUtil.getCountString(getContext(), followerCount));
        tvMineFollowerUnread.setText(GeneralUtil.getUnreadNumString(getContext(), newFollowerCount));
        // Visibility is always updated, so a zero count hides a badge that still holds an older
        // number.
        tvMineFollowerUnread.setVisibility(newFollowerCount > 0 ? View.VISIBLE : View.GONE);
        int visitorsCount = getUserInfoData.getVistorsCount();
        newVisitorsCount = getUserInfoData.getNewVistorsCount();
        // The visitors tab title gets its count in parentheses only when positive. With 5 visitors
        // it reads tabNames[1] followed by "(" plus GeneralUtil's count string for 5 and ")". With
        // 0 it is the bare name.
        TabLayout.Tab visitorTab = tlMineTab.getTabAt(1);
        if (visitorTab != null) {
            View customView = visitorTab.getCustomView();
            if (customView != null) {
                TextView title = customView.findViewById(R.id.tv_custom_mine_tab_title);
                TextView unread = customView.findViewById(R.id.tv_custom_tab_unread);
                if (visitorsCount > 0) {
                    title.setText(tabNames[1] + "(" + GeneralUtil.getCountString(getContext(), visitorsCount) + ")");
                } else {
                    title.setText(tabNames[1]);
                }
                // Like the follower badge, the text is set only for a positive count, while
                // visibility follows the count either way.
                if (newVisitorsCount > 0) {
                    unread.setText(GeneralUtil.getUnreadNumString(getContext(), newVisitorsCount));
                }
                unread.setVisibility(newVisitorsCount > 0 ? View.VISIBLE : View.GONE);
            }
        }
        int likeCount = getUserInfoData.getLikeCount();
        newLikeCount = getUserInfoData.getNewLikeCount();
        // The likes tab at index 0 follows the same title and badge rules as the visitors tab
        // above.
        TabLayout.Tab likeTab = tlMineTab.getTabAt(0);
        if (likeTab != null) {
            View customView = likeTab.getCustomView();
            if (customView != null) {
                TextView title = customView.findViewById(R.id.tv_custom_mine_tab_title);
                TextView unread = customView.findViewById(R.id.tv_custom_tab_unread);
                if (likeCount > 0) {
                    title.setText(tabNames[0] + "(" + GeneralUtil.getCountString(getContext(), likeCount) + ")");
                } else {
                    title.setText(tabNames[0]);
                }
                if (newLikeCount > 0) {
                    unread.setText(GeneralUtil.getUnreadNumString(getContext(), newLikeCount));
                }
                unread.setVisibility(newLikeCount > 0 ? View.VISIBLE : View.GONE);
            }
        }
        int articleCount = getUserInfoData.getArticleCount();
        tvMinePostNum.setText(GeneralUtil.getCountString(getContext(), articleCount));
        // Assumes the host is MainActivity. The bottom-level unread total is the sum of the three
        // new counts, for example 3 followers, 2 likes and 1 visitor give 6.
        MainActivity mainActivity = (MainActivity) getActivity();
        int unreadNum = newFollowerCount + newLikeCount + newVisitorsCount;
        mainActivity.updateUnreadNum(unreadNum);
        // The VIP promotion banner shows only for users without an active plus VIP.
        clMineVipTips.setVisibility(isPlusVip ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skips the request while the fragment is hidden, so a hidden tab does not refresh on each
        // resume of its activity.
        if (!isHidden()) {
            requestUserInfo();
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        Bundle extras = new Bundle();
        switch (view.getId()) {
            case R.id.iv_mine_settings:
                startActivityByClass(SettingsActivity.class);
                break;
            case R.id.cl_mine_vip_tips:
            case R.id.iv_mine_vip_flag:
                // Passes the cached avatar and VIP values, so the VIP screen can show them without
                // fetching the profile again.
                extras.putString("photo", photo);
                extras.putLong("vipExpire", vipExpire);
                extras.putBoolean("isPlusVip", isPlusVip);
                extras.putLong("whoLikesMeExpire", whoLikesMeExpire);
                extras.putBoolean("isGoldVip", isGoldVip);
                startActivityWithExtras(extras, PremiumMemberActivity.class);
                break;
            case R.id.iv_mine_edit_info:
            case R.id.rl_mine_photo_layout:
            case R.id.tv_mine_information_perfection:
                startActivityByClass(MyProfileActivity.class);
                break;
            case R.id.iv_mine_verified_flag:
                // Verified users (1) get no action, pending ones (2) get a toast, and the rest get
                // the verification dialog. It is flagged as a retry when the last attempt failed
                // (3), and the chosen photo goes to photoSelectListener.
                if (verifiedStatus == 2) {
                    ToastUtil.shortToast(getString(R.string.string_verifing_tips));
                } else if (verifiedStatus != 1) {
                    DialogLauncher.showVerifiedDialog(getContext(), false, verifiedStatus == 3, photoSelectListener);
                }
                break;
            case R.id.rl_mine_follow:
                openFollowList(0);
                break;
            case R.id.rl_mine_follower:
                // Opening a list clears its own unread count before the total is recomputed. With
                // 3 followers, 2 likes and 1 visitor, tapping followers sends 3 to MainActivity.
                newFollowerCount = 0;
                tvMineFollowerUnread.setVisibility(View.GONE);
                MainActivity followerActivity = (MainActivity) getActivity();
                int followerRemain = newFollowerCount + newLikeCount + newVisitorsCount;
                followerActivity.updateUnreadNum(followerRemain);
                openFollowList(1);
                break;
            case R.id.rl_mine_visitors:
                newVisitorsCount = 0;
                tvMineVisitorsUnread.setVisibility(View.GONE);
                MainActivity visitorsActivity = (MainActivity) getActivity();
                int visitorRemain = newFollowerCount + newLikeCount + newVisitorsCount;
                visitorsActivity.updateUnreadNum(visitorRemain);
                startActivityByClass(VisitorsActivity.class);
                break;
            case R.id.rl_mine_like:
                newLikeCount = 0;
                tvMineLikeUnread.setVisibility(View.GONE);
                MainActivity likeActivity = (MainActivity) getActivity();
                int likeRemain = newFollowerCount + newLikeCount + newVisitorsCount;
                likeActivity.updateUnreadNum(likeRemain);
                startActivityByClass(LikeMeListActivity.class);
                HashMap<String, String> openWhoLikesProps = new HashMap<>();
                openWhoLikesProps.put("Source", "Profile");
                AnalyticsTracker.logEvent(AnalyticsKey.Open_Who_Likes_Me, openWhoLikesProps);
                break;
            case R.id.rl_mine_post:
                startActivityByClass(PostListActivity.class);
                break;
            case R.id.tv_mine_unlock_button:
                // The unlock button's action depends on the visible pager page. The likes page
                // logs the analytics event and shows the premium prompt, and the visitors page
                // shows the internal dialog. Both lead to payCallback.
                if (vpMineList.getCurrentItem() == 0) {
                    HashMap<String, String> showWhoLikesProps = new HashMap<>();
                    showWhoLikesProps.put("Vip", SPUtil.getInstance().getIsPlusVipUser() ? "1" : "0");
                    showWhoLikesProps.put("Source", "Others");
                    AnalyticsTracker.logEvent(AnalyticsKey.Show_Who_Likes_Me, showWhoLikesProps);
                    DialogLauncher.showPremiumPromptDialog(getContext(), 12, payCallback);
                } else {
                    DialogLauncher.showInternalDialog(getContext(), 3, payCallback);
                }
                break;
            // Logs the premium-member event, then opens the VIP dialog on its first option at
            // level 1 with payCallback as its purchase listener.
            case R.id.rl_mine_vip_tips_content:
                HashMap<String, String> props = new HashMap<>(java.util.Collections.singletonMap("Source",
                        "Premium_Member"));
                AnalyticsTracker.logEvent(AnalyticsKey.Show_Premium_Member, props);
                VipDialog2.VipHolder vipHolder = new VipDialog2.VipHolder(getContext());
                vipHolder.payListener = payCallback;
                vipHolder.initialIndex = 0;
                vipHolder.selectedLevel = 1;
                vipHolder.show().show();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the follow list for the current user. selectPosition 0 opens the following tab and 1
     * the followers tab, and the pronoun is the "you" string.
     */
    public final void openFollowList(int selectPosition) {
        Bundle extras = new Bundle();
        extras.putInt("selectPosition", selectPosition);
        extras.putString("pronoun", getString(R.string.string_you));
        String uid = SPUtil.getInstance().getUid();
        extras.putString("uid", uid);
        startActivityWithExtras(extras, FollowListActivity.class);
    }

    /**
     * Receives the photo chosen in the verification dialog. It shows the loading dialog before the
     * upload starts.
     */
    public ItemSelectionListener photoSelectListener = new ItemSelectionListener() {
        @Override
        public void onConfirm(String photo) {
            LoadingDialog.show(MineFragment.this.getContext());
            uploadVerifiedPhoto(photo);
        }
    };

    /**
     * Wall-clock milliseconds when the last verification upload began. It stays 0 until one
     * starts.
     */
    public long lastUploadTime = 0;

    private void uploadVerifiedPhoto(String photo) {
        // An empty path starts no upload.
        if (TextUtils.isEmpty(photo)) {
            return;
        }
        // The transfer utility is set once the STS request that initViews started succeeds. Until
        // then a pick asks for it again and shows the network error.
        if (transferUtility == null) {
            initTransferUtility();
            LoadingDialog.dismiss();
            ToastUtil.shortToast(getString(R.string.string_network_error));
            return;
        }
        lastUploadTime = System.currentTimeMillis();
        File file = new File(photo);
        // The object key is S3Util.user_photo_path, then TimeUtil.getThisData(), a slash and the
        // file name. For a file named a.jpg it ends in "/a.jpg". The same key is handed to
        // MineUploadListener so it can refer to the uploaded object.
        String key = S3Util.user_photo_path + TimeUtil.getThisData() + "/" + file.getName();
        transferUtility.upload(key, file).setTransferListener(new MineUploadListener(this, key));
    }

    /**
     * Handles a product chosen in any VIP dialog opened from this page. It starts a subscription
     * purchase through the MainActivity-bound PaymentManager, and VipStatusCallback receives the
     * result for this fragment.
     */
    public PaymentCallback payCallback = new PaymentCallback() {
        @Override
        public void onPayment(String productId, int productType, int productLevel) {
            PaymentManager pm = PaymentManager.getInstance((MainActivity) getActivity());
            pm.startPurchase((MainActivity) getActivity(), "subs", productId, productType, productLevel, new VipStatusCallback(MineFragment.this));
        }
    };
}
