/*
 * Handles a tap on a tag option row: an ordinary tag flips its checked flag and is restyled
 * through the adapter, while a 'more' tag keeps its state. In both cases the adapter's
 * optionListener, if set, gets the tag, its checked state and whether it is a 'more' tag.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrebex.hoya.net.bean.TagInfo;

class TagClickListener implements View.OnClickListener {
    public final TagAdapter adapter;
    public final TagInfo tagInfo;
    public final LinearLayout layout;
    public final TextView label;

    public TagClickListener(TagAdapter adapter, TagInfo tag, LinearLayout layout, TextView label) {
        this.adapter = adapter;
        this.tagInfo = tag;
        this.layout = layout;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        boolean isMoreTag = tagInfo.isMore();
        boolean tagChecked = tagInfo.isChecked();
        tagInfo.isVip();

        // 不是更多选项
        if (!isMoreTag) {
            tagInfo.setChecked(!tagChecked);
            adapter.applyCheckedStyle(layout, label, !tagChecked);
        }

        if (adapter.optionListener != null) {
            adapter.optionListener.onLoaded(tagInfo, tagInfo.isChecked(), isMoreTag);
        }
    }
}
