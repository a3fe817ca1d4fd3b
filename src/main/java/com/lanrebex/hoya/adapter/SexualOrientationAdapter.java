/*
 * Single-choice list of SexualOrientationBean items shown as pill-shaped text views. Each bean's
 * checked flag holds the selection: bound rows are painted with the main-colour style when checked
 * and the black style otherwise. A click checks the tapped bean, unchecks every bean with a
 * different item string, redraws the list and reports the tapped bean to the optional
 * OnOrientationSelectListener. setItems replaces the contents and preselects the first entry.
 */
package com.lanrebex.hoya.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.bean.SexualOrientationBean;

import java.util.ArrayList;
import java.util.List;

import selection.OnOrientationSelectListener;

public class SexualOrientationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SexualOrientationBean> items;
    public Context context;

    public SexualOrientationAdapter(Context context, List<SexualOrientationBean> items) {
        this.context = context;
        this.items = items;
    }

    public SexualOrientationAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setItems(ArrayList<SexualOrientationBean> items) {
        this.items.clear();
        // Only index 0 of the incoming beans is marked checked. For example, three items become
        // checked, unchecked, unchecked, and an empty list leaves nothing selected.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == 0);
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SexualOrientationViewHolder orientationHolder = (SexualOrientationViewHolder)holder;
        SexualOrientationBean orientation = items.get(position);
        if (null != orientation) {
            String item = orientation.getSexualOrientationItem();
            orientationHolder.textView.setText(item);
            boolean isChecked = orientation.isChecked();
            TextView itemView = orientationHolder.textView;
            // Both branches set the background and the text colour, so a reused view never keeps
            // the previous item's style.
            if (isChecked) {
                itemView.setBackgroundResource(R.drawable.shape_main_color_bg_radius20);
                itemView.setTextColor(context.getColor(R.color.color_page_bg));
            } else {
                itemView.setBackgroundResource(R.drawable.shape_black_bg_radius20);
                itemView.setTextColor(context.getColor(R.color.color_button_text_disable));
            }

            orientationHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking compares item strings rather than bean identity, so any other
                    // bean with the same text also stays checked.
                    if (!orientation.isChecked()) {
                        orientation.setChecked(true);
                        for (int i = 0; i < items.size(); i++) {
                            SexualOrientationBean bean = items.get(i);
                            String itemStr = bean.getSexualOrientationItem();
                            if (!itemStr.equals(orientation.getSexualOrientationItem())) {
                                bean.setChecked(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                    // The listener fires on every click, including a tap on the already checked
                    // item, which skips the redraw.
                    if (null != listener) {
                        listener.onOrientationSelect(orientation);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied for sizing.
        View view = View.inflate(context, R.layout.layout_sexual_orientation_item, null);
        return new SexualOrientationViewHolder(view);
    }

    public class SexualOrientationViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public SexualOrientationViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_sexual_orientation_item);
        }
    }

    /**
     * This is optional; it is assigned directly by the owner and checked for null before each
     * call.
     */
    public OnOrientationSelectListener listener;

}
