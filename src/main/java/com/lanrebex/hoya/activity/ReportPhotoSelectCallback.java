/*
 * Appends photos picked for a report to the activity's image list and refreshes the image adapter;
 * cancelling the picker changes nothing.
 */
package com.lanrebex.hoya.activity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

class ReportPhotoSelectCallback implements OnResultCallbackListener<LocalMedia> {

	private final ReportActivity activity;

	public ReportPhotoSelectCallback(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onResult(ArrayList<LocalMedia> medias) {
		// If the adapter does not exist yet, the picked photos are not added at all.
		if (activity.imageAdapter != null) {
			activity.imagePaths.addAll(medias);
			activity.imageAdapter.medias = activity.imagePaths;
			activity.imageAdapter.notifyDataSetChanged();
		}
	}
}
