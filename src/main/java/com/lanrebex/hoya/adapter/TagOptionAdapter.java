/*
 * Shows tag options in a RecyclerView where each tag is checked on its own. onBindViewHolder
 * writes the name, shows the Glide-loaded icon only when there is an image URL and styles the row
 * by the tag's checked flag. A tap flips that flag on the bean, restyles just that row and reports
 * the new state to listener; other tags are left as they are and no list refresh is requested.
 */
package com.lanrebex.hoya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.bean.TagInfo;

import java.util.List;

public class TagOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<TagInfo> tags;
    public Context context;
    public callbacks.PaymentCallback tagSelectHandler;
    /**
     * Set after construction; while it is null, taps still flip and restyle the tag but nobody is
     * told.
     */
    public TagCheckListener listener;

    public TagOptionAdapter(Context context, List<TagInfo> inputList, boolean isVip, callbacks.PaymentCallback handler) {
        this.context = context;
        // The list is used directly; taps change the checked flags of its beans in place.
        this.tags = inputList;
        this.tagSelectHandler = handler;

    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TagViewHolder viewHolder = (TagViewHolder) holder;
        final TagInfo tag = tags.get(position);
        String tagName = tag.getTagName();
        viewHolder.label.setText(tagName);
        String iconURL = tag.getImgUrl();
        // Null or empty URL hides the icon; visibility is set on each bind because the holder may
        // be reused from a tag that had one.
        if (TextUtils.isEmpty(iconURL)) {
            viewHolder.icon.setVisibility(View.GONE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(iconURL)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                    .into(viewHolder.icon);
        }
        boolean checked = tag.isChecked();
        applyCheckedStyle(viewHolder.container, viewHolder.label, checked);

        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so repeated taps on the same row alternate between checked and
                // unchecked.
                boolean checked = tag.isChecked();
                tag.setChecked(!checked);
                applyCheckedStyle(viewHolder.container, viewHolder.label, !checked);

                if(listener != null) {
                    listener.onTagChecked(tag, tag.isChecked());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params from the XML are not applied to the
        // row.
        View view = View.inflate(context, R.layout.layout_flow_label_item, null);
        return new TagViewHolder(view);
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView icon;
        public TextView label;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.ll_option);
            icon = itemView.findViewById(R.id.iv_option_icon);
            label = (TextView) itemView.findViewById(R.id.tv_option_item);
        }
    }

    /**
     * Unchecked rows here use a different text colour from the one LocationAdapter and TagAdapter
     * use.
     */
    public void applyCheckedStyle(LinearLayout container, TextView label, boolean checked) {
        if (checked) {
            label.setTextColor(context.getColor(R.color.color_button_disable));
            container.setBackground(context.getDrawable(R.drawable.shape_discovery_setting_check_button_checked));
        } else {
            label.setTextColor(context.getColor(R.color.color_discovery_setting_check_button_normal));
            container.setBackground(context.getDrawable(R.drawable.shape_discovery_setting_check_button_normal));
        }
    }

    /**
     * Receives the tapped tag and its checked state after the flip.
     */
    public interface TagCheckListener {
        void onTagChecked(TagInfo tag, boolean checked);
    }

}
