/*
 * Two-level tag picker. Each row is a TagData group with an optional icon, a name, and a nested
 * RecyclerView laid out by FlowLayoutManager that holds a TagOptionAdapter for the group's tags.
 * Selections from every group collect in the shared selectedTags list through a TagCheckListener
 * installed on each nested adapter. getSelectedTags converts that list into TagBean objects with
 * the id as a string. Before a group is bound, tags whose ids match a selected tag are marked
 * checked, so choices survive rebinding.
 */
package com.lanrebex.hoya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.flowlayout.FlowLayoutManager;
import com.lanrebex.hoya.net.bean.TagBean;
import com.lanrebex.hoya.net.bean.TagData;
import com.lanrebex.hoya.net.bean.TagInfo;
import com.lanrebex.hoya.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.List;

import callbacks.PaymentCallback;
import decoration.SpaceItemDecoration;

public class TagGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<TagData> tagGroups;
    public Context context;
    /**
     * This list is shared across all groups. Additions and removals come only from the check
     * callbacks set in onBindViewHolder.
     */
    public ArrayList<TagInfo> selectedTags;

    public PaymentCallback listener;
    /**
     * Only the first constructor sets this; the list-taking constructor leaves it false.
     */
    public boolean selectable;

    public TagGroupAdapter(Context context, boolean selectable, PaymentCallback listener) {
        this.context = context;
        tagGroups = new ArrayList<>();
        selectedTags = new ArrayList<>();
        this.selectable = selectable;
        this.listener = listener;
    }

    public TagGroupAdapter(Context context, List<TagData> tagGroups, PaymentCallback listener) {
        this.context = context;
        this.tagGroups = tagGroups;
        selectedTags = new ArrayList<>();
        this.listener = listener;
    }

    public ArrayList<TagBean> getSelectedTags() {
        ArrayList<TagBean> tagBeans = new ArrayList<>();
        for (TagInfo info : selectedTags) {
            // The numeric id is turned into a string by concatenation, so id 7 gives "7".
            tagBeans.add(new TagBean("" + info.getTagId(), info.getTagName()));
        }
        return tagBeans;
    }


    @Override
    public int getItemCount() {
        return tagGroups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagGroupViewHolder tagGroupViewHolder = (TagGroupViewHolder)holder;
        TagData tagData = tagGroups.get(position);
        FlowLayoutManager manager = new FlowLayoutManager();
        if (TextUtils.isEmpty(tagData.getTagGroupIcon())) {
            tagGroupViewHolder.groupIcon.setVisibility(View.GONE);
        } else {
            tagGroupViewHolder.groupIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(tagData.getTagGroupIcon())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(tagGroupViewHolder.groupIcon);
        }
        tagGroupViewHolder.groupName.setText(tagData.getTagGroupName());

        // The item view's tag records that the spacing decoration was already added. This keeps a
        // reused holder from stacking another 10dp decoration on each bind.
        Object view = tagGroupViewHolder.itemView.getTag();
        if (null == view) {
            tagGroupViewHolder.tagList.addItemDecoration(new SpaceItemDecoration(GeneralUtil.dp2px(context, 10)));
            tagGroupViewHolder.itemView.setTag("item");
        }
        // A new FlowLayoutManager and TagOptionAdapter are created on every bind, replacing those
        // from the holder's previous group.
        tagGroupViewHolder.tagList.setLayoutManager(manager);
        List<TagInfo> tagList =  tagData.getTagList();
        if (null != selectedTags && selectedTags.size() > 0) {
            // Tags are matched by id, not by object, so a tag selected earlier is checked again in
            // a fresh tag list. This loop only sets tags checked; it never clears them.
            for (TagInfo selectTag : selectedTags) {
                for (TagInfo info : tagList) {
                    if (selectTag.getTagId() == info.getTagId()) {
                        info.setChecked(true);
                    }
                }
            }
        }
        TagOptionAdapter tagOptionAdapter = new TagOptionAdapter(context, tagList, selectable, listener);
        tagGroupViewHolder.tagList.setAdapter(tagOptionAdapter);
        //选定的标签
        tagOptionAdapter.listener = new TagOptionAdapter.TagCheckListener() {
            @Override
            public void onTagChecked(TagInfo tagInfo, boolean isChecked) {
                if (isChecked) {
                    selectedTags.add(tagInfo);
                } else {
                    selectedTags.remove(tagInfo);
                }
            }
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context,R.layout.layout_select_tag_item, null);
        return new TagGroupViewHolder(view);
    }

    public class TagGroupViewHolder extends RecyclerView.ViewHolder {

        public ImageView groupIcon;
        public TextView groupName;
        public RecyclerView tagList;

        public TagGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            groupIcon = itemView.findViewById(R.id.iv_label_group_icon);
            groupName = itemView.findViewById(R.id.tv_label_group_name);
            tagList = itemView.findViewById(R.id.nrv_label);
        }
    }


}
