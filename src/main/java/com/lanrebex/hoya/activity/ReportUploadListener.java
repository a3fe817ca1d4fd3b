/*
 * Tracks one S3 upload of a report image. Each completed upload appends its CDN URL to the
 * activity's shared uploadedUrls and bumps uploadIndex. When that count reaches the number of
 * images, the report is submitted. Completion and error both log an analytics event with the
 * seconds elapsed since lastUploadTimeMs.
 */
package com.lanrebex.hoya.activity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;

import java.util.HashMap;

import analytics.AnalyticsTracker;

class ReportUploadListener implements TransferListener {

	private final ReportActivity activity;
	private final String fileKey;

	public ReportUploadListener(ReportActivity activity, String fileKey) {
		this.activity = activity;
		this.fileKey = fileKey;
	}

	@Override
	public void onError(int id, Exception ex) {
		LoadingDialog.dismiss();

		HashMap resultMap = new HashMap();
		resultMap.put("Result", "Failure");
		resultMap.put("Reason", ex.toString());
		// Integer division floors to whole seconds, so 2500 ms gives "2".
		resultMap.put("Duration", String.valueOf((System.currentTimeMillis() - activity.lastUploadTimeMs) / 1000));
		resultMap.put("Type", "Image");
		AnalyticsTracker.logEvent(AnalyticsKey.Upload_Files, resultMap);
	}

	@Override
	public void onStateChanged(int id, TransferState state) {
		if (state == TransferState.COMPLETED) {
			String url = com.lanrebex.hoya.config.Constants.getCdnBaseUrl() + fileKey;
			// The increment comes before the size check. With 3 images, the third completion makes
			// 3 equal the size and submits, giving "u1,u2,u3" in completion order with no trailing
			// comma.
			++activity.uploadIndex;

			activity.uploadedUrls.append(url);
			if (activity.uploadIndex == activity.imagePaths.size()) {
				activity.submitReport();
			} else {
				activity.uploadedUrls.append(",");
			}
			HashMap resultMap = new HashMap();
			resultMap.put("Result", "Success");
			resultMap.put("Duration", String.valueOf((System.currentTimeMillis() - activity.lastUploadTimeMs) / 1000));
			resultMap.put("Type", "Image");

			AnalyticsTracker.logEvent(AnalyticsKey.Upload_Files, resultMap);
		}
	}

	@Override
	public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

	}
}
