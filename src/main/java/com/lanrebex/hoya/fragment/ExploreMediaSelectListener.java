/*
 * Receives the media picker result on the explore page and hands the chosen items to
 * CreateAndEditPostActivity through the fragment's startActivityWithExtras; a cancelled pick does
 * nothing.
 */
package com.lanrebex.hoya.fragment;

import android.os.Bundle;

import com.lanrebex.hoya.activity.CreateAndEditPostActivity;

import java.util.ArrayList;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * Listener object bound to {@link ExploreFragment}.
 * <p>
 * Opens the publish page with the selected media
 */
class ExploreMediaSelectListener implements OnResultCallbackListener<LocalMedia> {
    public final ExploreFragment fragment;

    public ExploreMediaSelectListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancelling leaves the user on the explore page with no navigation.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(ArrayList<LocalMedia> mediaList) {
        Bundle bundle = new Bundle();
        // putParcelableArrayList accepts only Parcelable elements, so LocalMedia is Parcelable and
        // the whole selection travels under the "mediaList" key in the order the picker returned
        // it.
        bundle.putParcelableArrayList("mediaList", mediaList);
        fragment.startActivityWithExtras(bundle, CreateAndEditPostActivity.class);
    }
}
