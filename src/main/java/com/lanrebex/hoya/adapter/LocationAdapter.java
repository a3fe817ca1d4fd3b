/*
 * Shows location options in a RecyclerView. onBindViewHolder writes the location text, shows the
 * lock icon for a 'more' entry and styles the row through applyCheckedStyle. A tap on an ordinary
 * entry flips its checked flag, clears the flag on every other entry and redraws the list, leaving
 * at most one entry checked; a tap on a 'more' entry changes nothing. Every tap is then passed to
 * listener with the entry, its checked state and whether it is a 'more' entry.
 */
package com.lanrebex.hoya.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.listener.LoadCallback;
import com.lanrebex.hoya.net.bean.LocationBean;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<LocationBean> locations;
    /**
     * Optional; when set it receives every tap, including taps on 'more' entries that change no
     * state.
     */
    public LoadCallback listener;
    public Context context;

    public LocationAdapter(Context context, List<LocationBean> inputList) {
        this.context = context;
        // The list is used directly, and taps change the checked flags of its beans in place.
        this.locations = inputList;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LocationViewHolder viewHolder = (LocationViewHolder) holder;
        final LocationBean location = locations.get(position);
        String locationText = location.getLocation();
        viewHolder.label.setText(locationText);
        boolean isMorePosition = location.isMore();
        viewHolder.lockIcon.setVisibility(isMorePosition ? View.VISIBLE : View.GONE);
        boolean checked = location.isChecked();
        applyCheckedStyle(viewHolder.container, viewHolder.label, checked);

        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again at tap time from the bean this row was bound to.
                boolean isMorePosition = location.isMore();
                boolean beforeClickChecked = location.isChecked();

                // 不是更多选项
                if (!isMorePosition) {
                    location.setChecked(!beforeClickChecked);
                    LocationBean clickedObj = location;
                    // Clearing compares by equals; e.g. with three entries and the second tapped
                    // while unchecked, it becomes checked and the first and third become
                    // unchecked, while any bean equal to the tapped one keeps its state.
                    for (int index = 0; index < locations.size(); index++) {
                        LocationBean obj = locations.get(index);
                        if (!obj.equals(clickedObj)) {
                            obj.setChecked(false);
                        }
                    }

                    // Redraws every row so the entries cleared above lose their checked style.
                    notifyDataSetChanged();
                    // Styles this row at once, before the redraw requested above runs.
                    applyCheckedStyle(viewHolder.container, viewHolder.label, !beforeClickChecked);
                }

                if (listener != null) {
                    // For a 'more' entry the checked value passed is its unchanged state.
                    listener.onLoaded(location, location.isChecked(), isMorePosition);
                }

            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params from the XML are not applied to the
        // row.
        View view = View.inflate(context, R.layout.layout_discovery_setting_option_item, null);
        return new LocationViewHolder(view);
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView lockIcon;
        public TextView label;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.ll_option);
            lockIcon = (ImageView) itemView.findViewById(R.id.iv_lock);
            label = (TextView) itemView.findViewById(R.id.tv_option_item);
        }
    }

    /**
     * Checked and unchecked rows differ only in text colour and background drawable.
     */
    public void applyCheckedStyle(LinearLayout container, TextView label, boolean checked) {
        if (checked) {
            label.setTextColor(context.getColor(R.color.color_button_disable));
            container.setBackground(context.getDrawable(R.drawable.shape_discovery_setting_check_button_checked));
        } else {
            label.setTextColor(context.getColor(R.color.color_button_text_disable));
            container.setBackground(context.getDrawable(R.drawable.shape_discovery_setting_check_button_normal));
        }
    }

}
