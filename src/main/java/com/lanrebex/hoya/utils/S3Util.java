/*
 * Builds an S3 TransferUtility from the session credentials, region and bucket name read from
 * SPUtil. It also names the key prefixes that uploads go under.
 */
package com.lanrebex.hoya.utils;

import android.content.Context;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;

/**
 * S3 object-key prefixes and the TransferUtility built from the STS credentials that
 * HttpManager.getAwsSts stores in SPUtil.
 */
public class S3Util {
    public static final String user_photo_path = "user_photo/";
    public static final String report_photo_path = "report_photo/";
    public static final String explore_img_path = "explore_img/";
    public static final String explore_video_path = "explore_video/";

    /**
     * Each call builds a new client from the values stored at that moment, so the credentials must
     * be saved before this runs.
     */
    public TransferUtility getTransferUtility(Context context) {
        SPUtil sp = SPUtil.getInstance();
        BasicSessionCredentials credentials = new BasicSessionCredentials(sp.getAwsAccessKeyId(),
                sp.getAwsSecretAccessKey(), sp.getAwsSessionToken());
        AmazonS3Client s3Client = new AmazonS3Client(credentials, Region.getRegion(sp.getAwsRegion()));
        return TransferUtility.builder()
                .context(context.getApplicationContext())
                .s3Client(s3Client)
                .defaultBucket(sp.getAwsBucketName())
                .build();
    }
}
