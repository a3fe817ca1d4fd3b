/*
 * Binds the visitors RecyclerView and its empty view from the inflated root into
 * MineVisitorsFragment's fields by id. findRequiredView throws if an id is missing, and castView
 * checks the type. unbind leaves the fields as they are.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;

public class MineVisitorsFragment_ViewBinding implements Unbinder {
    public MineVisitorsFragment_ViewBinding(MineVisitorsFragment mineVisitorsFragment, View view) {
        mineVisitorsFragment.rvMineVisitorsList = Utils.castView(Utils.findRequiredView(view, R.id.rv_mine_visitors_list, "field 'rvMineVisitorsList'"), R.id.rv_mine_visitors_list, "field 'rvMineVisitorsList'", RecyclerView.class);
        mineVisitorsFragment.llMineVisitorsListEmpty = Utils.castView(Utils.findRequiredView(view, R.id.ll_mine_visitors_list_empty, "field 'llMineVisitorsListEmpty'"), R.id.ll_mine_visitors_list_empty, "field 'llMineVisitorsListEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
