/*
 * Wires a MineFragment to its inflated layout. The constructor looks up each required view by id
 * and casts it to the expected widget type. Some views are stored in fragment fields; others are
 * only looked up and cast, so the binding still fails early if they are missing or of the wrong
 * type. Every clickable view gets a debounced listener that forwards to the fragment's single
 * onViewClicked method. The binding keeps no reference to the fragment, and unbind does no work.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.RingCircleView;

/**
 * Holds no state of its own; everything it does happens inside the constructor.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * mineFragment must be the fragment whose layout was inflated into view. ButterKnife throws an
     * IllegalStateException naming the description string when a required id is absent, so a
     * layout missing any of these ids fails here rather than on a later click.
     */
    public MineFragment_ViewBinding(final MineFragment mineFragment, View view) {
        // The cast result is discarded. The title container is only checked to exist and to be a
        // RelativeLayout, and no fragment field receives it.
        Utils.castView(Utils.findRequiredView(view, R.id.rl_mine_title, "field 'rlMineTitle'"), R.id.rl_mine_title, "field 'rlMineTitle'", RelativeLayout.class);
        // The description names both the field and onViewClicked, so an error message lists every
        // use of this id. The found view is kept in a local so the listener goes on that same
        // instance.
        View settingsView = Utils.findRequiredView(view, R.id.iv_mine_settings, "field 'ivMeSettings' and method 'onViewClicked'");
        Utils.castView(settingsView, R.id.iv_mine_settings, "field 'ivMeSettings'", ImageView.class);
        // DebouncingOnClickListener drops further clicks until the main thread re-enables them, so
        // a quick double tap on settings reaches onViewClicked once.
        settingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this constructor forwards to this same method with the clicked
                // view, so onViewClicked has to tell the sources apart by the view's id.
                mineFragment.onViewClicked(clickedView);
            }
        });
        View editInfoView = Utils.findRequiredView(view, R.id.iv_mine_edit_info, "field 'ivMeEditInfo' and method 'onViewClicked'");
        Utils.castView(editInfoView, R.id.iv_mine_edit_info, "field 'ivMeEditInfo'", ImageView.class);
        editInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineFragment.onViewClicked(clickedView);
            }
        });
        // findRequiredView throws instead of returning null, so each field assigned here is
        // non-null once the constructor returns.
        mineFragment.srlMineRefresh = Utils.castView(Utils.findRequiredView(view, R.id.srl_mine_refresh, "field 'srlMineRefresh'"), R.id.srl_mine_refresh, "field 'srlMineRefresh'", SmartRefreshLayout.class);
        mineFragment.rcvInformationPerfectionProgress = Utils.castView(Utils.findRequiredView(view, R.id.rcv_information_perfection_progress, "field 'rcvInformationPerfectionProgress'"), R.id.rcv_information_perfection_progress, "field 'rcvInformationPerfectionProgress'", RingCircleView.class);
        mineFragment.ivMinePhoto = Utils.castView(Utils.findRequiredView(view, R.id.iv_mine_photo, "field 'ivMinePhoto'"), R.id.iv_mine_photo, "field 'ivMinePhoto'", ImageView.class);
        // This view is both stored and clickable: the same View object is cast into the field and
        // then given a listener.
        View informationPerfectionView = Utils.findRequiredView(view, R.id.tv_mine_information_perfection, "field 'tvMineInformationPerfection' and method 'onViewClicked'");
        mineFragment.tvMineInformationPerfection = Utils.castView(informationPerfectionView, R.id.tv_mine_information_perfection, "field 'tvMineInformationPerfection'", TextView.class);
        informationPerfectionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineFragment.onViewClicked(clickedView);
            }
        });
        mineFragment.tvMineNickname = Utils.castView(Utils.findRequiredView(view, R.id.tv_mine_nickname, "field 'tvMineNickname'"), R.id.tv_mine_nickname, "field 'tvMineNickname'", TextView.class);
        View verifiedFlagView = Utils.findRequiredView(view, R.id.iv_mine_verified_flag, "field 'ivMineVerifiedFlag' and method 'onViewClicked'");
        mineFragment.ivMineVerifiedFlag = Utils.castView(verifiedFlagView, R.id.iv_mine_verified_flag, "field 'ivMineVerifiedFlag'", ImageView.class);
        verifiedFlagView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineFragment.onViewClicked(clickedView);
            }
        });
        View vipFlagView = Utils.findRequiredView(view, R.id.iv_mine_vip_flag, "field 'ivMineVipFlag' and method 'onViewClicked'");
        mineFragment.ivMineVipFlag = Utils.castView(vipFlagView, R.id.iv_mine_vip_flag, "field 'ivMineVipFlag'", ImageView.class);
        vipFlagView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineFragment.onViewClicked(clickedView);
            }
        });
        mineFragment.tvMineSignature = Utils.castView(Utils.findRequiredView(view, R.id.tv_mine_signature, "field 'tvMineSignature'"), R.id.tv_mine_signature, "field 'tvMineSignature'", TextView.class);
        // The follow row is clickable but not stored. Its count text is stored just below, while
        // its unread badge is only checked.
        View followView = Utils.findRequiredView(view, R.id.rl_mine_follow, "field 'rlMineFollow' and method 'onViewClicked'");
        Utils.castView(followView, R.id.rl_mine_follow, "field 'rlMineFollow'", RelativeLayout.class);
        followView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineFragment.onViewClicked(clickedView);
            }
        });
        mineFragment.tvMineFollowNum = Utils.castView(Utils.findRequiredView(view, R.id.tv_mine_follow_num, "field 'tvMineFollowNum'"), R.id.tv_mine_follow_num, "field 'tvMineFollowNum'", TextView.class);
        // Unlike the follower, visitor and like rows, the follow row's unread badge gets no
        // fragment field.
        Utils.castView(Utils.findRequiredView(view, R.id.tv_mine_follow_unread, "field 'tvMineFollowUnread'"), R.id.tv_mine_follow_unread, "field 'tvMineFollowUnread'", TextView.class);
        View followerView = Utils.findRequiredView(view, R.id.rl_mine_follower, "field 'rlMineFollower' and method 'onViewClicked'");
        Utils.castView(followerView, R.id.rl_mine_follower, "field 'rlMineFollower'", RelativeLayout.class);
        followerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineFragment.onViewClicked(clickedView);
            }
        });
        mineFragment.tvMineFollowerNum = Utils.castView(Utils.findRequiredView(view, R.id.tv_mine_follower_num, "field 'tvMineFollowerNum'"), R.id.tv_mine_follower_num, "field 'tvMineFollowerNum'", TextView.class);
        mineFragment.tvMineFollowerUnread = Utils.castView(Utils.findRequiredView(view, R.id.tv_mine_follower_unread, "field 'tvMineFollowerUnread'"), R.id.tv_mine_follower_unread, "field 'tvMineFollowerUnread'", TextView.class);
        View visitorsView = Utils.findRequiredView(view, R.id.rl_mine_visitors, "field 'rlMineVisitors' and method 'onViewClicked'");
        Utils.castView(visitorsView, R.id.rl_mine_visitors, "field 'rlMineVisitors'", RelativeLayout.class);
        visitorsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineFragment.onViewClicked(clickedView);
            }
        });
        mineFragment.tvMineVisitorsNum = Utils.castView(Utils.findRequiredView(view, R.id.tv_mine_visitors_num, "field 'tvMineVisitorsNum'"), R.id.tv_mine_visitors_num, "field 'tvMineVisitorsNum'", TextView.class);
        mineFragment.tvMineVisitorsUnread = Utils.castView(Utils.findRequiredView(view, R.id.tv_mine_visitors_unread, "field 'tvMineVisitorsUnread'"), R.id.tv_mine_visitors_unread, "field 'tvMineVisitorsUnread'", TextView.class);
        View likeView = Utils.findRequiredView(view, R.id.rl_mine_like, "field 'rlMineLike' and method 'onViewClicked'");
        Utils.castView(likeView, R.id.rl_mine_like, "field 'rlMineLike'", RelativeLayout.class);
        likeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineFragment.onViewClicked(clickedView);
            }
        });
        mineFragment.tvMineLikeNum = Utils.castView(Utils.findRequiredView(view, R.id.tv_mine_like_num, "field 'tvMineLikeNum'"), R.id.tv_mine_like_num, "field 'tvMineLikeNum'", TextView.class);
        mineFragment.tvMineLikeUnread = Utils.castView(Utils.findRequiredView(view, R.id.tv_mine_like_unread, "field 'tvMineLikeUnread'"), R.id.tv_mine_like_unread, "field 'tvMineLikeUnread'", TextView.class);
        // The VIP tips container and the tips content row each get their own listener, so
        // onViewClicked can receive either id from the tips area.
        View vipTipsView = Utils.findRequiredView(view, R.id.cl_mine_vip_tips, "field 'clMineVipTips' and method 'onViewClicked'");
        mineFragment.clMineVipTips = Utils.castView(vipTipsView, R.id.cl_mine_vip_tips, "field 'clMineVipTips'", ConstraintLayout.class);
        vipTipsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineFragment.onViewClicked(clickedView);
            }
        });
        View vipTipsContentView = Utils.findRequiredView(view, R.id.rl_mine_vip_tips_content, "field 'rlMineVipTipsContent' and method 'onViewClicked'");
        Utils.castView(vipTipsContentView, R.id.rl_mine_vip_tips_content, "field 'rlMineVipTipsContent'", RelativeLayout.class);
        vipTipsContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineFragment.onViewClicked(clickedView);
            }
        });
        // The binding stores the tab layout and the pager but does not connect them to each other.
        mineFragment.tlMineTab = Utils.castView(Utils.findRequiredView(view, R.id.tl_mine_tab, "field 'tlMineTab'"), R.id.tl_mine_tab, "field 'tlMineTab'", TabLayout.class);
        mineFragment.vpMineList = Utils.castView(Utils.findRequiredView(view, R.id.vp_mine_list, "field 'vpMineList'"), R.id.vp_mine_list, "field 'vpMineList'", ViewPager.class);
        mineFragment.tvMineTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_mine_title, "field 'tvMineTitle'"), R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
        mineFragment.ablMineAppbar = Utils.castView(Utils.findRequiredView(view, R.id.abl_mine_appbar, "field 'ablMineAppbar'"), R.id.abl_mine_appbar, "field 'ablMineAppbar'", AppBarLayout.class);
        View postView = Utils.findRequiredView(view, R.id.rl_mine_post, "field 'rlMinePost' and method 'onViewClicked'");
        Utils.castView(postView, R.id.rl_mine_post, "field 'rlMinePost'", RelativeLayout.class);
        postView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineFragment.onViewClicked(clickedView);
            }
        });
        mineFragment.tvMinePostNum = Utils.castView(Utils.findRequiredView(view, R.id.tv_mine_post_num, "field 'tvMinePostNum'"), R.id.tv_mine_post_num, "field 'tvMinePostNum'", TextView.class);
        // The post unread badge is checked for type but not stored, like the follow row's badge.
        Utils.castView(Utils.findRequiredView(view, R.id.tv_mine_post_unread, "field 'tvMinePostUnread'"), R.id.tv_mine_post_unread, "field 'tvMinePostUnread'", TextView.class);
        // The unlock container is stored but gets no listener here; only the unlock button text
        // inside the binding is clickable.
        mineFragment.rlMineUnlockButtonLayout = Utils.castView(Utils.findRequiredView(view, R.id.rl_mine_unlock_button_layout, "field 'rlMineUnlockButtonLayout'"), R.id.rl_mine_unlock_button_layout, "field 'rlMineUnlockButtonLayout'", RelativeLayout.class);
        View unlockButtonView = Utils.findRequiredView(view, R.id.tv_mine_unlock_button, "field 'tvMineUnlockButton' and method 'onViewClicked'");
        mineFragment.tvMineUnlockButton = Utils.castView(unlockButtonView, R.id.tv_mine_unlock_button, "field 'tvMineUnlockButton'", TextView.class);
        unlockButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineFragment.onViewClicked(clickedView);
            }
        });
        // The photo container gets a listener but is neither cast nor stored, so its only
        // requirement is that the id exists. Its description string therefore names just the
        // method.
        Utils.findRequiredView(view, R.id.rl_mine_photo_layout, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineFragment.onViewClicked(clickedView);
            }
        });
    }

    /**
     * The body is empty, so the fragment fields set above are not cleared and no listeners are
     * removed.
     */
    @Override
    public void unbind() {
    }
}
