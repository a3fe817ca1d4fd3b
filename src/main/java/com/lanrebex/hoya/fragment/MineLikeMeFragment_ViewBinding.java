/*
 * Binds MineLikeMeFragment's list and empty view from the inflated layout, and clears both fields
 * on unbind.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;

public class MineLikeMeFragment_ViewBinding implements Unbinder {
    /**
     * The target is kept so unbind can clear the fragment's fields; the first unbind sets it to
     * null.
     */
    private MineLikeMeFragment target;

    public MineLikeMeFragment_ViewBinding(MineLikeMeFragment mineLikeMeFragment, View view) {
        this.target = mineLikeMeFragment;
        // Both views are required, so a missing id or a wrong type throws during construction.
        mineLikeMeFragment.rvMineLikeMeList = Utils.castView(Utils.findRequiredView(view, R.id.rv_mine_like_me_list, "field 'rvMineLikeMeList'"), R.id.rv_mine_like_me_list, "field 'rvMineLikeMeList'", RecyclerView.class);
        mineLikeMeFragment.llMineLikeMeListEmpty = Utils.castView(Utils.findRequiredView(view, R.id.ll_mine_like_me_list_empty, "field 'llMineLikeMeListEmpty'"), R.id.ll_mine_like_me_list_empty, "field 'llMineLikeMeListEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineLikeMeFragment target = this.target;
        // A second unbind returns here without touching any fields, because target was already
        // cleared.
        if (target == null) {
            return;
        }
        this.target = null;
        target.rvMineLikeMeList = null;
        target.llMineLikeMeListEmpty = null;
    }
}
