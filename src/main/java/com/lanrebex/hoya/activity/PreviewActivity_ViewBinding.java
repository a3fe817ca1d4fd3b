/*
 * Wires the preview screen's views into fields of a PreviewActivity and sends its tappable areas
 * to that activity's onViewClicked. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root. In both cases the layout must already be
 * inflated, or the lookups fail. Each lookup uses ButterKnife's required-view helper, which throws
 * when the id is absent. It then uses the cast helper, which throws when the view is not the
 * expected class. The quoted strings only name the field or method in those error messages.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.CustomViewPager;
import com.lanrebex.hoya.customview.indicator.LinePageIndicator;

public class PreviewActivity_ViewBinding implements Unbinder {
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Delegates with the decor view as root, so every id below is searched across the whole window
    // content, and setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }
    /**
     * Runs top to bottom once. A missing or mistyped view stops binding at that step with an
     * exception, which leaves the later fields unset.
     */
    public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {

    // CustomViewPager and LinePageIndicator are project widgets, so the cast checks that the
    // layout declares those exact classes or subclasses of them.
    target.cvpPreviewPager = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.cvp_preview_pager, "field 'cvpPreviewPager'"), R.id.cvp_preview_pager, "field 'cvpPreviewPager'", CustomViewPager.class);
    target.ciPreviewPagerIndicator = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.ci_preview_pager_indicator, "field 'ciPreviewPagerIndicator'"), R.id.ci_preview_pager_indicator, "field 'ciPreviewPagerIndicator'", LinePageIndicator.class);
    target.rlPreviewTipsLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.rl_preview_tips_layout, "field 'rlPreviewTipsLayout'"), R.id.rl_preview_tips_layout, "field 'rlPreviewTipsLayout'", RelativeLayout.class);
    target.ivPreviewLikeTipsIcon = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_preview_like_tips_icon, "field 'ivPreviewLikeTipsIcon'"), R.id.iv_preview_like_tips_icon, "field 'ivPreviewLikeTipsIcon'", ImageView.class);
    target.ivPreviewOnlineTipsIcon = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_preview_online_tips_icon, "field 'ivPreviewOnlineTipsIcon'"), R.id.iv_preview_online_tips_icon, "field 'ivPreviewOnlineTipsIcon'", ImageView.class);
    target.tvPreviewTipsContent = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_preview_tips_content, "field 'tvPreviewTipsContent'"), R.id.tv_preview_tips_content, "field 'tvPreviewTipsContent'", TextView.class);
    target.ivPreviewNewUser = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_preview_new_user, "field 'ivPreviewNewUser'"), R.id.iv_preview_new_user, "field 'ivPreviewNewUser'", ImageView.class);
    target.tvPreviewNickName = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_preview_nick_name, "field 'tvPreviewNickName'"), R.id.tv_preview_nick_name, "field 'tvPreviewNickName'", TextView.class);
    target.ivPreviewVerifiedMark = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_preview_verified_mark, "field 'ivPreviewVerifiedMark'"), R.id.iv_preview_verified_mark, "field 'ivPreviewVerifiedMark'", ImageView.class);
    target.ivPreviewVipMark = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_preview_vip_mark, "field 'ivPreviewVipMark'"), R.id.iv_preview_vip_mark, "field 'ivPreviewVipMark'", ImageView.class);
    target.rlPreviewAgeView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.rl_preview_age_view, "field 'rlPreviewAgeView'"), R.id.rl_preview_age_view, "field 'rlPreviewAgeView'", RelativeLayout.class);
    target.ivPreviewGenderIcon = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_preview_gender_icon, "field 'ivPreviewGenderIcon'"), R.id.iv_preview_gender_icon, "field 'ivPreviewGenderIcon'", ImageView.class);
    target.tvPreviewAge = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_preview_age, "field 'tvPreviewAge'"), R.id.tv_preview_age, "field 'tvPreviewAge'", TextView.class);
    target.tvPreviewLocation = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_preview_location, "field 'tvPreviewLocation'"), R.id.tv_preview_location, "field 'tvPreviewLocation'", TextView.class);
    target.tvPreviewDistance = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_preview_distance, "field 'tvPreviewDistance'"), R.id.tv_preview_distance, "field 'tvPreviewDistance'", TextView.class);
    target.tvPreviewPersonalSignature = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_preview_personal_signature, "field 'tvPreviewPersonalSignature'"), R.id.tv_preview_personal_signature, "field 'tvPreviewPersonalSignature'", TextView.class);
    target.ivPreviewSnapchatButton = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_preview_snapchat_button, "field 'ivPreviewSnapchatButton'"), R.id.iv_preview_snapchat_button, "field 'ivPreviewSnapchatButton'", ImageView.class);
    // The volume area is both stored as a field and made clickable. It is looked up once and
    // reused for the cast and the listener, and the description string names both uses for the
    // error message.
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.rl_volume_button, "field 'rlVolumeButton' and method 'onViewClicked'");
    target.rlVolumeButton = butterknife.internal.Utils.castView(view, R.id.rl_volume_button, "field 'rlVolumeButton'", RelativeLayout.class);
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        // The clicked view is passed through so the handler can branch on its id. All four click
        // targets in this binding share this one handler method.
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup is independent of the others. The order only decides which exception surfaces
    // first when several views are wrong.
    target.ivVolumeIcon = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_volume_icon, "field 'ivVolumeIcon'"), R.id.iv_volume_icon, "field 'ivVolumeIcon'", ImageView.class);
    // The close, left and right tap areas only get a listener and no field, so the activity keeps
    // no reference to them.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rl_preview_close, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The left and right tap marks reach the same handler as close and volume, so onViewClicked
    // must tell all four apart by view id.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.preview_left_click_mark, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.preview_right_click_mark, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }
    

    @Override
    public void unbind() {
    }
}
