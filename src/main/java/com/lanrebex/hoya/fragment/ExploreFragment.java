/*
 * Hosts the explore screen: a ViewPager of three post feeds (follow, trend, latest) tied to a
 * TabLayout, a notice button and an animated create-post button. initViews builds the pages and
 * opens on the middle one, and clicks are routed through onViewClicked. onResume refreshes the
 * unread count and applies a pending request to switch to the follow tab.
 */
package com.lanrebex.hoya.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.NoticeListActivity;
import com.lanrebex.hoya.adapter.TabPagerAdapter2;
import com.lanrebex.hoya.customview.MediaSelectionConfig;
import com.lanrebex.hoya.engine.LubanCompressEngine;
import com.lanrebex.hoya.listener.JpegThumbnailWriter;
import com.lanrebex.hoya.net.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class ExploreFragment extends BaseFragment {

    @BindView(R.id.tv_explore_title)
    public TextView tvExploreTitle;
    @BindView(R.id.tv_notice_number)
    public TextView tvNoticeNumber;
    @BindView(R.id.tl_post_tab)
    public TabLayout tlPostTab;
    @BindView(R.id.vp_explore_post)
    public ViewPager vpExplorePost;
    @BindView(R.id.iv_create_post)
    public ImageView ivCreatePost;

    /**
     * It is static, so it can be set while no instance is resumed. The next visible onResume
     * consumes it once and shows tab 0.
     */
    public static boolean pendingFollowTabSelect = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_explore;
    }

    @Override
    public void initViews() {

        setDrukFont(tvExploreTitle);

        com.github.penfeizhou.animation.apng.APNGDrawable cd = com.github.penfeizhou.animation.apng.APNGDrawable.fromAsset(getContext(), "gif/img_create_post_button.png");
        ivCreatePost.setImageDrawable(cd);

        Resources res = getContext().getResources();
        String[] tabNames = res.getStringArray(R.array.explore_tab_name);
        // This order fixes the tab positions: 0 is follow, 1 is trend and 2 is latest. These are
        // the indexes used by setCurrentItem here and in onResume.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ExploreFollowFragment());
        fragmentList.add(new ExploreTrendFragment());
        fragmentList.add(new ExploreLatestFragment());
        // The child fragment manager is used because the pages are nested inside this fragment.
        TabPagerAdapter2 tabPagerAdapter = new TabPagerAdapter2(getChildFragmentManager(), fragmentList, tabNames);
        vpExplorePost.setAdapter(tabPagerAdapter);
        tlPostTab.setupWithViewPager(vpExplorePost);

        vpExplorePost.setCurrentItem(1);
    }

    @OnClick({R.id.rl_notice_button, R.id.iv_create_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_notice_button: {
                startActivityByClass(NoticeListActivity.class);
                break;
            }
            case R.id.iv_create_post: {
                // Opens the media picker for up to nine items, at most one of which may be a
                // video, with no camera entry. The chosen media is delivered to
                // ExploreMediaSelectListener.
                PictureSelector selector = PictureSelector.create(this);
                PictureSelectionModel selectionModel = new PictureSelectionModel(selector, 0);
                MediaSelectionConfig mediaSelectionConfig = MediaSelectionConfig.create();
                selectionModel.setImageEngine(mediaSelectionConfig);
                selectionModel.setCompressEngine(new LubanCompressEngine());
                selectionModel.setMaxSelectNum(9);
                selectionModel.setMaxVideoSelectNum(1);
                selectionModel.isDisplayCamera(false);
                selectionModel.isMaxSelectEnabledMask(true);
                selectionModel.isSelectZoomAnim(true);
                JpegThumbnailWriter jpegThumbnailWriter = new JpegThumbnailWriter();
                selectionModel.setVideoThumbnailListener(jpegThumbnailWriter);
                selectionModel.forResult(new ExploreMediaSelectListener(ExploreFragment.this));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // While the fragment is hidden, neither the unread-count request nor the tab switch
        // happens, and a pending flag stays set.
        if (!isHidden()) {
            HttpManager.getInstance().getUnReadNum(new ExploreUnreadNumCallback(this));

            if (pendingFollowTabSelect) {
                // Cleared before switching so the jump happens only once.
                pendingFollowTabSelect = false;
                vpExplorePost.setCurrentItem(0);
            }
        }
    }
}
