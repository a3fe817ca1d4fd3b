/*
 * Binds a chat tag chip: a TextView showing the tag name on a new rounded background with a 12dp
 * radius. The background takes the tag's extension colour, or the app's main colour when that
 * value is empty.
 */
package com.lanrebex.hoya.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.TagInfo;
import com.lanrebex.hoya.utils.GeneralUtil;

public class TagChatLabelAdapter extends BaseQuickAdapter {
    public TagChatLabelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        TagInfo info = (TagInfo) o;
        TextView content = baseViewHolder.getView(R.id.tv_chat_user_label);
        // A new drawable is made for every bind, so recycled rows never share or keep an old
        // background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(GeneralUtil.dp2px(getContext(),12));
        String tagExt = info.getTagExt();
        if (TextUtils.isEmpty(tagExt)){
            drawable.setColor(getContext().getColor(R.color.color_main));
        }else {
            // tagExt must be a colour string Color.parseColor accepts, such as "#FF5722"; any
            // other text throws IllegalArgumentException.
            drawable.setColor(Color.parseColor(info.getTagExt()));
        }
        content.setBackground(drawable);
        content.setText(info.getTagName());
    }
}
