/*
 * Binds VisitorsActivity's refresh layout, list, empty state and title views by required id
 * lookup, and sends debounced clicks on the back and unlock views to onViewClicked. Each lookup
 * throws if its id is absent from the root, so this must run after the layout is set.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class VisitorsActivity_ViewBinding implements Unbinder {
    public VisitorsActivity_ViewBinding(VisitorsActivity target) {
        // The decor view is the root, so ids are found anywhere in the window.
        this(target, target.getWindow().getDecorView());
    }

    public VisitorsActivity_ViewBinding(final VisitorsActivity target, View source) {
        // These views are cast to SmartRefreshLayout and RecyclerView; a view of another type
        // under that id fails the cast with an exception naming the field.
        target.srlVisitorsListRefresh = Utils.castView(Utils.findRequiredView(source, R.id.srl_visitors_list_refresh, "field 'srlVisitorsListRefresh'"), R.id.srl_visitors_list_refresh, "field 'srlVisitorsListRefresh'", SmartRefreshLayout.class);
        target.rvVisitorsList = Utils.castView(Utils.findRequiredView(source, R.id.rv_visitors_list, "field 'rvVisitorsList'"), R.id.rv_visitors_list, "field 'rvVisitorsList'", RecyclerView.class);
        target.llVisitorsListEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_visitors_list_empty, "field 'llVisitorsListEmpty'"), R.id.ll_visitors_list_empty, "field 'llVisitorsListEmpty'", LinearLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.rl_visitors_list_unlock_layout, "field 'rlVisitorsListUnlockLayout'"), R.id.rl_visitors_list_unlock_layout, "field 'rlVisitorsListUnlockLayout'", RelativeLayout.class);
        target.tvVisitorsTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_visitors_title, "field 'tvVisitorsTitle'"), R.id.tv_visitors_title, "field 'tvVisitorsTitle'", TextView.class);
        // The two click targets are not stored, so onViewClicked receives the tapped view and must
        // branch on its id, iv_back or tv_visitors_list_unlock.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.tv_visitors_list_unlock, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
