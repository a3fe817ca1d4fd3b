/*
 * Finds the notice list's refresh layout, list, empty view and title in a root view, checks each
 * view's class, and stores it in NoticeListActivity's public fields. The back button's click goes
 * through a debouncing listener to onViewClicked, which finishes the activity.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;

public class NoticeListActivity_ViewBinding implements Unbinder {
    /**
     * Searches the window's decor view, so it must run after the content view is set, or the first
     * lookup throws.
     */
    public NoticeListActivity_ViewBinding(NoticeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
        target.srlNoticeListRefresh = Utils.castView(Utils.findRequiredView(source, R.id.srl_notice_list_refresh, "field 'srlNoticeListRefresh'"), R.id.srl_notice_list_refresh, "field 'srlNoticeListRefresh'", SmartRefreshLayout.class);
        target.rvNoticeList = Utils.castView(Utils.findRequiredView(source, R.id.rv_notice_list, "field 'rvNoticeList'"), R.id.rv_notice_list, "field 'rvNoticeList'", ShimmerRecyclerView.class);
        target.llNoticeListEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_notice_list_empty, "field 'llNoticeListEmpty'"), R.id.ll_notice_list_empty, "field 'llNoticeListEmpty'", LinearLayout.class);
        target.tvNoticeListTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_notice_list_title, "field 'tvNoticeListTitle'"), R.id.tv_notice_list_title, "field 'tvNoticeListTitle'", TextView.class);
        Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases nothing; the fields and the back listener stay set after the call.
     */
    @Override
    public void unbind() {
    }
}
