/*
 * Binds SetPhotoActivity's views in its constructor: each required view is found by id in the
 * source view, checked against its expected type and stored in its field. The back icon, user
 * photo, edit area and continue button each get a debounced click listener that forwards to
 * onViewClicked, where the photo and edit area share one branch. The title is stored without a
 * listener.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.RadiusImageView;

public class SetPhotoActivity_ViewBinding implements Unbinder {
    public SetPhotoActivity_ViewBinding(SetPhotoActivity target) {
        // The decor view only contains the layout once the activity's content view is set, so this
        // must be called after that.
        this(target, target.getWindow().getDecorView());
    }

    public SetPhotoActivity_ViewBinding(final SetPhotoActivity target, View source) {
        View backView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // Type check only; the activity has no field for the back icon.
        Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSetPhotoTitle = Utils.castView(
            Utils.findRequiredView(source, R.id.tv_set_photo_title, "field 'tvSetPhotoTitle'"),
            R.id.tv_set_photo_title, "field 'tvSetPhotoTitle'", TextView.class);
        View userPhotoView = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto' and method 'onViewClicked'");
        // Cast to the app's RadiusImageView, so the layout must use that class for this id or the
        // cast fails.
        target.ivUserPhoto = Utils.castView(userPhotoView, R.id.iv_user_photo, "field 'ivUserPhoto'", RadiusImageView.class);
        userPhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View editPhotoView = Utils.findRequiredView(source, R.id.rl_edit_photo, "field 'rlEditPhoto' and method 'onViewClicked'");
        target.rlEditPhoto = Utils.castView(editPhotoView, R.id.rl_edit_photo, "field 'rlEditPhoto'", RelativeLayout.class);
        // Its clicks reach the same onViewClicked branch as the user photo's.
        editPhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View continueView = Utils.findRequiredView(source, R.id.tv_set_photo_continue, "field 'tvSetPhotoContinue' and method 'onViewClicked'");
        target.tvSetPhotoContinue = Utils.castView(continueView, R.id.tv_set_photo_continue, "field 'tvSetPhotoContinue'", TextView.class);
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * No cleanup: views and listeners remain attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
