/*
 * Binds LikeMeListActivity's view fields to layout ids and routes the back and unlock buttons to
 * onViewClicked. All lookups run in the constructor, so the activity's fields are filled as soon
 * as this object exists.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;

public class LikeMeListActivity_ViewBinding implements Unbinder {
    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set, or the required lookups below fail.
     */
    public LikeMeListActivity_ViewBinding(LikeMeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LikeMeListActivity_ViewBinding(final LikeMeListActivity target, View source) {
        // findRequiredView throws when the id is absent from the layout, and castView throws when
        // the view is not of the given class; the quoted strings only name the member in those
        // errors.
        target.tvLikeMeTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_like_me_title, "field 'tvLikeMeTitle'"), R.id.tv_like_me_title, "field 'tvLikeMeTitle'", TextView.class);
        target.srlLikeMeListRefresh = Utils.castView(Utils.findRequiredView(source, R.id.srl_like_me_list_refresh, "field 'srlLikeMeListRefresh'"), R.id.srl_like_me_list_refresh, "field 'srlLikeMeListRefresh'", SmartRefreshLayout.class);
        target.rvLikeMeList = Utils.castView(Utils.findRequiredView(source, R.id.rv_like_me_list, "field 'rvLikeMeList'"), R.id.rv_like_me_list, "field 'rvLikeMeList'", RecyclerView.class);
        target.llLikeMeListEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_like_me_list_empty, "field 'llLikeMeListEmpty'"), R.id.ll_like_me_list_empty, "field 'llLikeMeListEmpty'", LinearLayout.class);
        target.rlUnlockButtonLayout = Utils.castView(Utils.findRequiredView(source, R.id.rl_unlock_button_layout, "field 'rlUnlockButtonLayout'"), R.id.rl_unlock_button_layout, "field 'rlUnlockButtonLayout'", RelativeLayout.class);
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, so a double tap on back or unlock runs onViewClicked once.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.tv_like_me_unlock_button, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
