/*
 * Shows one tag's page: its name, icon, member count and an add or remove button, above a
 * two-column staggered grid of matching users with pull-to-refresh and paging. init reads the tag
 * from the launching bundle, fills the header, fades in the title bar as the app bar collapses,
 * and starts both the tag-info request and the first list load. tagUsers serves both as the paging
 * cursor and as the first-page marker: when it is null, the next result replaces the list, and
 * otherwise the list returned by the server is sent back to fetch the following page. Tapping a
 * user saves that user as JSON and opens their homepage.
 */
package com.lanrebex.hoya.activity;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.MatchUserAdapter;
import com.lanrebex.hoya.customdecoration.DpSpacingItemDecoration;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.MatchUserInfo;
import com.lanrebex.hoya.net.bean.TagBean;
import com.lanrebex.hoya.net.listener.GetTagAggregationListListener;
import com.lanrebex.hoya.utils.GeneralUtil;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TagAggregationActivity extends BaseActivity {
    @BindView(R.id.iv_tag_aggregation_icon)
    public ImageView ivTagAggregationIcon;
    @BindView(R.id.tv_tag_aggregation_name)
    public TextView tvTagAggregationName;
    @BindView(R.id.tv_tag_aggregation_number)
    public TextView tvTagAggregationNumber;
    @BindView(R.id.tv_tag_aggregation_button)
    public TextView tvTagAggregationButton;
    @BindView(R.id.rv_tag_aggregation_list)
    public ShimmerRecyclerView rvTagAggregationList;
    @BindView(R.id.abl_tag_aggregation_appbar)
    public AppBarLayout ablTagAggregationAppbar;
    @BindView(R.id.ll_tag_aggregation_list_empty)
    public LinearLayout llTagAggregationListEmpty;
    @BindView(R.id.srl_tag_aggregation_refresh)
    public SmartRefreshLayout srlTagAggregationRefresh;
    @BindView(R.id.tv_tag_aggregation_title)
    public TextView tvTagAggregationTitle;
    @BindView(R.id.rl_tag_aggregation_title)
    public RelativeLayout rlTagAggregationTitle;

    /**
     * Filled from the launching bundle; without a bundle, tagId stays 0 and the three strings stay
     * null.
     */
    public int tagId;
    public String tagName;
    public String tagImg;
    public String tagExt;
    /**
     * Chooses between remove and add, both in updateTagButton and in the click handler.
     */
    public boolean isTagAdded = false;
    public MatchUserAdapter tagAdapter;

    /**
     * Null requests a first page and makes the next success replace the grid; otherwise it holds
     * the muteTimeList from the last response and is passed back to fetch the following page.
     */
    public List<Object> tagUsers;

    /**
     * Sent with each list request, and read again from SPUtil at the start of every loadTagList
     * call.
     */
    public int matchVCount;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tag_aggregation;
    }

    @Override
    public final void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tagId = bundle.getInt("tagId");
            tagName = bundle.getString("tagName");
            tagImg = bundle.getString("tagImg");
            tagExt = bundle.getString("tagExt");
        }
        bindTagInfo();
        ablTagAggregationAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int scrollRange = appBarLayout.getTotalScrollRange();
                int verticalOffset1 = Math.abs(verticalOffset);
                // Offsets beyond the scroll range are skipped, so the alpha computed below stays
                // within 0 to 255.
                if (verticalOffset1 <= scrollRange) {
                    // This is the collapsed fraction, from 0 when fully expanded to 1 when
                    // collapsed. For example, an offset of -150 with a range of 300 gives 0.5, and
                    // (int)(0.5*255) = 127, so the bar and title are about half opaque.
                    float progress = (float) verticalOffset1 / (float) scrollRange;
                    rlTagAggregationTitle.setBackgroundColor(Color.argb((int) (progress * 255), 16, 16, 16));
                    tvTagAggregationTitle.setTextColor(Color.argb((int) (progress * 255), 255, 255, 255));
                }
            }
        });

        // Blocks touches on the grid while a refresh or load is running, so taps cannot land on
        // items that are about to be replaced.
        srlTagAggregationRefresh.setDisableContentWhenRefresh(true);
        srlTagAggregationRefresh.setDisableContentWhenLoading(true);
        srlTagAggregationRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                matchVCount = 0;
                // tagUsers is left as it is, so this request carries the last cursor and its
                // result is appended.
                loadTagList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the cursor makes the next response replace the grid and update the
                // member count.
                tagUsers = null;
                loadTagList();
            }
        });

        rvTagAggregationList.addItemDecoration(new DpSpacingItemDecoration(this, 10));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two columns; GAP_HANDLING_NONE keeps the layout manager from moving items around to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvTagAggregationList.setLayoutManager(layoutManager);
        // With no item animator, appended pages appear without change animations.
        rvTagAggregationList.setItemAnimator(null);
        rvTagAggregationList.setHasFixedSize(true);
        tagAdapter = new MatchUserAdapter(R.layout.layout_tag_aggregation_list_item);
        rvTagAggregationList.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new listener.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, int position) {
                // The item is cast to MatchUserInfo, so the adapter must hold only that type,
                // which the list listener keeps by filling it only from tagUserInfoList.
                MatchUserInfo userInfo = (MatchUserInfo) adapter.getItem(position);
                // The tapped user is saved as JSON with the flag 1 before the homepage opens, and
                // that screen receives the user's uid under the key 'uid'.
                SPUtil.getInstance().setLocalUserData(new Gson().toJson(userInfo), 1);
                Bundle bundle = new Bundle();
                bundle.putString("uid", userInfo.getMemberUid());
                startActivityWithBundle(bundle, PersonalHomepageActivity.class);
            }
        });

        //第一次进入页面 加载基础信息
        HttpManager.getInstance().getTagInfo(tagId, new TagInfoListener(this));

        //加载用户列表
        tagUsers = null;
        loadTagList();
    }

    public final void loadTagList() {
        long muteTime = System.currentTimeMillis();
        String filterDistance = "" + SPUtil.getInstance().getMatchConfigDistance();
        int filterMinAge = SPUtil.getInstance().getMatchConfigAgeMin();
        int filterMaxAge = SPUtil.getInstance().getMatchConfigAgeMax();
        String filterGender = SPUtil.getInstance().getMatchConfigGender();
        List<TagBean> filterTags = SPUtil.getInstance().getMatchConfigTags();
        String filterLocation = SPUtil.getInstance().getMatchConfigLocation();
        double filterLon = SPUtil.getInstance().getMatchConfigLon();
        double filterLat = SPUtil.getInstance().getMatchConfigLat();
        matchVCount = SPUtil.getInstance().getMatchVCount();
        // Asks for 20 users per page, passing the filters saved in SPUtil, the current time, the
        // cursor in tagUsers and this tag as a one-entry TagBean; the result arrives in
        // listListener.
        HttpManager.getInstance().getTagAggregationList(filterDistance, filterMinAge, filterMaxAge, filterGender, filterTags, filterLocation, filterLon, filterLat, matchVCount, muteTime, 20, tagUsers, new TagBean("" + tagId), listListener);
    }

    public GetTagAggregationListListener listListener = new GetTagAggregationListListener() {
        @Override
        public void onGetTagAggregationListSuccess(List<MatchUserInfo> tagUserInfoList, List<Object> muteTimeList, int vCount) {
            boolean hasMoreData = false;
            if (tagUserInfoList != null && tagUserInfoList.size() > 0) {
                llTagAggregationListEmpty.setVisibility(View.GONE);
                if (tagUsers == null) {
                    tagAdapter.setList(tagUserInfoList);
                } else {
                    tagAdapter.addData(tagUserInfoList);
                }
            } else {
                if (tagUsers == null) {
                    tagAdapter.setList(new ArrayList<>());
                    llTagAggregationListEmpty.setVisibility(View.VISIBLE);
                }
            }
            if (tagUsers == null) {
                tvTagAggregationNumber.setText(GeneralUtil.getCountString(TagAggregationActivity.this, vCount));
            }
            // The returned list becomes the next cursor, and a null or empty one turns load-more
            // off below.
            tagUsers = muteTimeList;
            if (muteTimeList != null && muteTimeList.size() > 0) {
                hasMoreData = true;
            }
            srlTagAggregationRefresh.setEnableLoadMore(hasMoreData);
            // Both finish calls run whichever gesture started the request, so the active indicator
            // stops in either case.
            srlTagAggregationRefresh.finishRefresh();
            srlTagAggregationRefresh.finishLoadMore();
        }

        @Override
        public void onGetTagAggregationListFailed(String errCode, String errMsg) {
            // The cursor is kept on failure, so a retry asks for the same page; the empty view
            // appears only when the failed request was for a first page.
            ToastUtil.shortToast(errMsg);
            if (tagUsers == null) {
                llTagAggregationListEmpty.setVisibility(View.VISIBLE);
            }
            srlTagAggregationRefresh.finishRefresh();
            srlTagAggregationRefresh.finishLoadMore();
        }
    };

    //更新tag添加移除状态
    public final void updateTagButton() {
        // Each state pairs its label with its own background, so the button's look always follows
        // isTagAdded.
        if (isTagAdded) {
            tvTagAggregationButton.setText(getString(R.string.string_accounts_remove));
            tvTagAggregationButton.setBackground(getDrawable(R.drawable.shape_black_color26_bg_radius15));
        } else {
            tvTagAggregationButton.setText(getString(R.string.string_accounts_add));
            tvTagAggregationButton.setBackground(getDrawable(R.drawable.shape_black_bg_radius15_main_color_stroke1));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_tag_aggregation_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tag_aggregation_button:
                // Remove and add report to different listener classes, and isTagAdded is not
                // changed in this handler.
                if (isTagAdded) {
                    HttpManager.getInstance().removeTag(tagId, new TagModifyListener(TagAggregationActivity.this));
                } else {
                    HttpManager.getInstance().addTag(tagId, tagName, tagExt, tagImg, new TagModifyListener2(TagAggregationActivity.this));
                }
                break;
        }
    }

    public final void bindTagInfo() {
        // An empty name or image leaves the layout's defaults in place, so a launch without extras
        // still shows the page.
        if (!TextUtils.isEmpty(tagName)) {
            tvTagAggregationName.setText(tagName);
            tvTagAggregationTitle.setText(tagName);
        }
        if (!TextUtils.isEmpty(tagImg)) {
            // DiskCacheStrategy.RESOURCE stores the decoded, transformed image on disk rather than
            // the original download.
            com.bumptech.glide.Glide.with(this)
                    .load(tagImg)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                    .into(ivTagAggregationIcon);
        }
        // Runs last so the button matches isTagAdded at this point, which is false on first entry.
        updateTagButton();
    }
}
