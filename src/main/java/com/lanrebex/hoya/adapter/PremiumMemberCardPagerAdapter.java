/*
 * Supplies ViewPager pages of member cards, inflating each PremiumMemberCardBean into a view with
 * a title, description, circle-cropped photo and membership line. instantiateItem adds the card
 * view to the container and returns that same view as the page key. isViewFromObject matches keys
 * by identity, and destroyItem casts the key back to a View to remove it. All three must therefore
 * keep using the view itself as the key.
 */
package com.lanrebex.hoya.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.bean.PremiumMemberCardBean;
import com.lanrebex.hoya.utils.TimeUtil;

import java.util.List;

/**
 * VIP member card adapter.
 */
public class PremiumMemberCardPagerAdapter extends PagerAdapter {
	public List<PremiumMemberCardBean> cards;
	public Context context;

	public PremiumMemberCardPagerAdapter(Context context, List<PremiumMemberCardBean> cards) {
		this.context = context;
		this.cards = cards;
	}

	@Override
	public int getCount() {
		// The page count follows the list passed to the constructor, which is held by reference,
		// so changes to that list change the count.
		return cards.size();
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View)object);
	}

	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		View itemView = View.inflate(context, R.layout.layout_premium_member_card_item, null);
		TextView titleText = itemView.findViewById(R.id.tv_card_title);
		TextView descText = itemView.findViewById(R.id.tv_card_desc);
		ImageView photoImage = itemView.findViewById(R.id.iv_card_photo);
		TextView vipTimeText = itemView.findViewById(R.id.tv_card_vip_expire);

        PremiumMemberCardBean card = cards.get(position);
        titleText.setText(card.getTitle());
        descText.setText(card.getDesc());
        String photoUrl = card.getPhoto();
        Glide.with(context).load(photoUrl)
			.apply(RequestOptions.bitmapTransform(new CircleCrop()))
			.diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(photoImage);
		boolean isVip = card.isVip();
		long expireTime = card.getVipExpire();
        // Members see the expiry date, formatted with the pattern MMM dd, yyyy, inside the expire
        // string. Others get a fixed not-member text, and the expiry value goes unused.
        if (isVip) {
            String dateStr = TimeUtil.formatDate("MMM dd, yyyy", expireTime);
            String expireStr = context.getString(R.string.string_premium_member_card_vip_expire, dateStr);
            vipTimeText.setText(expireStr);
        } else {
            vipTimeText.setText(context.getString(R.string.string_premium_member_card_not_vip));
        }

		container.addView(itemView);
		return itemView;
	}
}
