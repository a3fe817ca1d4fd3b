// Stand-in for the AWS SDK's TransferObserver (com.amazonaws.mobileconnectors.s3.transferutility): one transfer,
// reported to its listener.
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Unlike the SDK's observer, this one keeps no state or byte counts (no getState()) and only
 * forwards events to its listener.
 */
public class TransferObserver {

    private final int id;
    private TransferListener listener;

    TransferObserver(int id) {
        this.id = id;
    }

    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
    }

    void changeState(TransferState newState) {
        if (listener != null) {
            listener.onStateChanged(id, newState);
        }
    }

    void progress(long bytesCurrent, long bytesTotal) {
        if (listener != null) {
            listener.onProgressChanged(id, bytesCurrent, bytesTotal);
        }
    }

    void fail(Exception e) {
        if (listener != null) {
            listener.onError(id, e);
        }
        changeState(TransferState.FAILED);
    }
}
