/*
 * Read-only holder of temporary credentials (access key id, secret key, session token), together
 * with the region and bucket name, filled from a server reply; statusCode is kept as a string.
 */
package com.lanrebex.hoya.net.bean;

/**
 * Temporary upload credentials and the bucket to upload to.
 */
public class AwsStsData {
    private String accessKeyId;
    private String secretAccessKey;
    private String sessionToken;
    private String region;
    private String bucketName;
    private String statusCode;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getRegion() {
        return region;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
