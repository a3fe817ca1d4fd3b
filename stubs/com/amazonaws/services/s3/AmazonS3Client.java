// Stand-in for the AWS SDK's AmazonS3Client (com.amazonaws.services.s3): no S3 here; it only names whose bucket, in
// which region, TransferUtility stores to (TransferUtility keeps the objects in a local folder).
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.regions.Region;

public class AmazonS3Client {

    private final AWSCredentials credentials;
    private final Region region;

    public AmazonS3Client(AWSCredentials credentials, Region region) {
        this.credentials = credentials;
        this.region = region;
    }
}
