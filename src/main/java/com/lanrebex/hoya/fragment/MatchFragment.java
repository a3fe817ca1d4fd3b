/*
 * Shows a swipeable deck of match candidates and gates paid actions behind VIP flags and one-time
 * free-use counters kept in SPUtil. On the first resume after initViews, loadUserInfo requests the
 * profile through GetUserInfoCallback. saveUserAndFetchMatches caches a profile in SPUtil and,
 * unless told to skip, requests a page of 20 candidates using the stored filters. The response
 * listener either appends to the adapter's list or rebuilds the card layout around a new list.
 * nextPageKeys, rewindHistory and cardAdapter.items are shared by these steps, and Jzvd video
 * playback follows the fragment's pause, resume, hide and destroy events.
 */
package com.lanrebex.hoya.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.C2CChatActivity;
import com.lanrebex.hoya.activity.DiscoverySettingsActivity;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.adapter.MatchCardAdapter;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.config.GenderEnum;
import com.lanrebex.hoya.customview.cardswipelayout.CardLayoutManager;
import com.lanrebex.hoya.customview.cardswipelayout.CardSwipeConfig;
import com.lanrebex.hoya.customview.cardswipelayout.CardSwipeHelper;
import com.lanrebex.hoya.customview.cardswipelayout.utils.CardSwipeTouchCallback;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.MatchUserInfo;
import com.lanrebex.hoya.net.bean.TagBean;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.listener.GetMatchUserListListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.TimeUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;
import analytics.AnalyticsTracker;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import callbacks.PaymentCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchFragment extends BaseFragment {

    /**
     * Static, so one flag serves every instance; initViews sets it and onResume consumes it, which
     * makes only the first resume after a view is built trigger a load.
     */
    public static boolean pendingFirstLoad = true;

    @BindView(R.id.cl_snackbar_root)
    public CoordinatorLayout clSnackbarRoot;
    public MatchCardAdapter cardAdapter;
    @BindView(R.id.iv_match_card_like)
    public ImageView ivMatchCardLike;
    @BindView(R.id.iv_match_card_pass)
    public ImageView ivMatchCardPass;
    @BindView(R.id.iv_match_loading_gif)
    public ImageView ivMatchLoadingGif;
    @BindView(R.id.iv_snapchat_button)
    public ImageView ivSnapchatButton;
    @BindView(R.id.iv_volume_icon)
    public ImageView ivVolumeIcon;
    public String snapchatAccount;

    public RotateAnimation shakeAnimation;

    public RotateAnimation idleAnimation;
    public String matchUserId;
    @BindView(R.id.ll_match_empty)
    public LinearLayout llMatchEmpty;
    @BindView(R.id.ll_match_loading)
    public LinearLayout llMatchLoading;
    @BindView(R.id.ll_swipe_guide_left)
    public LinearLayout llSwipeGuideLeft;
    @BindView(R.id.ll_swipe_guide_right)
    public LinearLayout llSwipeGuideRight;
    /**
     * Paging cursor taken from each successful response and sent back with the next match request.
     */
    public List<Object> nextPageKeys;
    /**
     * Read from SPUtil in initViews, passed as the refresh type of the first load, then zeroed;
     * every successful match response stores 5 as the new value.
     */
    public int matchVCount;
    @BindView(R.id.rl_volume_button)
    public RelativeLayout rlVolumeButton;
    @BindView(R.id.rv_match_card)
    public RecyclerView rvMatchCard;
    @BindView(R.id.tv_match_title)
    public TextView tvMatchTitle;
    public UserInfo userInfo;
    public boolean showSwipeGuide;
    /**
     * Raw list that rewindLastCard uses as a stack: it pops the last element and casts it to
     * MatchUserInfo.
     */
    public ArrayList rewindHistory = new ArrayList();
    /**
     * Selects the append branch of the match response listener instead of a full deck rebuild.
     */
    public boolean isLoadingMore = false;
    public boolean isInitialLoad = true;
    public MatchPhotoUploadCallback cardSwipeListener = new MatchPhotoUploadCallback(this);

    public long lastActionTime = 0;

    /**
     * Set when a match request starts; the initial-load branch turns the elapsed time into whole
     * seconds for analytics.
     */
    public long loadStartTime = 0;

    public GetMatchUserListListener matchUserListListener = new GetMatchUserListListener() {
        @Override
        public final void onGetMatchUserListFailed(String errorCode, String errorMessage) {
            // Failure shows the server message and swaps the loading view for the empty state,
            // whether or not cards were already showing.
            ToastUtil.shortToast(errorMessage);
            MatchFragment.showEmptyState(MatchFragment.this);
        }

        @Override
        public final void onGetMatchUserListSuccess(List<MatchUserInfo> matchUserList, List<Object> nextPageKeys) {
            SPUtil.getInstance().setMatchVCount(5);
            MatchFragment.this.nextPageKeys = nextPageKeys;
            // Appending starts at the old size: with 20 cards held and 20 returned, positions 20
            // to 39 are inserted. An empty page changes nothing, not even the loading view.
            if (MatchFragment.this.isLoadingMore) {
                if (matchUserList != null && matchUserList.size() > 0) {
                    MatchCardAdapter adapter = MatchFragment.this.cardAdapter;
                    int start = adapter.items.size();
                    adapter.items.addAll(matchUserList);
                    adapter.notifyItemRangeInserted(start, matchUserList.size());
                }
            } else {
                HashMap<String, String> baseParams = new HashMap<>();
                baseParams.put("Vip", (SPUtil.getInstance().getIsPlusVipUser() ? "1" : "0"));
                // Integer division truncates, so a load started 3700 ms earlier reports Duration
                // 3.
                long duration = (System.currentTimeMillis() - MatchFragment.this.loadStartTime) / 1000;
                baseParams.put("Duration", String.valueOf(duration));
                AnalyticsTracker.track(AnalyticsKey.Open_Match_Page, baseParams);
                if (matchUserList != null && matchUserList.size() > 0) {
                    MatchFragment fragment = MatchFragment.this;

                    // Each full load builds a new swipe config, helper, touch callback and layout
                    // manager, so the old deck's swipe handling is replaced together with its
                    // items.
                    CardSwipeConfig swipeConfig = new CardSwipeConfig();
                    swipeConfig.listener = new MatchCardSwipeListener(fragment);
                    CardSwipeHelper swipeHelper = new CardSwipeHelper<>(fragment.rvMatchCard, matchUserList, swipeConfig);
                    CardSwipeTouchCallback touchCallback = new CardSwipeTouchCallback(swipeHelper);
                    CardLayoutManager layoutManager = new CardLayoutManager(touchCallback, swipeConfig);
                    fragment.rvMatchCard.setLayoutManager(layoutManager);
                    MatchCardAdapter cardAdapter = fragment.cardAdapter;
                    // The old list is emptied in place. The adapter then keeps the response list
                    // itself, so later appends in the load-more branch add to that same list.
                    cardAdapter.items.clear();
                    cardAdapter.items = matchUserList;
                    cardAdapter.notifyDataSetChanged();
                    fragment.llMatchLoading.setVisibility(View.GONE);

                    if (fragment.showSwipeGuide) {
                        // new Handler() posts to the current thread's looper; the guide receives
                        // this load's layout manager 200 ms later.
                        new Handler().postDelayed(new MatchGuideRunnable(fragment, layoutManager), 200);
                    }

                } else {
                    // An empty first page shows the empty state rather than a blank deck.
                    MatchFragment.showEmptyState(MatchFragment.this);
                }
            }
        }
    };

    /**
     * Forwards purchase requests from dialogs and the adapter to the host; the cast requires the
     * fragment to be hosted by MainActivity.
     */
    public PaymentCallback activityNavigator = new PaymentCallback() {
        @Override
        public final void onPayment(String activity, int productId, int subscriptionState) {
            ((MainActivity) MatchFragment.this.getActivity()).purchaseSubscription(activity, productId, subscriptionState);
        }
    };

    public static void shakeView(MatchFragment fragment, View view) {
        // The pivot mode 1 is RELATIVE_TO_SELF, so the view swings 10 degrees about its
        // bottom-right corner. One reverse repeat of 1000 ms each gives a 2-second out-and-back,
        // and fillAfter keeps the end pose for the listener to act on.
        fragment.shakeAnimation = new RotateAnimation(0.0f, 10.0f, 1, 1.0f, 1, 1.0f);
        fragment.shakeAnimation.setDuration(1000);
        fragment.shakeAnimation.setRepeatCount(1);
        fragment.shakeAnimation.setRepeatMode(Animation.REVERSE);
        fragment.shakeAnimation.setFillAfter(true);
        fragment.shakeAnimation.setAnimationListener(new MatchSwipeRightGuideListener(fragment, view));
        view.setAnimation(fragment.shakeAnimation);
        fragment.shakeAnimation.start();
    }

    /**
     * Both states are driven from here: the loading view is hidden before the empty view appears.
     */
    public static void showEmptyState(MatchFragment fragment) {
        fragment.llMatchLoading.setVisibility(View.GONE);
        fragment.llMatchEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * The profile is always mirrored into SPUtil, even when skipMatchRequest is true; only the
     * network request is skipped. getImgList and, in the gender fallback, getGender must not be
     * null.
     */
    public static void saveUserAndFetchMatches(MatchFragment fragment, UserInfo userInfo, boolean skipMatchRequest, int refreshType) {
        fragment.loadStartTime = System.currentTimeMillis();
        SPUtil.getInstance().setNickname(userInfo.getNickname());
        SPUtil.getInstance().setUserGender(userInfo.getGender());
        SPUtil.getInstance().setBirthday(userInfo.getBirthday());
        SPUtil.getInstance().setSignature(userInfo.getSignature());
        SPUtil.getInstance().setUserVerified(userInfo.getVerified());
        SPUtil.getInstance().setPhoto(userInfo.getPhoto());
        SPUtil.getInstance().setSnapchatAccount(userInfo.getSnapchat());
        SPUtil.getInstance().setUserLocation(userInfo.getLocation());
        SPUtil.getInstance().setUserLatitude(String.valueOf(userInfo.getLat()));
        SPUtil.getInstance().setUserLongitude(String.valueOf(userInfo.getLon()));
        int sexual = userInfo.getSexual();
        List<String> userImages = userInfo.getImgList();

        // Fewer than 3 photos turns the upload tip on: 2 photos give true and 3 give false.
        boolean isShow = userImages.size() < 3;
        SPUtil.getInstance().setIsShowUploadMorePhotoTips(isShow);

        long vipExpire = userInfo.getVipExpire();
        // Both VIP flags are derived from their expiry times through TimeUtil.isVip and stored
        // together with the raw expiry.
        boolean isVip = TimeUtil.isVip(vipExpire);
        SPUtil.getInstance().setIsPlusVipUser(isVip);
        SPUtil.getInstance().setPlusVipExpire(vipExpire);

        long whoLikesExpire = userInfo.getWhoLikesMeExpire();
        boolean isGoldVip = TimeUtil.isVip(whoLikesExpire);
        SPUtil.getInstance().setIsGoldVipUser(isGoldVip);
        SPUtil.getInstance().setGoldVipExpire(whoLikesExpire);

        if (!skipMatchRequest) {
            String spDistance = "" + SPUtil.getInstance().getMatchConfigDistance();
            int spAgeMin = SPUtil.getInstance().getMatchConfigAgeMin();
            int spAgeMax = SPUtil.getInstance().getMatchConfigAgeMax();
            String spGender = SPUtil.getInstance().getMatchConfigGender();
            // With no stored gender filter, sexual picks it: 1 male, 2 female, 3 all, and 4, 5 or
            // 0 the opposite of the user's own gender, compared in lower case. Other nonzero
            // values leave it as read. The result is then stored, so later calls use it directly.
            if (TextUtils.isEmpty(spGender)) {
                if (sexual != 0) {
                    if (sexual == 1) {
                        spGender = GenderEnum.GENDER_MALE.getGender();
                    } else if (sexual == 2) {
                        spGender = GenderEnum.GENDER_FEMALE.getGender();
                    } else if (sexual == 3) {
                        spGender = GenderEnum.GENDER_ALL.getGender();
                    } else if (sexual == 4 || sexual == 5) {
                        if (GenderEnum.GENDER_MALE.getGender().equals(userInfo.getGender().toLowerCase())) {
                            spGender = GenderEnum.GENDER_FEMALE.getGender();
                        } else {
                            spGender = GenderEnum.GENDER_MALE.getGender();
                        }
                    }
                } else if (GenderEnum.GENDER_MALE.getGender().equals(userInfo.getGender().toLowerCase())) {
                    spGender = GenderEnum.GENDER_FEMALE.getGender();
                } else {
                    spGender = GenderEnum.GENDER_MALE.getGender();
                }
                SPUtil.getInstance().setMatchConfigGender(spGender);
            }
            List<TagBean> spTags = SPUtil.getInstance().getMatchConfigTags();
            String spLocation = SPUtil.getInstance().getMatchConfigLocation();
            double spLon = SPUtil.getInstance().getMatchConfigLon();
            double spLat = SPUtil.getInstance().getMatchConfigLat();
            // Fallback chain: the filter's own place, then the user's place and coordinates, then
            // a fixed city. Coordinates change only together with the place, so a stored place
            // keeps its stored coordinates.
            if (TextUtils.isEmpty(spLocation)) {
                spLocation = SPUtil.getInstance().getUserLocation();
                spLon = SPUtil.getInstance().getUserLongitude();
                spLat = SPUtil.getInstance().getUserLatitude();
                if (TextUtils.isEmpty(spLocation)) {
                    spLocation = "New York";
                    spLon = -73.863677;
                    spLat = 40.842599;
                }
            }
            // The current time, a page size of 20 and the cursor from the last response go out
            // with the request; the result arrives in matchUserListListener.
            long t = System.currentTimeMillis();
            HttpManager.getInstance().getMatchUserList(spDistance, spAgeMin, spAgeMax, spGender,
                    spTags, spLocation, spLon, spLat, refreshType, t, 20, fragment.nextPageKeys, fragment.matchUserListListener);
        }
    }

    @Override
    public final void initViews() {
        initTransferUtility();
        // Re-arms the first-load flag, so the onResume that follows view creation fetches the
        // deck.
        pendingFirstLoad = true;

        setDrukFont(tvMatchTitle);
        APNGDrawable snapchatDrawable = APNGDrawable.fromAsset(getContext(), "gif/match_home_snapchat.png");
        ivSnapchatButton.setImageDrawable(snapchatDrawable);
        APNGDrawable loadingGif = APNGDrawable.fromAsset(getContext(), "gif/match_loading.png");
        ivMatchLoadingGif.setImageDrawable(loadingGif);
        rvMatchCard.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets the swipe callback and the payment navigator, so card-level actions
        // reach this fragment and its host.
        cardAdapter = new MatchCardAdapter(getContext(), this, cardSwipeListener, activityNavigator);
        rvMatchCard.setAdapter(cardAdapter);

        // Both values are read once per view creation; later changes in SPUtil are not seen until
        // initViews runs again.
        showSwipeGuide = SPUtil.getInstance().isShowSwipeGuide();
        matchVCount = SPUtil.getInstance().getMatchVCount();
    }

    /**
     * The parameter, not the field of the same name, decides; a non-initial load shows the spinner
     * and hides the empty view before the profile request.
     */
    public final void loadUserInfo(int refreshType, boolean isInitialLoad) {

        if (!isInitialLoad) {
            llMatchLoading.setVisibility(View.VISIBLE);
            llMatchEmpty.setVisibility(View.GONE);
        }
        HttpManager.getInstance().getUserInfo(SPUtil.getInstance().getUid(),
                new GetUserInfoCallback(this, isInitialLoad, refreshType));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_match;
    }

    /**
     * Tracks a successful icon click, then opens a view intent for the profile page built from the
     * snapchatAccount field, not from the value in SPUtil. startActivity throws if no app handles
     * the link.
     */
    public final void openSnapchatProfile() {
        HashMap<String, String> adIdMap3 = new HashMap<>();
        adIdMap3.put("Result", "Success");
        adIdMap3.put("IconStyle", "1");
        AnalyticsTracker.track(AnalyticsKey.Click_Icon_Snapchat, adIdMap3);
        Uri uri = Uri.parse("https://www.snapchat.com/add/" + this.snapchatAccount);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Jzvd.goOnPlayOnPause();
        } else {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing the flag first means later resumes only resume playback and do not reload the
        // deck.
        if (pendingFirstLoad) {
            pendingFirstLoad = false;
            // The deck reloads from its first page, with the filters as now stored.
            nextPageKeys = null;
            loadUserInfo(this.matchVCount, false);
            matchVCount = 0;
        }
        Jzvd.goOnPlayOnResume();
    }

    @OnClick({R.id.rl_volume_button, R.id.iv_snapchat_button, R.id.rl_match_filter, R.id.ll_match_settings,
            R.id.tv_match_title, R.id.iv_revoke_button, R.id.ll_match_empty, R.id.iv_chat_button})
    public void onViewClicked(View view) {
        // Read once for the chat case; the snapchat case rereads the flag itself.
        boolean vip = SPUtil.getInstance().getIsPlusVipUser();
        switch (view.getId()) {
            case R.id.rl_volume_button:
                boolean openVolume = SPUtil.getInstance().getMatchCardIsOpenVolume();
                // The icon shows the state after the toggle: sound that was on gets the closed
                // icon.
                ivVolumeIcon.setImageResource(openVolume ? R.mipmap.img_match_volume_close : R.mipmap.img_match_volume_open);
                SPUtil.getInstance().setMatchCardIsOpenVolume(!openVolume);
                Jzvd jzc = Jzvd.CURRENT_JZVD;
                if (jzc == null) {
                    return;
                }
                JZMediaInterface player = jzc.mediaInterface;
                if (player == null) {
                    return;
                }
                // Both channels get 1 when sound was off and 0 when it was on. The stored flag
                // flips together with the icon, whether or not a player exists.
                float f = !openVolume ? 1.0f : 0.0f;
                player.setVolume(f, openVolume ? 0.0f : 1.0f);
                break;
            case R.id.iv_snapchat_button:
                // Without a stored username, the user gets a prompt dialog to set one, tracked as
                // SetUsername.
                if (TextUtils.isEmpty(SPUtil.getInstance().getSnapchatAccount())) {
                    HashMap<String, String> adIdMap = new HashMap<>();
                    adIdMap.put("Result", "SetUsername");
                    adIdMap.put("IconStyle", "1");
                    AnalyticsTracker.track(AnalyticsKey.Click_Icon_Snapchat, adIdMap);
                    DialogLauncher.showConfirmDialog(getContext(), getString(R.string.string_set_snapchat_tips_title),
                            getString(R.string.string_set_snapchat_tips_content), getString(R.string.string_not_now),
                            getString(R.string.string_set_snapchat_tips_confirm_button), new MatchSnapchatActionListener(this));
                    return;
                }
                // A non-VIP user gets one free open: the counter starts at 0, so the profile opens
                // and the counter is set to 1; from then on, premium dialog 8 appears instead. VIP
                // users go through a server count request behind a loading dialog.
                if (!SPUtil.getInstance().getIsPlusVipUser()) {
                    int snapChatCount = SPUtil.getInstance().getSnapchatCount();
                    if (snapChatCount > 0) {
                        DialogLauncher.showInternalDialog(getContext(), 8, activityNavigator);
                        HashMap<String, String> adIdMap2 = new HashMap<>();
                        adIdMap2.put("Result", "PremiumPopup");
                        adIdMap2.put("IconStyle", "1");
                        AnalyticsTracker.track(AnalyticsKey.Click_Icon_Snapchat, adIdMap2);
                        return;
                    }
                    openSnapchatProfile();
                    SPUtil.getInstance().setSnapchatCount(1);
                    return;
                }
                LoadingDialog.show(getContext());
                HttpManager.getInstance().addSnapChatCount(new MatchSnapchatChatListener(this));
                break;
            case R.id.rl_match_filter:
            // These three entry points open the discovery settings and track the click; the
            // empty-state view opens the same screen without tracking.
            case R.id.ll_match_settings:
            case R.id.tv_match_title:
                startActivityByClass(DiscoverySettingsActivity.class);
                AnalyticsTracker.track(AnalyticsKey.Click_Match_Settings);
                break;
            case R.id.iv_revoke_button:
                rewindLastCard();
                break;
            case R.id.ll_match_empty:
                startActivityByClass(DiscoverySettingsActivity.class);
                break;
            case R.id.iv_chat_button:
                // The chat click is tracked on every path, including the one that shows the
                // premium dialog.
                HashMap<String, String> adIdMap1 = new HashMap<>(java.util.Collections.singletonMap("Source", "Match"));
                AnalyticsTracker.track(AnalyticsKey.Direct_Chat, adIdMap1);
                // Non-VIP users get one free direct chat with matchUserId; with the counter at 1,
                // premium dialog 1 appears instead. VIP users get a server count request behind a
                // loading dialog.
                if (!vip) {
                    int n = SPUtil.getInstance().getDirectChatCount();
                    if (n > 0) {
                        HashMap<String, String> adIdMap4 = new HashMap<>(java.util.Collections.singletonMap("Source", "Direct_Chat"));
                        AnalyticsTracker.track(AnalyticsKey.Show_Premium_Member, adIdMap4);
                        DialogLauncher.showInternalDialog(getContext(), 1, activityNavigator);
                    } else {
                        Intent intent = new Intent(getContext(), C2CChatActivity.class);
                        intent.putExtra("chatType", 1);
                        intent.putExtra("chatId", matchUserId);
                        startActivity(intent);
                        SPUtil.getInstance().setDirectChatCount(1);
                    }
                } else {
                    LoadingDialog.show(getContext());
                    HttpManager.getInstance().addChatCount(new MatchChatCountListener(this));
                }
                break;
        }
    }

    public final void rewindLastCard() {
        // With an empty history nothing happens, not even analytics. VIP users can rewind any
        // number of times. A non-VIP user gets one free rewind, and after that premium dialog 4;
        // the Rewind event is tracked in all three cases.
        boolean vip = SPUtil.getInstance().getIsPlusVipUser();
        int rewindCount = rewindHistory.size();
        if (rewindCount > 0) {
            if (vip) {
                MatchUserInfo lastPerson = (MatchUserInfo) rewindHistory.remove(rewindCount - 1);
                MatchCardAdapter adapter = cardAdapter;
                // The restored card goes to index 0 of the adapter's list, and the whole deck is
                // rebound.
                adapter.items.add(0, lastPerson);
                adapter.notifyDataSetChanged();
            } else {
                int reCount = SPUtil.getInstance().getRevokeCount();
                if (reCount > 0) {
                    HashMap<String, String> adIdMap = new HashMap<>(java.util.Collections.singletonMap("Source", "Rewind"));
                    AnalyticsTracker.track(AnalyticsKey.Show_Premium_Member, adIdMap);
                    DialogLauncher.showInternalDialog(getContext(), 4, activityNavigator);
                } else {
                    MatchUserInfo lastPerson = (MatchUserInfo) rewindHistory.remove(rewindCount - 1);
                    MatchCardAdapter adapter = cardAdapter;
                    adapter.items.add(0, lastPerson);
                    adapter.notifyDataSetChanged();
                    SPUtil.getInstance().setRevokeCount(1);
                }
            }
            AnalyticsTracker.track(AnalyticsKey.Rewind);
        }
    }

    public final void setVolumeButtonVisible(boolean visible) {
        // The icon shows the stored state directly, open for on and closed for off, while the
        // visibility follows the argument.
        boolean isOpenVolume = SPUtil.getInstance().getMatchCardIsOpenVolume();
        ivVolumeIcon.setImageResource(isOpenVolume ? R.mipmap.img_match_volume_open : R.mipmap.img_match_volume_close);
        rlVolumeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
