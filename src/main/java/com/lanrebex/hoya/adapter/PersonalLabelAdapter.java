/*
 * Binds tag labels in a personal page list: convert casts each item to TagInfo, writes its name,
 * and shows the icon loaded with Glide only when the tag has an image URL, hiding it otherwise.
 */
package com.lanrebex.hoya.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.TagInfo;

import java.util.List;

public class PersonalLabelAdapter extends BaseQuickAdapter {

    public PersonalLabelAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        final TagInfo tag = (TagInfo) item;
        ImageView tagIcon = helper.getView(R.id.iv_personal_label_icon);
        LinearLayout layout = helper.getView(R.id.ll_personal_homepage_label_item);
        helper.setText(R.id.tv_personal_label_name, tag.getTagName());
        String tagURL = tag.getImgUrl();
        // Null and empty URLs both hide the icon; visibility is set on every bind because a
        // recycled row may come from a tag that showed one.
        if (TextUtils.isEmpty(tagURL)) {
            tagIcon.setVisibility(View.GONE);
        } else {
            tagIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(tagURL)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                    .into(tagIcon);
        }
    }
}
