/*
 * Connects PositionActivity's layout to its fields and its click handler. The one-argument
 * constructor searches the window's decor view, and the other searches any given root. It stores
 * the 'not show' row, the address list and the title in the activity, and routes taps on that row,
 * the back button and the search bar to onViewClicked. init reads these fields, so binding must
 * finish before init runs.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;

public class PositionActivity_ViewBinding implements Unbinder {
    public PositionActivity_ViewBinding(PositionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PositionActivity_ViewBinding(PositionActivity target, View source) {
        // findRequiredView throws if the id is absent from the layout; the text names the field
        // and method for that error message.
        View view = Utils.findRequiredView(source, R.id.rl_position_not_show, "field 'rlPositionNotShow' and method 'onViewClicked'");
        target.rlPositionNotShow = Utils.castView(view, R.id.rl_position_not_show, "field 'rlPositionNotShow'", RelativeLayout.class);
        // The debouncing listener drops rapid repeat taps, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvAddressList = Utils.castView(Utils.findRequiredView(source, R.id.rv_address_list, "field 'rvAddressList'"), R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
        target.tvPositionTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_position_title, "field 'tvPositionTitle'"), R.id.tv_position_title, "field 'tvPositionTitle'", TextView.class);
        Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.ll_position_search, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Does nothing, so the fields and listeners stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
