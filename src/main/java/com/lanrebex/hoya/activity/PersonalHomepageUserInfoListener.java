/*
 * Fills a user's homepage from the user info reply. It builds one banner list from the user's
 * videos and images and gives it to both the banner and thumbnail adapters. It then binds or
 * creates the user and tag header views. It sets the layout by whether the profile is the
 * logged-in user's, and sets the like button by likeType. Finally it requests the first page of
 * posts with a PersonalHomepagePostListListener. A failed reply only shows the server message.
 */
package com.lanrebex.hoya.activity;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.bean.BannerData;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.MediaBean;
import com.lanrebex.hoya.net.bean.TagInfo;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.bean.VideoBean;
import com.lanrebex.hoya.net.listener.GetUserInfoListener;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.utils.GeneralUtil;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

class PersonalHomepageUserInfoListener implements GetUserInfoListener {

    private final PersonalHomepageActivity activity;

    public PersonalHomepageUserInfoListener(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetUserInfoSuccess(GetUserInfoResponse.GetUserInfoData data) {
        UserInfo userInfo = data.getUserInfo();
        // Banners are ordered videos first, then images, and exactly one banner is checked
        // whenever the list is not empty.
        ArrayList<BannerData> banners = new ArrayList<>();
        activity.videoList = userInfo.getVideoList();
        if (activity.videoList != null && activity.videoList.size() > 0) {
            for (int i = 0; i < activity.videoList.size(); i++) {
                VideoBean videoBean = activity.videoList.get(i);
                int statusCode = videoBean.getStatusCode();
                MediaBean mediaBean = videoBean.getCoverImg();
                // Only videos with status code 2 and a cover image become banners. Other videos
                // stay in activity.videoList but are not shown here.
                if (statusCode == 2 && mediaBean != null) {
                    BannerData bannerData = new BannerData();
                    bannerData.setType(2);
                    bannerData.setImgUrl(mediaBean.getUrl());
                    bannerData.setVideoUrl(videoBean.getVideoUrl());
                    // Only the first video that passed the filter above starts checked.
                    if (banners.size() <= 0)
                        bannerData.setChecked(true);
                    else
                        bannerData.setChecked(false);

                    banners.add(bannerData);
                }
            }
        }
        activity.imageUrls = userInfo.getImgList();
        if (activity.imageUrls != null && activity.imageUrls.size() > 0) {
            for (int i = 0; i < activity.imageUrls.size(); i++) {
                BannerData bannerData = new BannerData();
                bannerData.setType(1);
                bannerData.setImgUrl(activity.imageUrls.get(i));
                // An image is checked only when no video banner was added and it is the first
                // image. With two usable videos and three images, the first video is checked. With
                // no usable videos, the first image is checked.
                if (banners.size() <= 0 && i == 0)
                    bannerData.setChecked(true);
                else
                    bannerData.setChecked(false);
                banners.add(bannerData);
            }
        }
        // Both adapters receive the same banners list, so a banner sits at the same position in
        // each.
        activity.bannerAdapter.banners = banners;
        activity.bannerAdapter.notifyDataSetChanged();
        activity.thumbnailAdapter.setList(banners);
        List<TagInfo> tags = userInfo.getTags();
        // On a later reply the existing headers are rebound rather than added again. The first
        // reply adds the user header at index 0 and the tag header at index 1.
        if (activity.postAdapter.hasHeaderLayout()) {
            activity.bindUserInfo(userInfo, data.isFollowedFlag(), data.getFollowCount(),
                    data.getFollowerCount(), data.getNewFollowerCount(), data.getLikeCount(),
                    data.getNewLikeCount());
            // The tag row is hidden when tags is null or empty.
            if (tags != null && tags.size() > 0)
                activity.tagLabelLayout.setVisibility(View.VISIBLE);
            else
                activity.tagLabelLayout.setVisibility(View.GONE);
            // When tagAdapter is still null, the tag list is not pushed anywhere on this pass.
            if (activity.tagAdapter != null)
                activity.tagAdapter.setList(tags);
        } else {
            activity.postAdapter.addHeaderView(activity.createUserHeader(userInfo,
                    data.isFollowedFlag(), data.getFollowCount(), data.getFollowerCount(),
                    data.getNewFollowerCount(), data.getLikeCount(), data.getNewLikeCount()), 0);
            activity.postAdapter.addHeaderView(activity.createTagHeader(tags), 1);
        }

        String currentUid = SPUtil.getInstance().getUid();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                activity.rvPersonalHomepagePostList.getLayoutParams();
        // On the logged-in user's own profile, the bottom buttons and the more icon are hidden and
        // the list's bottom margin drops to 0. Otherwise the margin is 48 dp, the space the
        // visible bottom button layout sits in.
        if (currentUid.equals(userInfo.getMemberUid())) {
            activity.rlPersonalHomepageBottomButtonLayout.setVisibility(View.GONE);
            activity.ivMore.setVisibility(View.GONE);
            params.bottomMargin = 0;
        } else {
            activity.rlPersonalHomepageBottomButtonLayout.setVisibility(View.VISIBLE);
            activity.ivMore.setVisibility(View.VISIBLE);
            params.bottomMargin = GeneralUtil.dp2px(activity, 48f);
        }
        // The params must be set back on the view for the changed margin to take effect.
        activity.rvPersonalHomepagePostList.setLayoutParams(params);

        activity.likeType = userInfo.getLikeType();
        // likeType -1 shows the white like button. 0 shows the black liked button with
        // disabled-colour text. 2 hides the button. Any other value leaves the button as it was.
        if (activity.likeType != -1) {
            switch (activity.likeType) {
                case 0:
                    activity.llPersonalHomepageLikeButton.setVisibility(View.VISIBLE);
                    activity.llPersonalHomepageLikeButton.setBackground(
                            activity.getDrawable(R.drawable.shape_button_black_bg_radius19));
                    activity.ivPersonalHomepageLikeIcon.setImageResource(
                            R.mipmap.img_personal_homepage_liked_icon);
                    activity.tvPersonalHomepageLikeText.setText(
                            R.string.string_personal_homepage_liked);
                    activity.tvPersonalHomepageLikeText.setTextColor(
                            activity.getColor(R.color.color_button_text_disable));
                    break;
                case 2:
                    activity.llPersonalHomepageLikeButton.setVisibility(View.GONE);
                    break;
            }
        } else {
            activity.llPersonalHomepageLikeButton.setVisibility(View.VISIBLE);
            activity.llPersonalHomepageLikeButton.setBackground(
                    activity.getDrawable(R.drawable.shape_white_bg_radius19));
            activity.ivPersonalHomepageLikeIcon.setImageResource(
                    R.mipmap.img_personal_homepage_like_icon);
            activity.tvPersonalHomepageLikeText.setText(R.string.string_personal_homepage_like);
            activity.tvPersonalHomepageLikeText.setTextColor(
                    activity.getColor(R.color.color_button_disable));
        }

        // Posts are requested only after the header is in place, 20 per page, starting at
        // activity.pageIndex.
        HttpManager.getInstance().getListByUid(activity.pageIndex, 20, activity.userId,
                new PersonalHomepagePostListListener(activity));
    }

    @Override
    public void onGetUserInfoFailed(String code, String message) {
        ToastUtil.shortToast(message);
    }

}
