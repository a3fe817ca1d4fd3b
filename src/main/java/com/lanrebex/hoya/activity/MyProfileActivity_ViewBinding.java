/*
 * Looks up each view of the profile screen by resource id inside a root view, checks its class,
 * and stores it in the matching public field of MyProfileActivity. Clickable views get a listener
 * that passes the clicked view to the activity's single onViewClicked(View), so that method must
 * tell them apart by id. All work happens once, in the two-argument constructor, in the order
 * written. The first missing or wrongly typed view throws and stops the rest, and the object keeps
 * no state of its own.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.RadiusImageView;
import com.lanrebex.hoya.customview.RingCircleView;

/**
 * Keeps no reference to the target or its views; binding is entirely a side effect of the
 * constructor on the target's fields.
 */
public class MyProfileActivity_ViewBinding implements Unbinder {
    /**
     * Searches the window's decor view, so this must run after the activity's content view is set;
     * before that no id resolves and the first required lookup throws.
     */
    public MyProfileActivity_ViewBinding(MyProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root that holds every listed id works. findRequiredView throws IllegalStateException
     * naming the quoted field or method when an id is absent, and castView throws when the found
     * view is not of the given class.
     */
    public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
        target.tvMyProfileTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_profile_title, "field 'tvMyProfileTitle'"), R.id.tv_my_profile_title, "field 'tvMyProfileTitle'", TextView.class);
        target.rcvProfileProgress = Utils.castView(Utils.findRequiredView(source, R.id.rcv_profile_progress, "field 'rcvProfileProgress'"), R.id.rcv_profile_progress, "field 'rcvProfileProgress'", RingCircleView.class);
        // Reused for each view that needs both a field and a click listener, so each one is looked
        // up only once.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_profile_add_video, "field 'rlProfileAddVideo' and method 'onViewClicked'");
        target.rlProfileAddVideo = Utils.castView(view, R.id.rl_profile_add_video, "field 'rlProfileAddVideo'", RelativeLayout.class);
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // re-enable has run on the main thread; the flag is static, so a quick tap on another
        // bound view is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, so the activity must branch on v.getId() to tell
                // this view from the other click targets.
                target.onViewClicked(v);
            }
        });
        target.rlProfileVideoImgLayout = Utils.castView(Utils.findRequiredView(source, R.id.rl_profile_video_img_layout, "field 'rlProfileVideoImgLayout'"), R.id.rl_profile_video_img_layout, "field 'rlProfileVideoImgLayout'", RelativeLayout.class);
        // Routed to the same handler as the add-video layout; only the id tells the two apart.
        view = Utils.findRequiredView(source, R.id.rl_profile_video_upload_success, "field 'rlProfileVideoUploadSuccess' and method 'onViewClicked'");
        target.rlProfileVideoUploadSuccess = Utils.castView(view, R.id.rl_profile_video_upload_success, "field 'rlProfileVideoUploadSuccess'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast throws unless the layout declares RadiusImageView or a subclass at this id.
        target.ivProfileVideoImg = Utils.castView(Utils.findRequiredView(source, R.id.iv_profile_video_img, "field 'ivProfileVideoImg'"), R.id.iv_profile_video_img, "field 'ivProfileVideoImg'", RadiusImageView.class);
        target.tvProfileVideoDuration = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_video_duration, "field 'tvProfileVideoDuration'"), R.id.tv_profile_video_duration, "field 'tvProfileVideoDuration'", TextView.class);
        target.llProfileVideoUploadTips = Utils.castView(Utils.findRequiredView(source, R.id.ll_profile_video_upload_tips, "field 'llProfileVideoUploadTips'"), R.id.ll_profile_video_upload_tips, "field 'llProfileVideoUploadTips'", LinearLayout.class);
        target.ivProfileVideoTipsIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_profile_video_tips_icon, "field 'ivProfileVideoTipsIcon'"), R.id.iv_profile_video_tips_icon, "field 'ivProfileVideoTipsIcon'", ImageView.class);
        target.tvProfileVideoTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_video_tips, "field 'tvProfileVideoTips'"), R.id.tv_profile_video_tips, "field 'tvProfileVideoTips'", TextView.class);
        // The message names both the field and the method, so a missing id reports every binding
        // that depends on it.
        view = Utils.findRequiredView(source, R.id.rl_profile_video_del_button, "field 'rlProfileVideoDelButton' and method 'onViewClicked'");
        // only checks the view type; no field holds the result
        Utils.castView(view, R.id.rl_profile_video_del_button, "field 'rlProfileVideoDelButton'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Binding sets neither a layout manager nor an adapter, and RecyclerView needs both before
        // it shows any item.
        target.rvPhotoList = Utils.castView(Utils.findRequiredView(source, R.id.rv_photo_list, "field 'rvPhotoList'"), R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
        target.tvProfileInfoNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_info_nickname, "field 'tvProfileInfoNickname'"), R.id.tv_profile_info_nickname, "field 'tvProfileInfoNickname'", TextView.class);
        target.tvProfileInfoGender = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_info_gender, "field 'tvProfileInfoGender'"), R.id.tv_profile_info_gender, "field 'tvProfileInfoGender'", TextView.class);
        target.tvProfileInfoBirthday = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_info_birthday, "field 'tvProfileInfoBirthday'"), R.id.tv_profile_info_birthday, "field 'tvProfileInfoBirthday'", TextView.class);
        target.tvProfileInfoSignature = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_info_signature, "field 'tvProfileInfoSignature'"), R.id.tv_profile_info_signature, "field 'tvProfileInfoSignature'", TextView.class);
        target.tvProfileInfoTags = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_info_tags, "field 'tvProfileInfoTags'"), R.id.tv_profile_info_tags, "field 'tvProfileInfoTags'", TextView.class);
        target.tvProfileInfoSnapchat = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_info_snapchat, "field 'tvProfileInfoSnapchat'"), R.id.tv_profile_info_snapchat, "field 'tvProfileInfoSnapchat'", TextView.class);
        target.tvProfileInfoVerified = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_info_verified, "field 'tvProfileInfoVerified'"), R.id.tv_profile_info_verified, "field 'tvProfileInfoVerified'", TextView.class);
        target.tvProfileVideoTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_video_title, "field 'tvProfileVideoTitle'"), R.id.tv_profile_video_title, "field 'tvProfileVideoTitle'", TextView.class);
        target.tvProfilePhotoTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_photo_title, "field 'tvProfilePhotoTitle'"), R.id.tv_profile_photo_title, "field 'tvProfilePhotoTitle'", TextView.class);
        target.tvProfileInfoTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_info_title, "field 'tvProfileInfoTitle'"), R.id.tv_profile_info_title, "field 'tvProfileInfoTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_profile_sexual_orientation_item, "field 'rlProfileSexualOrientationItem' and method 'onViewClicked'");
        // only checks the view type; no field holds the result
        Utils.castView(view, R.id.rl_profile_sexual_orientation_item, "field 'rlProfileSexualOrientationItem'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvProfileInfoSexualOrientation = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_info_sexual_orientation, "field 'tvProfileInfoSexualOrientation'"), R.id.tv_profile_info_sexual_orientation, "field 'tvProfileInfoSexualOrientation'", TextView.class);
        // From here on, views are click targets only: their lookups are not cast and no field of
        // the activity refers to them.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.tv_profile_preview, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.rl_profile_progress_layout, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.rl_profile_nickname_item, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.rl_profile_birthday_item, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.rl_profile_signature_item, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.rl_profile_tags_item, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.rl_profile_snapchat_item, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last required lookup; if it throws, everything above is already assigned, so a failed
        // bind leaves the activity partly bound.
        Utils.findRequiredView(source, R.id.rl_profile_get_verified_item, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Does nothing: fields keep their views and listeners stay attached after the call, so callers
     * cannot rely on it to release the activity's views.
     */
    @Override
    public void unbind() {
    }
}
