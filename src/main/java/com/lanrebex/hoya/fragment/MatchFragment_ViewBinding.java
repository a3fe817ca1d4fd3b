/*
 * Connects MatchFragment to its inflated layout. The constructor looks up each required view by
 * id, checks its type, and stores it in the fragment's matching field where one exists. Clickable
 * views get a debounced listener that forwards to matchFragment.onViewClicked, so that one method
 * receives clicks from eight different views. Those clickable views are also kept in this
 * binding's own fields so that unbind can later detach their listeners. unbind clears the
 * fragment's fields and the listeners, then drops the target; any later call returns at once.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.lanrebex.hoya.R;

public class MatchFragment_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and cleared by unbind; a null value is also how unbind detects
     * that it has already run.
     */
    private MatchFragment target;
    /**
     * Clickable views are held here only so unbind can remove their listeners, because some of
     * them (settings, chat, revoke, filter) are not stored in any fragment field.
     */
    private View titleView;
    private View settingsView;
    private View chatButtonView;
    private View revokeButtonView;
    private View snapchatButtonView;
    private View emptyView;
    private View volumeButtonView;
    private View filterView;

    public MatchFragment_ViewBinding(final MatchFragment matchFragment, View view) {
        this.target = matchFragment;
        // findRequiredView fails with this description if the layout lacks the id, so the
        // fragment's layout must contain every id looked up here. The text names both the field
        // and the method purely for that error message.
        titleView = Utils.findRequiredView(view, R.id.tv_match_title, "field 'tvMatchTitle' and method 'onViewClicked'");
        matchFragment.tvMatchTitle = Utils.castView(titleView, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. Every listener
        // calls the same onViewClicked, so that method has to branch on v.getId().
        titleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        matchFragment.llMatchLoading = Utils.castView(Utils.findRequiredView(view, R.id.ll_match_loading, "field 'llMatchLoading'"), R.id.ll_match_loading, "field 'llMatchLoading'", LinearLayout.class);
        matchFragment.ivMatchLoadingGif = Utils.castView(Utils.findRequiredView(view, R.id.iv_match_loading_gif, "field 'ivMatchLoadingGif'"), R.id.iv_match_loading_gif, "field 'ivMatchLoadingGif'", ImageView.class);
        settingsView = Utils.findRequiredView(view, R.id.ll_match_settings, "field 'llMatchSettings' and method 'onViewClicked'");
        // The cast result is discarded here, so this call only verifies that the view is a
        // LinearLayout; the fragment receives no field for it. The chat and revoke buttons below
        // are handled the same way.
        Utils.castView(settingsView, R.id.ll_match_settings, "field 'llMatchSettings'", LinearLayout.class);
        settingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        chatButtonView = Utils.findRequiredView(view, R.id.iv_chat_button, "field 'ivChatButton' and method 'onViewClicked'");
        Utils.castView(chatButtonView, R.id.iv_chat_button, "field 'ivChatButton'", ImageView.class);
        chatButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        revokeButtonView = Utils.findRequiredView(view, R.id.iv_revoke_button, "field 'ivRevokeButton' and method 'onViewClicked'");
        Utils.castView(revokeButtonView, R.id.iv_revoke_button, "field 'ivRevokeButton'", ImageView.class);
        revokeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        snapchatButtonView = Utils.findRequiredView(view, R.id.iv_snapchat_button, "field 'ivSnapchatButton' and method 'onViewClicked'");
        matchFragment.ivSnapchatButton = Utils.castView(snapchatButtonView, R.id.iv_snapchat_button, "field 'ivSnapchatButton'", ImageView.class);
        snapchatButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        matchFragment.rvMatchCard = Utils.castView(Utils.findRequiredView(view, R.id.rv_match_card, "field 'rvMatchCard'"), R.id.rv_match_card, "field 'rvMatchCard'", RecyclerView.class);
        matchFragment.ivMatchCardLike = Utils.castView(Utils.findRequiredView(view, R.id.iv_match_card_like, "field 'ivMatchCardLike'"), R.id.iv_match_card_like, "field 'ivMatchCardLike'", ImageView.class);
        matchFragment.ivMatchCardPass = Utils.castView(Utils.findRequiredView(view, R.id.iv_match_card_pass, "field 'ivMatchCardPass'"), R.id.iv_match_card_pass, "field 'ivMatchCardPass'", ImageView.class);
        emptyView = Utils.findRequiredView(view, R.id.ll_match_empty, "field 'llMatchEmpty' and method 'onViewClicked'");
        matchFragment.llMatchEmpty = Utils.castView(emptyView, R.id.ll_match_empty, "field 'llMatchEmpty'", LinearLayout.class);
        emptyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        matchFragment.llSwipeGuideRight = Utils.castView(Utils.findRequiredView(view, R.id.ll_swipe_guide_right, "field 'llSwipeGuideRight'"), R.id.ll_swipe_guide_right, "field 'llSwipeGuideRight'", LinearLayout.class);
        matchFragment.llSwipeGuideLeft = Utils.castView(Utils.findRequiredView(view, R.id.ll_swipe_guide_left, "field 'llSwipeGuideLeft'"), R.id.ll_swipe_guide_left, "field 'llSwipeGuideLeft'", LinearLayout.class);
        matchFragment.clSnackbarRoot = Utils.castView(Utils.findRequiredView(view, R.id.cl_snackbar_root, "field 'clSnackbarRoot'"), R.id.cl_snackbar_root, "field 'clSnackbarRoot'", CoordinatorLayout.class);
        volumeButtonView = Utils.findRequiredView(view, R.id.rl_volume_button, "field 'rlVolumeButton' and method 'onViewClicked'");
        matchFragment.rlVolumeButton = Utils.castView(volumeButtonView, R.id.rl_volume_button, "field 'rlVolumeButton'", RelativeLayout.class);
        volumeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
        matchFragment.ivVolumeIcon = Utils.castView(Utils.findRequiredView(view, R.id.iv_volume_icon, "field 'ivVolumeIcon'"), R.id.iv_volume_icon, "field 'ivVolumeIcon'", ImageView.class);
        // Only the id lookup and the click listener are bound for the filter view: there is no
        // type check and no fragment field.
        filterView = Utils.findRequiredView(view, R.id.rl_match_filter, "method 'onViewClicked'");
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                matchFragment.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so that this.target can be nulled before the
        // fragment's fields are cleared.
        MatchFragment target = this.target;
        // unbind is idempotent: once target has been nulled, repeat calls do nothing. This matters
        // because the view fields below would already be null and calling setOnClickListener on
        // them would throw.
        if (target == null) {
            return;
        }
        this.target = null;
        // Nulling the fragment's view fields lets the fragment outlive its view hierarchy without
        // keeping those views reachable.
        target.tvMatchTitle = null;
        target.llMatchLoading = null;
        target.ivMatchLoadingGif = null;
        target.ivSnapchatButton = null;
        target.rvMatchCard = null;
        target.ivMatchCardLike = null;
        target.ivMatchCardPass = null;
        target.llMatchEmpty = null;
        target.llSwipeGuideRight = null;
        target.llSwipeGuideLeft = null;
        target.clSnackbarRoot = null;
        target.rlVolumeButton = null;
        target.ivVolumeIcon = null;
        // Each anonymous listener captures matchFragment, so removing it breaks the
        // view-to-fragment reference before the view field itself is dropped.
        titleView.setOnClickListener(null);
        titleView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
        chatButtonView.setOnClickListener(null);
        chatButtonView = null;
        revokeButtonView.setOnClickListener(null);
        revokeButtonView = null;
        snapchatButtonView.setOnClickListener(null);
        snapchatButtonView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
        volumeButtonView.setOnClickListener(null);
        volumeButtonView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
