package com.lanrebex.hoya.activity;

import thumbnail.MediaSelectListener;

import java.util.ArrayList;

class CreateAndEditPostSelectListener implements MediaSelectListener<com.luck.picture.lib.entity.a_2> {
    private final CreateAndEditPostActivity activity;

    public CreateAndEditPostSelectListener(CreateAndEditPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaSelected(ArrayList<com.luck.picture.lib.entity.a_2> results) {
        // Picks are dropped while the adapter is null. New items are appended to the existing
        // ones, and the adapter is pointed at that list before refreshing.
        if (activity.mediaAdapter != null) {
            activity.mediaList.addAll(results);
            activity.mediaAdapter.mediaList = activity.mediaList;
            activity.mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancel() {
    }
}
