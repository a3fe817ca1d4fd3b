/*
 * Previews the signed-in user's own profile as a match card: a media pager, nickname, badges, age,
 * location and a status tip. init reads the cached user data from SPUtil. On a cache miss it shows
 * a loading dialog and requests the data over HTTP with a listener bound to this activity;
 * otherwise it fills the views and builds matchCards for MatchCardPagerAdapter. Swiping is turned
 * off, so left and right tap areas step through the pages, and they also switch the volume button
 * and the adapter's playback when a video is present. The volume button flips a stored preference
 * and applies it to the current Jzvd player.
 */
package com.lanrebex.hoya.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.MatchCardPagerAdapter;
import com.lanrebex.hoya.bean.MatchCardItemBean;
import com.lanrebex.hoya.config.GenderEnum;
import com.lanrebex.hoya.customview.CustomViewPager;
import com.lanrebex.hoya.customview.indicator.LinePageIndicator;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.MediaBean;
import com.lanrebex.hoya.net.bean.TagInfo;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.bean.VideoBean;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.TimeUtil;
import com.github.penfeizhou.animation.apng.APNGDrawable;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.cvp_preview_pager)
    public CustomViewPager cvpPreviewPager; //卡片滑动view
    @BindView(R.id.rl_volume_button)
    public RelativeLayout rlVolumeButton; //音量按钮
    @BindView(R.id.iv_volume_icon)
    public ImageView ivVolumeIcon; //音量按钮图标
    @BindView(R.id.ci_preview_pager_Indicator)
    public LinePageIndicator ciPreviewPagerIndicator;//指示器
    @BindView(R.id.iv_preview_snapchat_button)
    public ImageView ivPreviewSnapchatButton;
    @BindView(R.id.tv_preview_nick_name)
    public TextView tvPreviewNickName; //昵称
    @BindView(R.id.iv_preview_verified_mark)
    public ImageView ivPreviewVerifiedMark;  //认证标志
    @BindView(R.id.iv_preview_vip_mark)
    public ImageView ivPreviewVipMark;  //vip标识
    @BindView(R.id.tv_preview_age)
    public TextView tvPreviewAge; //年龄
    @BindView(R.id.iv_preview_gender_icon)
    public ImageView ivPreviewGenderIcon; //性别
    @BindView(R.id.rl_preview_age_view)
    public RelativeLayout rlPreviewAgeView; //年龄底部
    @BindView(R.id.tv_preview_location)
    public TextView tvPreviewLocation; //所在地
    @BindView(R.id.tv_preview_distance)
    public TextView tvPreviewDistance; //距离
    @BindView(R.id.tv_preview_personal_signature)
    public TextView tvPreviewPersonalSignature; //个性签名
    @BindView(R.id.iv_preview_like_tips_icon)
    public ImageView ivPreviewLikeTipsIcon; //爱心标志
    @BindView(R.id.iv_preview_online_tips_icon)
    public ImageView ivPreviewOnlineTipsIcon;//在线标志
    @BindView(R.id.tv_preview_tips_content)
    public TextView tvPreviewTipsContent;
    @BindView(R.id.rl_preview_tips_layout)
    public RelativeLayout rlPreviewTipsLayout;
    @BindView(R.id.iv_preview_ull_icon)
    public ImageView ivPreviewNewUser;  //新用户标志

    public MatchCardPagerAdapter previewAdapter;
    public ArrayList<MatchCardItemBean> matchCards;
    /**
     * Set only when the first video is usable. In that case card 0 is the video, and the paging
     * and volume logic depend on that position.
     */
    public boolean hasVideo = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public final void init() {
        applyTitleFont(tvPreviewNickName);
        matchCards = new ArrayList<>();
        // With swiping off, pages change only through the left and right tap areas in
        // onViewClicked.
        cvpPreviewPager.setCanScroll(false);
        // The adapter starts with the same list instance that init fills and later assigns again
        // to previewAdapter.items.
        previewAdapter = new MatchCardPagerAdapter(this, matchCards, false);
        cvpPreviewPager.setAdapter(previewAdapter);
        // 绑定ViewPager前先应用默认样式
        ciPreviewPagerIndicator.indicatorStyle = ciPreviewPagerIndicator.defaultIndicatorStyle;
        ciPreviewPagerIndicator.setViewPager(cvpPreviewPager);
        cvpPreviewPager.setCurrentItem(0);
        ciPreviewPagerIndicator.setCurrentItem(0);

        GetUserInfoResponse.GetUserInfoData userInfoData = SPUtil.getInstance().getUserInfoData();
        // On a cache miss none of the profile views are filled here; the request goes out with a
        // listener that refers to this activity.
        if (userInfoData == null || userInfoData.getUserInfo() == null) {
            LoadingDialog.show(this);
            String uid = SPUtil.getInstance().getUid();
            HttpManager.getInstance().getUserInfo(uid, new PreviewUserInfoListener(this));
        } else {
            UserInfo userInfo = userInfoData.getUserInfo();
            String snapchat = userInfo.getSnapchat();
            // TextUtils.isEmpty treats null and "" alike, so the button shows only for a non-empty
            // handle.
            ivPreviewSnapchatButton.setVisibility(TextUtils.isEmpty(snapchat) ? View.GONE : View.VISIBLE);
            String nickName = userInfo.getNickname();
            tvPreviewNickName.setText(nickName);

            int verified = userInfo.getVerified();
            // The mark shows only when the value is exactly 1.
            ivPreviewVerifiedMark.setVisibility(verified == 1 ? View.VISIBLE : View.GONE);
            long vipExpire = userInfo.getVipExpire();
            // The animated drawable is always set, and TimeUtil.isVip decides whether the mark is
            // visible.
            APNGDrawable drawable = APNGDrawable.fromAsset(this, "gif/img_match_card_vip_shake.png");
            ivPreviewVipMark.setImageDrawable(drawable);
            ivPreviewVipMark.setVisibility(TimeUtil.isVip(vipExpire) ? View.VISIBLE : View.GONE);

            int age = userInfo.getAge();
            tvPreviewAge.setText(String.valueOf(age));
            String location = userInfo.getLocation();
            tvPreviewLocation.setText(location);
            tvPreviewLocation.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
            // The distance view is always hidden in the preview, although it still gets gender
            // styling below.
            tvPreviewDistance.setVisibility(View.GONE);
            String signature = userInfo.getSignature();
            tvPreviewPersonalSignature.setText(signature);
            String gender = userInfo.getGender();
            // Any gender that does not equal the male constant's string gets the female styling,
            // and that styling uses white text.
            if (GenderEnum.GENDER_MALE.getGender().equals(gender)) {
                getString(R.string.string_he);
                ivPreviewGenderIcon.setImageResource(R.mipmap.img_match_card_male);
                rlPreviewAgeView.setBackground(getDrawable(R.drawable.shape_card_male_information_bg));
                tvPreviewAge.setTextColor(getColor(R.color.color_male_information_text));
                tvPreviewLocation.setBackground(getDrawable(R.drawable.shape_card_male_information_bg));
                tvPreviewLocation.setTextColor(getColor(R.color.color_male_information_text));
                tvPreviewDistance.setBackground(getDrawable(R.drawable.shape_card_male_information_bg));
                tvPreviewDistance.setTextColor(getColor(R.color.color_male_information_text));
            } else {
                getString(R.string.string_she);
                ivPreviewGenderIcon.setImageResource(R.mipmap.img_match_card_female);
                rlPreviewAgeView.setBackground(getDrawable(R.drawable.shape_card_female_information_bg));
                tvPreviewAge.setTextColor(getColor(R.color.white));
                tvPreviewLocation.setBackground(getDrawable(R.drawable.shape_card_female_information_bg));
                tvPreviewLocation.setTextColor(getColor(R.color.white));
                tvPreviewDistance.setBackground(getDrawable(R.drawable.shape_card_female_information_bg));
                tvPreviewDistance.setTextColor(getColor(R.color.white));
            }
            boolean isOnline = userInfo.isOnline();
            boolean isNewUser = TimeUtil.isNewUser(userInfo.getGmtCreate());
            // An online user gets the online tip. An offline user never sees the tip layout and
            // sees the new-user badge only when TimeUtil.isNewUser is true.
            if (isOnline) {
                ivPreviewLikeTipsIcon.setVisibility(View.GONE);
                ivPreviewOnlineTipsIcon.setVisibility(View.VISIBLE);
                tvPreviewTipsContent.setText(getString(R.string.string_match_card_tips_on_line));
                rlPreviewTipsLayout.setVisibility(View.VISIBLE);
            } else {
                if (isNewUser) {
                    rlPreviewTipsLayout.setVisibility(View.GONE);
                    ivPreviewNewUser.setVisibility(View.VISIBLE);
                } else {
                    rlPreviewTipsLayout.setVisibility(View.GONE);
                    ivPreviewNewUser.setVisibility(View.GONE);
                }
            }

            // The flag and the list are reset before the card list is rebuilt from userInfo.
            hasVideo = false;
            matchCards.clear();
            List<VideoBean> videos = userInfo.getVideoList();
            if (videos != null && videos.size() > 0) {
                VideoBean video = videos.get(0);
                int statusCode = video.getStatusCode();
                String videoUrl = video.getVideoUrl();
                MediaBean cover = video.getCoverImg();
                // Only the first video is checked, and it becomes a type-3 card only when its
                // status code is 2 and its URL is non-empty. A missing cover leaves the thumbnail
                // unset.
                if (statusCode == 2 && !TextUtils.isEmpty(videoUrl)) {
                    hasVideo = true;
                    MatchCardItemBean item = new MatchCardItemBean();
                    item.setType(3);
                    item.setVideoUrl(videoUrl);
                    if (cover != null) {
                        item.setVideoThumbUrl(cover.getUrl());
                    }
                    matchCards.add(item);
                }
            }

            // imgList and tags are used without null checks. The tag card is added only when
            // there is at least one image, and it goes right after the first image.
            // With a video and images A, B the order is [video, A, tags, B]; without a video it is
            // [A, tags, B].
            List<String> imgList = userInfo.getImgList();
            for (int i = 0; i < imgList.size(); i++) {
                String url = imgList.get(i);
                MatchCardItemBean item = new MatchCardItemBean(1, url);
                matchCards.add(item);
            }
            List<TagInfo> tags = userInfo.getTags();
            if (tags.size() > 0 && imgList.size() > 0) {
                String firstImgUrl = imgList.get(0);
                int position = hasVideo ? 2 : 1;
                MatchCardItemBean tagItem = new MatchCardItemBean(2, firstImgUrl, tags);
                matchCards.add(position, tagItem);
            }
            rlVolumeButton.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
            // The indicator shows only when there is more than one card, for example a video plus
            // one image.
            ciPreviewPagerIndicator.setVisibility(matchCards.size() > 1 ? View.VISIBLE : View.GONE);
            // The rebuilt list replaces the adapter's items, autoPlay follows hasVideo, and the
            // pager and indicator return to the first card.
            previewAdapter.items = matchCards;
            previewAdapter.autoPlay = hasVideo;
            previewAdapter.notifyDataSetChanged();
            cvpPreviewPager.setCurrentItem(0);
            ciPreviewPagerIndicator.setCurrentItem(0);
        }
    }

    @OnClick({R.id.preview_left_click_mark, R.id.preview_right_click_mark, R.id.rl_volume_button,
            R.id.rl_preview_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.preview_left_click_mark:
                // Stepping back is ignored on page 0. When the step lands on page 0 and a video
                // exists, the volume button returns and updatePlayback is called with false.
                int currentPager = cvpPreviewPager.getCurrentItem();
                if (currentPager > 0) {
                    cvpPreviewPager.setCurrentItem(currentPager - 1);
                    if (hasVideo && (currentPager - 1) == 0) {
                        rlVolumeButton.setVisibility(View.VISIBLE);
                        previewAdapter.updatePlayback(false);
                    }
                }
                break;
            case R.id.preview_right_click_mark:
                int nextPage = cvpPreviewPager.getCurrentItem();
                // Moving forward stops at the last index, size - 1. With a video, any forward step
                // leaves page 0, so the volume button is hidden and updatePlayback is called with
                // true.
                if (nextPage < matchCards.size() - 1) {
                    cvpPreviewPager.setCurrentItem(nextPage + 1);
                    if (hasVideo) {
                        rlVolumeButton.setVisibility(View.GONE);
                        previewAdapter.updatePlayback(true);
                    }
                }
                break;
            case R.id.rl_volume_button:
                // The icon shows the state after the toggle. For example, a stored true sets the
                // close icon, stores false and sets the player volume to (0, 0); a stored false
                // sets the open icon, stores true and sets (1, 1).
                boolean matchCardIsOpenVolume = SPUtil.getInstance().getMatchCardIsOpenVolume();
                ivVolumeIcon.setImageResource(matchCardIsOpenVolume ? R.mipmap.img_match_volume_close : R.mipmap.img_match_volume_open);
                SPUtil.getInstance().setMatchCardIsOpenVolume(!matchCardIsOpenVolume);
                // CURRENT_JZVD is static and null when no player is active, and mediaInterface may
                // also be null, so in either case only the stored preference and the icon change.
                Jzvd currentPlayer = Jzvd.CURRENT_JZVD;
                if (currentPlayer != null) {
                    JZMediaInterface mediaInterface = currentPlayer.mediaInterface;
                    if (mediaInterface != null) {
                        float leftVolume = matchCardIsOpenVolume ? 0 : 1;
                        float rightVolume = matchCardIsOpenVolume ? 0 : 1;
                        mediaInterface.setVolume(leftVolume, rightVolume);
                    }
                }
                break;
            case R.id.rl_preview_close:
                finish();
                break;
        }
    }
}
