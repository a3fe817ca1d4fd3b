/*
 * Connects PostDetailActivity's layout to its fields and its single click handler. The
 * two-argument constructor looks up each view by id under the given root and stores most of them
 * in the activity's fields. It attaches a debouncing listener that forwards taps on ten views in
 * the header, author row, follow controls and bottom bar to onViewClicked. A missing id or a view
 * of the wrong type stops binding with an exception, so the layout must contain every id named
 * here with the type given.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lanrebex.hoya.R;
import com.youth.banner.Banner;

public class PostDetailActivity_ViewBinding implements Unbinder {
    /**
     * Uses the window's decor view as the root, so the content layout must already be set, or
     * every required lookup throws.
     */
    public PostDetailActivity_ViewBinding(PostDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostDetailActivity_ViewBinding(PostDetailActivity target, View source) {
        // Header views: the app bar, title, image banner and title bar are stored on the target.
        target.ablPostDetailAppbar = Utils.castView(Utils.findRequiredView(source, R.id.abl_post_detail_appbar, "field 'ablPostDetailAppbar'"), R.id.abl_post_detail_appbar, "field 'ablPostDetailAppbar'", AppBarLayout.class);
        target.tvPostDetailTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_post_detail_title, "field 'tvPostDetailTitle'"), R.id.tv_post_detail_title, "field 'tvPostDetailTitle'", TextView.class);
        target.postDetailBanner = Utils.castView(Utils.findRequiredView(source, R.id.post_detail_banner, "field 'postDetailBanner'"), R.id.post_detail_banner, "field 'postDetailBanner'", Banner.class);
        target.rlPostDetailTitle = Utils.castView(Utils.findRequiredView(source, R.id.rl_post_detail_title, "field 'rlPostDetailTitle'"), R.id.rl_post_detail_title, "field 'rlPostDetailTitle'", RelativeLayout.class);
        // The local variable view is reused for each clickable lookup, so each setOnClickListener
        // has to follow its own findRequiredView before view is reassigned.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so this line also checks the
        // layout's view type.
        ImageView ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                // Each listener hands the tapped view itself to the shared onViewClicked, which
                // receives ten different views from this binding.
                target.onViewClicked(v);
            }
        });
        // The more icon follows the same pattern as back: a type check, then a forwarded click.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        ImageView ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The author photo is both stored on the target and clickable.
        view = Utils.findRequiredView(source, R.id.iv_post_detail_photo, "field 'ivPostDetailPhoto' and method 'onViewClicked'");
        target.ivPostDetailPhoto = Utils.castView(view, R.id.iv_post_detail_photo, "field 'ivPostDetailPhoto'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Author row: nickname, the age badge with its gender icon and age text, and the location
        // text.
        target.tvPostDetailNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_post_detail_nickname, "field 'tvPostDetailNickname'"), R.id.tv_post_detail_nickname, "field 'tvPostDetailNickname'", TextView.class);
        LinearLayout llPostDetailLocationLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_post_detail_location_layout, "field 'llPostDetailLocationLayout'"), R.id.ll_post_detail_location_layout, "field 'llPostDetailLocationLayout'", LinearLayout.class);
        target.rlPostDetailAgeView = Utils.castView(Utils.findRequiredView(source, R.id.rl_post_detail_age_view, "field 'rlPostDetailAgeView'"), R.id.rl_post_detail_age_view, "field 'rlPostDetailAgeView'", RelativeLayout.class);
        target.ivPostDetailGenderIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_post_detail_gender_icon, "field 'ivPostDetailGenderIcon'"), R.id.iv_post_detail_gender_icon, "field 'ivPostDetailGenderIcon'", ImageView.class);
        target.tvPostDetailAge = Utils.castView(Utils.findRequiredView(source, R.id.tv_post_detail_age, "field 'tvPostDetailAge'"), R.id.tv_post_detail_age, "field 'tvPostDetailAge'", TextView.class);
        target.tvPostDetailLocation = Utils.castView(Utils.findRequiredView(source, R.id.tv_post_detail_location, "field 'tvPostDetailLocation'"), R.id.tv_post_detail_location, "field 'tvPostDetailLocation'", TextView.class);

        // Chat is clickable alongside the follow controls below.
        view = Utils.findRequiredView(source, R.id.ll_post_detail_chat, "field 'llPostDetailChat' and method 'onViewClicked'");
        LinearLayout llPostDetailChat = Utils.castView(view, R.id.ll_post_detail_chat, "field 'llPostDetailChat'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The follow and cancel-follow controls are each stored on the target and each forward
        // their taps.
        view = Utils.findRequiredView(source, R.id.ll_post_detail_add_follow, "field 'llPostDetailAddFollow' and method 'onViewClicked'");
        target.llPostDetailAddFollow = Utils.castView(view, R.id.ll_post_detail_add_follow, "field 'llPostDetailAddFollow'",
                LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post_detail_cancel_follow, "field 'tvPostDetailCancelFollow' and method 'onViewClicked'");
        target.tvPostDetailCancelFollow = Utils.castView(view, R.id.tv_post_detail_cancel_follow, "field 'tvPostDetailCancelFollow'",
                TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Post body: title, description, creation time and the related-post list.
        target.tvPostTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_post_title, "field 'tvPostTitle'"), R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
        target.tvPostDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_post_desc, "field 'tvPostDesc'"), R.id.tv_post_desc, "field 'tvPostDesc'", TextView.class);
        target.tvPostCreateTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_post_create_time, "field 'tvPostCreateTime'"), R.id.tv_post_create_time, "field 'tvPostCreateTime'", TextView.class);
        target.rvRelatedPostList = Utils.castView(Utils.findRequiredView(source, R.id.rv_related_post_list, "field 'rvRelatedPostList'"), R.id.rv_related_post_list, "field 'rvRelatedPostList'", RecyclerView.class);
        // Bottom bar: the comment input hint, the like and comment areas and the share icon each
        // forward taps to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_post_detail_input_hint, "field 'tvPostDetailInputHint' and method 'onViewClicked'");
        TextView tvPostDetailInputHint = Utils.castView(view, R.id.tv_post_detail_input_hint, "field 'tvPostDetailInputHint'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_post_detail_like_layout, "field 'llPostDetailLikeLayout' and method 'onViewClicked'");
        LinearLayout llPostDetailLikeLayout = Utils.castView(view, R.id.ll_post_detail_like_layout, "field 'llPostDetailLikeLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The like icon, like count and, further down, the comment count are stored on the target.
        target.ivPostDetailLike = Utils.castView(Utils.findRequiredView(source, R.id.iv_post_detail_like, "field 'ivPostDetailLike'"), R.id.iv_post_detail_like, "field 'ivPostDetailLike'", ImageView.class);
        target.tvPostDetailLikeCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_post_detail_like_count, "field 'tvPostDetailLikeCount'"), R.id.tv_post_detail_like_count, "field 'tvPostDetailLikeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_post_detail_comment_layout, "field 'llPostDetailCommentLayout' and method 'onViewClicked'");
        LinearLayout llPostDetailCommentLayout = Utils.castView(view, R.id.ll_post_detail_comment_layout, "field 'llPostDetailCommentLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPostDetailCommentCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_post_detail_comment_count, "field 'tvPostDetailCommentCount'"), R.id.tv_post_detail_comment_count, "field 'tvPostDetailCommentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_post_detail_share, "field 'ivPostDetailShare' and method 'onViewClicked'");
        ImageView ivPostDetailShare = Utils.castView(view, R.id.iv_post_detail_share, "field 'ivPostDetailShare'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Empty-state layout for the related list, then that list's heading.
        target.llRelatedListEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_related_list_empty, "field 'llRelatedListEmpty'"), R.id.ll_related_list_empty, "field 'llRelatedListEmpty'", LinearLayout.class);
        target.tvPostDetailPostListTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_post_detail_post_list_title, "field 'tvPostDetailPostListTitle'"), R.id.tv_post_detail_post_list_title, "field 'tvPostDetailPostListTitle'", TextView.class);
    }

    /**
     * Does nothing, so all bound fields and click listeners remain after unbind.
     */
    @Override
    public void unbind() {
    }
}
