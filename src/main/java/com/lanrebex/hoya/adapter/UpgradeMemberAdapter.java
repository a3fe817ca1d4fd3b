/*
 * Binds one UpgradeMemberListBean to a row comparing the free and premium tiers of a feature. The
 * icon and title come straight from the bean. The free column shows the description in the main
 * colour at 12sp, or a white "-" at 16sp when the description is empty. The premium column shows
 * either its text or, when that is empty, a flag icon.
 */
package com.lanrebex.hoya.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.bean.UpgradeMemberListBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class UpgradeMemberAdapter extends BaseQuickAdapter {

    public UpgradeMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    public UpgradeMemberAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        UpgradeMemberListBean listBean = (UpgradeMemberListBean)item;

        holder.setImageResource(R.id.iv_upgrade_member_icon, listBean.getImgResources());
        holder.setText(R.id.tv_upgrade_member_title, listBean.getItemTitle());

        String freeDesc = listBean.getItemFreeDesc();
        TextView textView = holder.getView(R.id.tv_upgrade_member_free_desc);
        // Colour and size are set in both branches, so a reused row never keeps the other branch's
        // style.
        if (TextUtils.isEmpty(freeDesc)) {
            textView.setText("-");
            textView.setTextColor(getContext().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            textView.setText(freeDesc);
            textView.setTextColor(getContext().getColor(R.color.color_main));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        String premiumDesc = listBean.getItemPremiumDesc();
        ImageView flagIcon = holder.getView(R.id.iv_upgrade_member_premiun_desc_icon);
        TextView textView1 = holder.getView(R.id.tv_upgrade_member_premiun_desc);

        // After binding, exactly one of the icon and the text view is visible; for example, a null
        // premium description shows only the icon.
        if (TextUtils.isEmpty(premiumDesc)) {
            textView1.setVisibility(View.GONE);
            flagIcon.setVisibility(View.VISIBLE);
        } else {
            flagIcon.setVisibility(View.GONE);
            textView1.setVisibility(View.VISIBLE);
            textView1.setText(premiumDesc);
        }
    }
}
