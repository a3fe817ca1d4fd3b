/*
 * RecyclerView adapter that lists regions as rows of country name and dial code. Callers fill
 * regionList with RegionModel objects and may set onRegionClickListener; each row click reports
 * the row's current layout position to that listener.
 */
package com.lanrebex.hoya.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.bean.RegionModel;

import java.util.ArrayList;

import listener.OnRegionClickListener;

public class AreaCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnRegionClickListener onRegionClickListener;
    /**
     * This is a raw list; every element must be a RegionModel, or onBindViewHolder throws
     * ClassCastException.
     */
    public ArrayList regionList = new ArrayList();

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_content)
        public RelativeLayout itemContent;

        @BindView(R.id.item_areacode_code)
        public TextView tv_code;

        @BindView(R.id.item_areacode_country)
        public TextView tv_country;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public AreaCodeAdapter(Activity activity) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.regionList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns Holder, so this cast holds.
        final Holder holder2 = (Holder) holder;
        RegionModel regionModel = (RegionModel) this.regionList.get(position);
        holder2.tv_country.setText(regionModel.getCountry());
        holder2.tv_code.setText(regionModel.getNum());
        holder2.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks; if none is set, the click is ignored.
                OnRegionClickListener regionClickListener = AreaCodeAdapter.this.onRegionClickListener;
                if (regionClickListener != null) {
                    // getLayoutPosition is used instead of the bound position, so a row that has
                    // moved since binding reports where it now sits.
                    regionClickListener.onItemClick(holder2.getLayoutPosition());
                }
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_code, parent, false));
    }
}
