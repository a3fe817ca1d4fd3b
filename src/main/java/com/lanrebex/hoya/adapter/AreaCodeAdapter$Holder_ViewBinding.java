/*
 * Binds the three views of an AreaCodeAdapter.Holder by id through ButterKnife's helpers.
 * Construction fails if a view is absent or of the wrong type, and unbind releases nothing.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;

public class AreaCodeAdapter$Holder_ViewBinding implements Unbinder {
    public AreaCodeAdapter$Holder_ViewBinding(AreaCodeAdapter.Holder holder, View view) {
        holder.tv_country = Utils.castView(Utils.findRequiredView(view, R.id.item_areacode_country, "field 'tv_country'"), R.id.item_areacode_country, "field 'tv_country'", TextView.class);
        holder.tv_code = Utils.castView(Utils.findRequiredView(view, R.id.item_areacode_code, "field 'tv_code'"), R.id.item_areacode_code, "field 'tv_code'", TextView.class);
        holder.itemContent = Utils.castView(Utils.findRequiredView(view, R.id.item_content, "field 'itemContent'"), R.id.item_content, "field 'itemContent'", RelativeLayout.class);
    }

    /**
     * The fields stay set, so the holder keeps referencing its views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
