/*
 * Binds selectable tag options in a BaseQuickAdapter list. convert writes the tag name, shows the
 * Glide-loaded icon only when the tag has an image URL, styles the row by the tag's checked flag
 * and attaches a TagClickListener. That listener flips the tag and restyles it through
 * applyCheckedStyle, then reports the tap through optionListener, which lives here so every row's
 * listener reaches the same callback.
 */
package com.lanrebex.hoya.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.listener.LoadCallback;
import com.lanrebex.hoya.net.bean.TagInfo;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter {
    public static final int defaultFlag = 0;
    /**
     * Read by TagClickListener at tap time, so it may be set after rows are bound; while it is
     * null, taps are not reported.
     */
    public LoadCallback optionListener;

    public TagAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public void applyCheckedStyle(LinearLayout container, TextView label, boolean checked) {
        if (checked) {
            label.setTextColor(getContext().getColor(R.color.color_button_disable));
            container.setBackground(getContext().getDrawable(R.drawable.shape_discovery_setting_check_button_checked));
        } else {
            label.setTextColor(getContext().getColor(R.color.color_button_text_disable));
            container.setBackground(getContext().getDrawable(R.drawable.shape_discovery_setting_check_button_normal));
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        final TagInfo tag = (TagInfo) item;
        LinearLayout container = helper.getView(R.id.ll_tag_option);
        ImageView tagIcon = helper.getView(R.id.iv_tag_icon);
        final TextView label = helper.getView(R.id.tv_tag_name);
        label.setText(tag.getTagName());
        String tagURL = tag.getImgUrl();
        if (TextUtils.isEmpty(tagURL)) {
            tagIcon.setVisibility(View.GONE);
        } else {
            tagIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(tagURL)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                    .into(tagIcon);
        }

        boolean tagChecked = tag.isChecked();

        // Restyled on every bind because a recycled row may still carry the previous tag's checked
        // look.
        applyCheckedStyle(container, label, tagChecked);
        container.setOnClickListener(new TagClickListener(this, tag, container, label));
    }
}
