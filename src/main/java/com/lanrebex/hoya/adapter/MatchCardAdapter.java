/*
 * Binds each MatchUserInfo in items to a match card: text fields, badges styled by gender, status
 * tips, and a photo pager whose pages are an optional video, the user's images and a tags page.
 * The top card (position 0) also writes its Snapchat account, user id and volume-button state into
 * the MatchFragment. Pager swipes are turned off, so page changes go through the tap callbacks set
 * on the pager adapter, which log analytics, toggle video playback and may show a photo-upload tip
 * dialog. Taps on badges and the nickname open the verification and VIP dialogs, the Who Likes Me
 * list or the user's profile.
 */
package com.lanrebex.hoya.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.google.gson.Gson;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.LikeMeListActivity;
import com.lanrebex.hoya.activity.PersonalHomepageActivity;
import com.lanrebex.hoya.bean.MatchCardItemBean;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.config.GenderEnum;
import com.lanrebex.hoya.customview.CustomViewPager;
import com.lanrebex.hoya.customview.indicator.LinePageIndicator;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.fragment.MatchFragment;
import com.lanrebex.hoya.net.bean.MatchUserInfo;
import com.lanrebex.hoya.net.bean.MediaBean;
import com.lanrebex.hoya.net.bean.TagInfo;
import com.lanrebex.hoya.net.bean.VideoBean;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.TimeUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class MatchCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty. getItemCount returns its size and onBindViewHolder indexes it by position, so
     * callers fill or replace it and then notify the adapter.
     */
    public List<MatchUserInfo> items;
    public Context context;
    /**
     * Cast to MatchFragment whenever position 0 is bound or a pager callback runs, so it must be a
     * MatchFragment.
     */
    public Fragment fragment;
    /**
     * Replaced on every bind, so it always refers to the most recently bound card. The swipe
     * callbacks keep the adapter of their own card.
     */
    public MatchCardPagerAdapter pagerAdapter;

    /**
     * Also a single field shared by all cards. It is reset and recomputed on each bind, and the
     * swipe callbacks keep the value from their own card's bind.
     */
    public boolean hasVideo = false;

    /**
     * Handed to the verification dialog when the current user's verify status is neither 1 nor 2.
     */
    public callbacks.ItemSelectionListener verifyListener;
    /**
     * Handed to the internal dialog when the current user is not a Plus VIP.
     */
    public callbacks.PaymentCallback vipListener;

    public MatchCardAdapter(Context context, Fragment fragment, callbacks.ItemSelectionListener verifyListener, callbacks.PaymentCallback vipListener) {
        this.context = context;
        this.fragment = fragment;
        this.verifyListener = verifyListener;
        this.vipListener = vipListener;
        this.items = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only MatchCardViewHolder, so this cast holds for holders from
        // this adapter.
        final MatchCardViewHolder viewHolder = (MatchCardViewHolder) holder;
        MatchUserInfo data = items.get(position);
        String snapchatAccount = data.getSnapchat();
        boolean hasAccount = !TextUtils.isEmpty(snapchatAccount);
        // Lower cards are bound too, so only the top card (position 0) sets the fragment's
        // Snapchat, chat and volume buttons.
        if (position == 0) {
            ((MatchFragment) fragment).snapchatAccount = snapchatAccount;
            ((MatchFragment) fragment).ivSnapchatButton.setVisibility(hasAccount ? View.VISIBLE : View.GONE);
        }
        // Logged for every bound card without an account, not just the top one, so rebinding the
        // same card logs it again.
        if (!hasAccount) {
            HashMap<String, String> arrayMap = new HashMap<>(java.util.Collections.singletonMap("IconStyle", "1"));
            AnalyticsTracker.logEvent(AnalyticsKey.Show_Icon_Snapchat, arrayMap);
        }

        String matchFriendUid = data.getMemberUid();
        if (position == 0) {
            ((MatchFragment) fragment).matchUserId = matchFriendUid;
        }
        String nickName = data.getNickname();
        viewHolder.nickNameText.setText(nickName);
        // 是否认证，是否vip
        int isVerified = data.getVerified();
        viewHolder.verifiedMark.setVisibility(isVerified == 1 ? View.VISIBLE : View.GONE);
        int isVip = data.getVip();
        // A new animated drawable is loaded from the asset on each bind, even when the badge is
        // then hidden.
        Drawable vipGifDrawable = APNGDrawable.fromAsset(context, "gif/img_match_card_vip_shake.png");
        viewHolder.vipMark.setImageDrawable(vipGifDrawable);

        viewHolder.vipMark.setVisibility(isVip == 1 ? View.VISIBLE : View.GONE);


        // 年龄
        String age = data.getAge();
        viewHolder.ageText.setText(age);
        // 国家
        String country = data.getLocation();
        viewHolder.locationText.setText(country);
        // TextUtils.isEmpty treats null and "" alike, so a missing location hides the label.
        viewHolder.locationText.setVisibility(TextUtils.isEmpty(country) ? View.GONE : View.VISIBLE);
        // 距离
        double distance = data.getDistance();
        viewHolder.distanceText.setText(context.getString(R.string.string_match_user_card_distance, distance));
        // Shown only for distances in (0, 30]. For example, 12.5 is shown, while 0 or 31 hides the
        // label.
        viewHolder.distanceText.setVisibility((distance > 0 && distance <= 30) ? View.VISIBLE : View.GONE);
        // 个性化签名
        viewHolder.signatureText.setText(data.getSignature());

        String gender = data.getGender();
        String myPronoun;
        // The constant is the receiver of equals, so a null gender falls into the else branch.
        // Anything other than male gets the "she" pronoun and the female styles.
        if (GenderEnum.GENDER_MALE.getGender().equals(gender)){
            myPronoun = context.getString(R.string.string_he);
            viewHolder.genderIcon.setImageResource(R.mipmap.img_match_card_male);
            viewHolder.ageLayout.setBackground(context.getDrawable(R.drawable.shape_card_male_information_bg));
            viewHolder.ageText.setTextColor(context.getColor(R.color.color_male_information_text));
            viewHolder.locationText.setBackground(context.getDrawable(R.drawable.shape_card_male_information_bg));
            viewHolder.locationText.setTextColor(context.getColor(R.color.color_male_information_text));
            viewHolder.distanceText.setBackground(context.getDrawable(R.drawable.shape_card_male_information_bg));
            viewHolder.distanceText.setTextColor(context.getColor(R.color.color_male_information_text));
        }else {
            myPronoun = context.getString(R.string.string_she);
            viewHolder.genderIcon.setImageResource(R.mipmap.img_match_card_female);
            viewHolder.ageLayout.setBackground(context.getDrawable(R.drawable.shape_card_female_information_bg));
            viewHolder.ageText.setTextColor(context.getColor(R.color.white));
            viewHolder.locationText.setBackground(context.getDrawable(R.drawable.shape_card_female_information_bg));
            viewHolder.locationText.setTextColor(context.getColor(R.color.white));
            viewHolder.distanceText.setBackground(context.getDrawable(R.drawable.shape_card_female_information_bg));
            viewHolder.distanceText.setTextColor(context.getColor(R.color.white));
        }

        int type = data.getType();
        boolean isOnline = data.isOnline();
        boolean isNewUser = TimeUtil.isNewUser(data.getGmtCreate());

        // Online takes priority: it shows the tips layout with the online icon and text. An
        // offline new user gets only the new-user icon, and anyone else gets neither.
        if (isOnline){
            viewHolder.newUserIcon.setVisibility(View.GONE);
            viewHolder.likeTipsIcon.setVisibility(View.GONE);
            viewHolder.onlineTipsIcon.setVisibility(View.VISIBLE);
            viewHolder.tipsContent.setText(context.getString(R.string.string_match_card_tips_on_line));
            viewHolder.tipsLayout.setVisibility(View.VISIBLE);
        }else {
            if (isNewUser){
                viewHolder.tipsLayout.setVisibility(View.GONE);
                viewHolder.newUserIcon.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tipsLayout.setVisibility(View.GONE);
                viewHolder.newUserIcon.setVisibility(View.GONE);
            }
        }

        // Set even when the tips layout is hidden. It opens the Who Likes Me list only for cards
        // whose type is 0.
        viewHolder.tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0){
                    HashMap<String,String> arrayMap = new HashMap<>(java.util.Collections.singletonMap("Source", "Match"));
                    AnalyticsTracker.logEvent(AnalyticsKey.Open_Who_Likes_Me,arrayMap);
                    context.startActivity(new Intent(context, LikeMeListActivity.class));
                }
            }
        });

        // The field is shared by all cards, so it is cleared before this card's video check.
        hasVideo = false;
        // bannerImgList
        List<MatchCardItemBean> bannerImgList = new ArrayList<>();
        List<VideoBean> videos = data.getVideos();
        // Only the first video counts, and only with status code 2 and a non-empty URL. It becomes
        // page 0 with page type 3, and its cover image is optional.
        if (videos!=null && videos.size()>0){
            VideoBean videoBean = videos.get(0);
            int statusCode = videoBean.getStatusCode();
            String videoUrl = videoBean.getVideoUrl();
            MediaBean coverImage = videoBean.getCoverImg();
            if (statusCode==2 && !TextUtils.isEmpty(videoUrl)){
                hasVideo = true;
                MatchCardItemBean videoBannerItem = new MatchCardItemBean();
                videoBannerItem.setType(3);
                videoBannerItem.setVideoUrl(videoUrl);
                if (coverImage!=null){
                    videoBannerItem.setVideoThumbUrl(coverImage.getUrl());
                }
                bannerImgList.add(videoBannerItem);
            }
        }

        // The fragment's volume button follows the top card's video state only.
        if (position == 0) {
            ((MatchFragment) fragment).setVolumeButtonVisible(hasVideo);
        }

        List<String> imgUrls = data.getImgs();
        // getImgs must not return null. Each image becomes a type-1 page after the video page, if
        // there is one.
        for (int i = 0; i < imgUrls.size(); i++) {
            MatchCardItemBean bannerItemBean = new MatchCardItemBean(1, imgUrls.get(i));
            bannerImgList.add(bannerItemBean);
        }
        // 标签部分
        List<TagInfo> tags = data.getTags();
        // The tags page (type 2) reuses the first image and holds at most 8 tags. It is inserted
        // right after the first image page. With a video, 3 images and tags, the pages are [video,
        // img0, tags, img1, img2]; without the video they are [img0, tags, img1, img2]. It needs
        // at least one image so that the insert index exists, and getTags must not return null.
        if (tags.size() > 0 && !imgUrls.isEmpty()) {
            List<TagInfo> selectedTagList = tags.stream().limit(8).collect(Collectors.toList());
            if (hasVideo){
                bannerImgList.add(2, new MatchCardItemBean(2, imgUrls.get(0), selectedTagList));
            }else {
                bannerImgList.add(1, new MatchCardItemBean(2, imgUrls.get(0), selectedTagList));
            }

        }

        // The page indicator is shown only when there is more than one page to switch between.
        if (bannerImgList.size() > 1) {
            viewHolder.indicator.setVisibility(View.VISIBLE);
        } else {
            viewHolder.indicator.setVisibility(View.GONE);
        }
        // The third argument is true only for the top card when it has a video page.
        pagerAdapter = new MatchCardPagerAdapter(context, bannerImgList, (position == 0 && hasVideo));
        viewHolder.viewPager.setAdapter(pagerAdapter);
        // Keeps up to 5 pages on each side of the current one attached.
        viewHolder.viewPager.setOffscreenPageLimit(5);

        // reset the indicator before attaching it to the pager
        viewHolder.indicator.currentPage = viewHolder.indicator.initialPage;
        viewHolder.indicator.setViewPager(viewHolder.viewPager);
        // Holders are recycled, so the pager and indicator are both set back to page 0 rather than
        // left on the previous card's page.
        viewHolder.viewPager.setCurrentItem(0);
        viewHolder.indicator.setCurrentItem(0);

        // These locals pin this card's pages, pager adapter and video flag for the callbacks,
        // because the shared fields are overwritten when later cards are bound.
        final List<MatchCardItemBean> listCopy = bannerImgList;
        final MatchCardPagerAdapter cardPagerAdapter = pagerAdapter;
        final boolean cardHasVideo = hasVideo;
        pagerAdapter.listener = new listener.PageSwipeListener() {
            @Override
            public void onRightClick() {
                int currentItem = viewHolder.viewPager.getCurrentItem();
                // Does nothing on the last page. "Serial" is the 1-based number of the page being
                // left, so a tap on page 0 logs "1".
                if (currentItem < listCopy.size() - 1) {
                    HashMap<String, String> traceMap = new HashMap<>();
                    traceMap.put("Serial", String.valueOf(currentItem + 1));
                    AnalyticsTracker.logEvent(AnalyticsKey.Click_Right_Photo, traceMap);

                    // On a video card, every forward tap hides the volume button and calls
                    // updatePlayback(true), not only the tap that leaves page 0.
                    if (cardHasVideo){
                        ((MatchFragment) fragment).setVolumeButtonVisible(false);
                        cardPagerAdapter.updatePlayback(true);
                    }

                    boolean isShowTips = SPUtil.getInstance().isShowUploadMorePhotoTips();
                    // && binds tighter than ||, so the tip dialog replaces the move forward on
                    // page 3 when the user has tags and on page 2 when there are none, while the
                    // flag is set. Page numbers include any video page. The dialog's callback
                    // opens MyProfileActivity.
                    if (tags.size() > 0 && currentItem == 3 && isShowTips
                    || tags.size() <= 0 && currentItem == 2 && isShowTips){
                        DialogLauncher.showSimpleDialog(context, new MyProfileCallback(MatchCardAdapter.this));
                    }else {
                        viewHolder.viewPager.setCurrentItem(currentItem + 1);
                    }
                }
            }

            @Override
            public void onLeftClick() {
                int currentItem = viewHolder.viewPager.getCurrentItem();
                // Does nothing on page 0. Returning to page 0 of a video card shows the volume
                // button again and calls updatePlayback(false).
                if (currentItem > 0) {
                    viewHolder.viewPager.setCurrentItem(currentItem - 1);
                    if (cardHasVideo && currentItem - 1 == 0){
                        ((MatchFragment) fragment).setVolumeButtonVisible(true);
                        cardPagerAdapter.updatePlayback(false);
                    }
                }
            }
        };

        boolean isShowGuide = SPUtil.getInstance().isShowClickGuide();
        // Needs at least 2 recorded swipes, more than one page and the stored flag.
        // ClickGuideListener clears the flag when the guide is removed, which stops this check
        // from passing on later binds. The context is cast to Activity here, so it must be one.
        if (SPUtil.getInstance().getSwipedCount() >= 2
                && bannerImgList.size() > 1
                && isShowGuide) {
            // one-time tap guide for the photo pager
            com.app.hubert.guide.core.Builder guideBuilder = com.app.hubert.guide.NewbieGuide.with((Activity) context);
            guideBuilder.setLabel("match_click_guide");
            com.app.hubert.guide.model.GuidePage guidePage = com.app.hubert.guide.model.GuidePage.newInstance()
                    .setLayoutRes(R.layout.layout_match_click_guide, R.id.tv_match_click_guide_button)
                    .setEverywhereCancelable(false);
            guideBuilder.addGuidePage(guidePage);
            guideBuilder.setShowCounts(1);
            guideBuilder.alwaysShow(true);
            guideBuilder.setOnGuideChangedListener(new ClickGuideListener(this));
            guideBuilder.show();
        }

        viewHolder.verifiedMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the current user's own verify status, not the card's. Status 1 gives a
                // toast using the card's pronoun, status 2 an in-progress toast, and any other
                // status opens the dialog, whose third argument is true only for status 3.
                int verifyStatus = SPUtil.getInstance().getUserVerified();
                if (verifyStatus == 1){
                    ToastUtil.shortToast(context.getString(R.string.string_user_verified_toast,myPronoun));
                } else if (verifyStatus == 2) {
                    ToastUtil.shortToast(context.getString(R.string.string_verifing_tips));
                } else {
                    DialogLauncher.showVerifiedDialog(context, false, (verifyStatus == 3) ? true : false, verifyListener);
                }

            }
        });

        viewHolder.vipMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps from Plus VIP users do nothing.
                if (!SPUtil.getInstance().getIsPlusVipUser()){
                    DialogLauncher.showInternalDialog(context, 0, vipListener);
                }
            }
        });

        viewHolder.nickNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves this card's data as JSON with mode 1 before opening the profile page,
                // which also gets the user's uid in its extras.
                HashMap<String,String> architecture = new HashMap<>(java.util.Collections.singletonMap("Source", "Index"));
                AnalyticsTracker.logEvent(AnalyticsKey.Open_Profile,architecture);
                Gson gson = new Gson();
                SPUtil.getInstance().setLocalUserData(gson.toJson(data),1);
                Intent userInfoIntent = new Intent(context, PersonalHomepageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("uid",data.getMemberUid());
                userInfoIntent.putExtras(bundle);
                context.startActivity(userInfoIntent);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_match_card_item, viewGroup, false);
        return new MatchCardViewHolder(v);
    }

    public static class MatchCardViewHolder extends RecyclerView.ViewHolder {
        public LinePageIndicator indicator;
        public CustomViewPager viewPager;
        public RelativeLayout tipsLayout;
        public ImageView likeTipsIcon;
        public ImageView onlineTipsIcon;
        public TextView tipsContent;
        public ImageView newUserIcon;
        public TextView nickNameText;
        public ImageView verifiedMark;
        public ImageView vipMark;
        public RelativeLayout ageLayout;
        public ImageView genderIcon;
        public TextView ageText;
        public TextView locationText;
        public TextView distanceText;
        public TextView signatureText;


        public MatchCardViewHolder(View itemView) {
            super(itemView);
            indicator = itemView.findViewById(R.id.ci_pager_indicator);
            viewPager = itemView.findViewById(R.id.cvp_match_card);
            // Swipes are turned off, so the tap callbacks set in onBindViewHolder are what move
            // between pages.
            viewPager.setCanScroll(false);
            tipsLayout = itemView.findViewById(R.id.rl_tips_layout);
            RelativeLayout iconLayout = itemView.findViewById(R.id.rl_match_card_tips_icon);
            likeTipsIcon = itemView.findViewById(R.id.iv_like_tips_icon);
            onlineTipsIcon = itemView.findViewById(R.id.iv_online_tips_icon);
            tipsContent = itemView.findViewById(R.id.tv_tips_content);
            newUserIcon = itemView.findViewById(R.id.iv_new_user);
            nickNameText = itemView.findViewById(R.id.tv_nick_name);
            verifiedMark = itemView.findViewById(R.id.iv_verified_mark);
            vipMark = itemView.findViewById(R.id.iv_vip_mark);
            ageLayout = itemView.findViewById(R.id.rl_age_view);
            genderIcon = itemView.findViewById(R.id.iv_gender_icon);
            ageText = itemView.findViewById(R.id.tv_age);
            locationText = itemView.findViewById(R.id.tv_location);
            distanceText = itemView.findViewById(R.id.tv_distance);
            signatureText = itemView.findViewById(R.id.tv_personal_signature);
        }
    }
}
