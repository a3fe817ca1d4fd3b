/*
 * Shows a match card's tag labels in a RecyclerView, each as a Glide-loaded icon and a name.
 * Tapping a label opens TagAggregationActivity for that tag, passing its id, name, image URL and
 * extension as extras.
 */
package com.lanrebex.hoya.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.TagAggregationActivity;
import com.lanrebex.hoya.net.bean.TagInfo;

import java.util.ArrayList;
import java.util.List;

public class TagLabelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Kept by reference; getItemCount calls size() on it directly, so it must not be null.
     */
    public List<TagInfo> labels;

    public TagLabelListAdapter(Context context) {
        this.context = context;
        labels = new ArrayList<>();
    }

    public TagLabelListAdapter(Context context,List<TagInfo> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder cardHolder = (LabelViewHolder) holder;
        // When the list is empty, the holder is left unbound.
        if (labels != null && labels.size() > 0){
            TagInfo tag = labels.get(position);
            String iconUrl = tag.getImgUrl();
            Glide.with(context).load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(cardHolder.iconView);
            cardHolder.labelText.setText(tag.getTagName());
            // The listener captures this position's tag, and rebinding a recycled holder replaces
            // it, so a tap always opens the tag bound last.
            cardHolder.itemView.setOnClickListener((view)->{
                Intent intent = new Intent(context, TagAggregationActivity.class);
                Bundle bundle = new Bundle();
                // tagId goes in as an int and the other values as strings, under these exact keys.
                bundle.putInt("tagId",tag.getTagId());
                bundle.putString("tagName",tag.getTagName());
                bundle.putString("tagImg",tag.getImgUrl());
                bundle.putString("tagExt",tag.getTagExt());
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item XML root are not applied to the
        // inflated view.
        return new LabelViewHolder(View.inflate(context, R.layout.layout_match_card_label_item,null));
    }

    /**
     * Looks up the icon and text views once per holder, so binding does not repeat findViewById.
     */
    public class LabelViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView labelText;
        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_label_icon);
            labelText = itemView.findViewById(R.id.tv_label_text);
        }
    }
}
