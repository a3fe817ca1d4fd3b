/*
 * Binds CreateAndEditPostActivity's title and content inputs, location row, location icon and
 * text, and media list by id from a source view. Clicks on the location row, the back icon and the
 * confirm button all go to the same onViewClicked, which tells them apart by the view passed in.
 * Each click goes through a DebouncingOnClickListener. unbind does nothing, so the fields and
 * listeners are never cleared here.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateAndEditPostActivity_ViewBinding implements Unbinder {
    /**
     * The decor view covers the activity's whole layout, so every id below is looked up there.
     */
    public CreateAndEditPostActivity_ViewBinding(CreateAndEditPostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateAndEditPostActivity_ViewBinding(final CreateAndEditPostActivity target, View source) {
        // findRequiredView throws if the id is absent, and castView throws if the view is not of
        // the named class.
        target.etPostTitleInput = Utils.castView(Utils.findRequiredView(source, R.id.et_post_title_input, "field 'etPostTitleInput'"), R.id.et_post_title_input, "field 'etPostTitleInput'", EditText.class);
        target.etPostContentInput = Utils.castView(Utils.findRequiredView(source, R.id.et_post_content_input, "field 'etPostContentInput'"), R.id.et_post_content_input, "field 'etPostContentInput'", EditText.class);
        // The location row is both stored in a field and made clickable, and the same view object
        // receives the listener.
        View llPostLocation = Utils.findRequiredView(source, R.id.ll_post_location, "field 'llPostLocation' and method 'onViewClicked'");
        target.llPostLocation = Utils.castView(llPostLocation, R.id.ll_post_location, "field 'llPostLocation'", LinearLayout.class);
        llPostLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivCreatePostLocationIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_create_post_location_icon, "field 'ivCreatePostLocationIcon'"), R.id.iv_create_post_location_icon, "field 'ivCreatePostLocationIcon'", ImageView.class);
        target.tvPostLocationText = Utils.castView(Utils.findRequiredView(source, R.id.tv_post_location_text, "field 'tvPostLocationText'"), R.id.tv_post_location_text, "field 'tvPostLocationText'", TextView.class);
        target.rvPostMediaList = Utils.castView(Utils.findRequiredView(source, R.id.rv_post_media_list, "field 'rvPostMediaList'"), R.id.rv_post_media_list, "field 'rvPostMediaList'", RecyclerView.class);
        // The back icon and the confirm button are not stored in fields; only their clicks are
        // bound.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        Utils.findRequiredView(source, R.id.tv_create_post_confirm, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Nothing is released here, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
