package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindutils.ButterKnifeUtils;
import bindutils.ViewClickListener;
import butterknife.Unbinder;

import com.lanrebex.hoya.R;

/**
 * Binds MatchFragment's views to its fields and wires its click handlers. Every clickable view
 * here routes to the single matchFragment.onViewClicked, so that method has to branch on the view
 * id. The layout must contain every id looked up here, because each lookup is a required one.
 */
public class MatchFragment_ViewBinding implements Unbinder {
    public MatchFragment_ViewBinding(final MatchFragment matchFragment, View view) {
        // The description string names both the field and the click method this id serves, and is
        // passed for reporting if the lookup or cast fails.
        View titleView = ButterKnifeUtils.findRequiredView(view, R.id.tv_match_title, "field 'tvMatchTitle' and method 'onViewClicked'");
        matchFragment.tvMatchTitle = ButterKnifeUtils.castView(titleView, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
        titleView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        matchFragment.llMatchLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.ll_match_loading, "field 'llMatchLoading'"), R.id.ll_match_loading, "field 'llMatchLoading'", LinearLayout.class);
        matchFragment.ivMatchLoadingGif = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_match_loading_gif, "field 'ivMatchLoadingGif'"), R.id.iv_match_loading_gif, "field 'ivMatchLoadingGif'", ImageView.class);
        View settingsView = ButterKnifeUtils.findRequiredView(view, R.id.ll_match_settings, "field 'llMatchSettings' and method 'onViewClicked'");
        // The cast result is discarded. The fragment keeps no field for the settings view, only
        // its click handler, but the view is still checked against LinearLayout.
        ButterKnifeUtils.castView(settingsView, R.id.ll_match_settings, "field 'llMatchSettings'", LinearLayout.class);
        settingsView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        View chatButtonView = ButterKnifeUtils.findRequiredView(view, R.id.iv_chat_button, "field 'ivChatButton' and method 'onViewClicked'");
        // As with settings, the chat and revoke buttons get only a type check and a click handler,
        // with no field assigned.
        ButterKnifeUtils.castView(chatButtonView, R.id.iv_chat_button, "field 'ivChatButton'", ImageView.class);
        chatButtonView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        View revokeButtonView = ButterKnifeUtils.findRequiredView(view, R.id.iv_revoke_button, "field 'ivRevokeButton' and method 'onViewClicked'");
        ButterKnifeUtils.castView(revokeButtonView, R.id.iv_revoke_button, "field 'ivRevokeButton'", ImageView.class);
        revokeButtonView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        View snapchatButtonView = ButterKnifeUtils.findRequiredView(view, R.id.iv_snapchat_button, "field 'ivSnapchatButton' and method 'onViewClicked'");
        // The snapchat button is both stored and clickable, so the found view is reused for the
        // field and the listener rather than looked up twice.
        matchFragment.ivSnapchatButton = ButterKnifeUtils.castView(snapchatButtonView, R.id.iv_snapchat_button, "field 'ivSnapchatButton'", ImageView.class);
        snapchatButtonView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        matchFragment.rvMatchCard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.rv_match_card, "field 'rvMatchCard'"), R.id.rv_match_card, "field 'rvMatchCard'", RecyclerView.class);
        matchFragment.ivMatchCardLike = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_match_card_like, "field 'ivMatchCardLike'"), R.id.iv_match_card_like, "field 'ivMatchCardLike'", ImageView.class);
        matchFragment.ivMatchCardPass = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_match_card_pass, "field 'ivMatchCardPass'"), R.id.iv_match_card_pass, "field 'ivMatchCardPass'", ImageView.class);
        // The empty-state container is clickable as a whole, so taps anywhere on it reach
        // onViewClicked.
        View emptyView = ButterKnifeUtils.findRequiredView(view, R.id.ll_match_empty, "field 'llMatchEmpty' and method 'onViewClicked'");
        matchFragment.llMatchEmpty = ButterKnifeUtils.castView(emptyView, R.id.ll_match_empty, "field 'llMatchEmpty'", LinearLayout.class);
        emptyView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        matchFragment.llSwipeGuideRight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.ll_swipe_guide_right, "field 'llSwipeGuideRight'"), R.id.ll_swipe_guide_right, "field 'llSwipeGuideRight'", LinearLayout.class);
        matchFragment.llSwipeGuideLeft = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.ll_swipe_guide_left, "field 'llSwipeGuideLeft'"), R.id.ll_swipe_guide_left, "field 'llSwipeGuideLeft'", LinearLayout.class);
        matchFragment.clSnackbarRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.cl_snackbar_root, "field 'clSnackbarRoot'"), R.id.cl_snackbar_root, "field 'clSnackbarRoot'", CoordinatorLayout.class);
        View volumeButtonView = ButterKnifeUtils.findRequiredView(view, R.id.rl_volume_button, "field 'rlVolumeButton' and method 'onViewClicked'");
        matchFragment.rlVolumeButton = ButterKnifeUtils.castView(volumeButtonView, R.id.rl_volume_button, "field 'rlVolumeButton'", RelativeLayout.class);
        volumeButtonView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        matchFragment.ivVolumeIcon = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_volume_icon, "field 'ivVolumeIcon'"), R.id.iv_volume_icon, "field 'ivVolumeIcon'", ImageView.class);
        // The filter row is bound only for clicks. There is no field and no cast, so any view type
        // with this id works.
        ButterKnifeUtils.findRequiredView(view, R.id.rl_match_filter, "method 'onViewClicked'").setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
