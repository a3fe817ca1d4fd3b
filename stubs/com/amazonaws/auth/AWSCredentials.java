// Stand-in for the AWS SDK's AWSCredentials (com.amazonaws.auth).
package com.amazonaws.auth;

public interface AWSCredentials {
    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
