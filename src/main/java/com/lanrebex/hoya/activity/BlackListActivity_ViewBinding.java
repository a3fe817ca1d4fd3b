/*
 * Binds BlackListActivity's title, refresh layout, swipe list and empty-view fields by id from a
 * source view. Clicks on the back icon go to onViewClicked through a debouncing listener. The
 * one-argument constructor uses the activity's decor view as the source. unbind does nothing, so
 * the fields and the listener stay set.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BlackListActivity_ViewBinding implements Unbinder {
    /**
     * The decor view covers the activity's whole layout, so every id below is looked up there.
     */
    public BlackListActivity_ViewBinding(BlackListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
        // findRequiredView throws if the id is absent, and castView throws if the view is not of
        // the named class; the field text goes into those messages.
        target.srlBlacklistRefresh = Utils.castView(Utils.findRequiredView(source, R.id.srl_blacklist_refresh, "field 'srlBlacklistRefresh'"), R.id.srl_blacklist_refresh, "field 'srlBlacklistRefresh'", SmartRefreshLayout.class);
        target.rvBlacklist = Utils.castView(Utils.findRequiredView(source, R.id.rv_black_list, "field 'rvBlacklist'"), R.id.rv_black_list, "field 'rvBlacklist'", SwipeRecyclerView.class);
        target.llBlacklistEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_black_list_empty, "field 'llBlacklistEmpty'"), R.id.ll_black_list_empty, "field 'llBlacklistEmpty'", LinearLayout.class);
        target.tvBlacklistTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_blacklist_title, "field 'tvBlacklistTitle'"), R.id.tv_blacklist_title, "field 'tvBlacklistTitle'", TextView.class);
        // The back icon is not kept in a field; only its click is bound.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
