/*
 * Reacts to the platform radio buttons of the media type dialog by updating the builder's shared
 * state. Choosing TikTok or Instagram swaps the tips background, stores the platform code and
 * shows that platform's steps.
 */
package com.lanrebex.hoya.dialog;

import android.widget.RadioGroup;

import com.lanrebex.hoya.R;

class MediaTypeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final MediaTypeDialog.MediaTypeDialogBuilder builder;

    public MediaTypeCheckedChangeListener(MediaTypeDialog.MediaTypeDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 when the group is cleared, matches neither case, so platform
        // and the background stay as they were.
        switch (checkedId) {
            case R.id.rb_get_video_url_tiktok:
                builder.tipsLayout.setBackground(builder.context.getDrawable(R.drawable.shape_add_video_tips_dialog_tiktok_selected_bg));
                // Platform code 0 means TikTok and 1 means Instagram; VideoTipsRetryClickListener
                // switches on these same values.
                builder.platform = 0;
                MediaTypeDialog.MediaTypeDialogBuilder.showTiktokStep(builder);
                break;
            case R.id.rb_get_video_url_instagram:
                builder.tipsLayout.setBackground(builder.context.getDrawable(R.drawable.shape_add_video_tips_dialog_instagram_selected_bg));
                builder.platform = 1;
                MediaTypeDialog.MediaTypeDialogBuilder.showInstagramStep(builder);
                break;
        }
    }
}
