// Stand-in for the AWS SDK's TransferState (com.amazonaws.mobileconnectors.s3.transferutility).
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
