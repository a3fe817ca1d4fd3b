/*
 * Binds one PremiumMemberItem per row, setting the icon from its image resource id and the title
 * and description texts. Entries of any other type fail the cast in convert.
 */
package com.lanrebex.hoya.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.dialog.PremiumMemberItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Premium Member Item Details Adapter
 */
public class PlusItemAdapter extends BaseQuickAdapter {
    public PlusItemAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object o) {
        PremiumMemberItem item = (PremiumMemberItem) o;
        helper.setImageResource(R.id.iv_plus_item_icon, item.imageRes)
            .setText(R.id.tv_plus_item_title, item.title)
            .setText(R.id.tv_plus_item_desc, item.desc);
    }
}
