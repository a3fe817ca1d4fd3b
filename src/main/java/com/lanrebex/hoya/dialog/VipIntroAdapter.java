/*
 * A ViewPager adapter that builds one page per PremiumMemberItem, showing its image, title and
 * description, with the title in the heavy display font. Each page view is also the key object
 * returned to the pager, and destroyItem removes it from the container.
 */
package com.lanrebex.hoya.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.FontCache;

import java.util.List;

public class VipIntroAdapter extends PagerAdapter {
    public Context context;
    public List<PremiumMemberItem> items;

    public VipIntroAdapter(Context context, List<PremiumMemberItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // The page count follows the list passed to the constructor; changes to that list are not
        // reported to the pager.
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // A new page view is inflated for each position with no parent, then added to the
        // container by hand below.
        View view = View.inflate(context, R.layout.layout_vip_introduce_item, null);
        ImageView introImg = view.findViewById(R.id.iv_introduce_img);
        TextView introTitle = view.findViewById(R.id.tv_introduce_title);

        Typeface typeface = FontCache.getTypeface(context, context.getString(R.string.font_name_druk_text_wide_heavy));
        introTitle.setTypeface(typeface);

        TextView introDesc = view.findViewById(R.id.tv_introduce_desc);

        // position must be in 0..getCount()-1, otherwise items.get throws.
        PremiumMemberItem introItem = items.get(position);

        introImg.setImageResource(introItem.imageRes);
        introTitle.setText(introItem.title);
        introDesc.setText(introItem.desc);

        // The page must be added to the container before it is returned; destroyItem removes the
        // same view.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
