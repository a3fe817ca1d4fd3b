/*
 * Takes the media picked in the post editor and appends it to the activity's media list, then
 * points the adapter at that list and redraws it. A cancelled pick changes nothing.
 */
package com.lanrebex.hoya.activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

class CreateAndEditPostSelectListener implements OnResultCallbackListener<LocalMedia> {
    private final CreateAndEditPostActivity activity;

    public CreateAndEditPostSelectListener(CreateAndEditPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> results) {
        // With no adapter yet, the picked results are dropped rather than kept for later.
        if (activity.mediaAdapter != null) {
            activity.mediaList.addAll(results);
            activity.mediaAdapter.medias = activity.mediaList;
            activity.mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancel() {
    }
}
