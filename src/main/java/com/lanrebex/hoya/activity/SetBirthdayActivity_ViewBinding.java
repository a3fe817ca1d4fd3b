/*
 * Wires the birthday screen's views into SetBirthdayActivity. Each required view is looked up by
 * id in the source view, type-checked and stored in the matching field. Three of them (back icon,
 * input and finish) get a debounced click listener that forwards to onViewClicked. All lookups run
 * in the constructor, so the layout must already be inflated when it is called.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;

public class SetBirthdayActivity_ViewBinding implements Unbinder {
    public SetBirthdayActivity_ViewBinding(SetBirthdayActivity target) {
        // Uses the window's decor view as the search root, which only holds the layout after the
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public SetBirthdayActivity_ViewBinding(final SetBirthdayActivity target, View source) {
        View backView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // The activity has no field for the back icon; the cast only checks that the view is an
        // ImageView.
        Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View inputView = Utils.findRequiredView(source, R.id.tv_set_birthday_input, "field 'tvSetBirthdayInput' and method 'onViewClicked'");
        target.tvSetBirthdayInput = Utils.castView(inputView, R.id.tv_set_birthday_input, "field 'tvSetBirthdayInput'", TextView.class);
        inputView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View finishView = Utils.findRequiredView(source, R.id.tv_set_birthday_finish, "field 'tvSetBirthdayFinish' and method 'onViewClicked'");
        target.tvSetBirthdayFinish = Utils.castView(finishView, R.id.tv_set_birthday_finish, "field 'tvSetBirthdayFinish'", TextView.class);
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSetBirthdayTitle = Utils.castView(
            Utils.findRequiredView(source, R.id.tv_set_birthday_title, "field 'tvSetBirthdayTitle'"),
            R.id.tv_set_birthday_title, "field 'tvSetBirthdayTitle'", TextView.class);
    }

    /**
     * Does nothing: the fields keep their views and the click listeners stay attached.
     */
    @Override
    public void unbind() {
    }
}
