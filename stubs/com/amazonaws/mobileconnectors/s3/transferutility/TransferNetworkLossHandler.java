// Stand-in for the AWS SDK's TransferNetworkLossHandler (com.amazonaws.mobileconnectors.s3.transferutility): the
// transfers here are local copies, which a network loss does not stop, so it only has to exist.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

public final class TransferNetworkLossHandler {

    private static TransferNetworkLossHandler instance;

    private final Context context;

    private TransferNetworkLossHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TransferNetworkLossHandler getInstance(Context context) {
        if (instance == null) {
            instance = new TransferNetworkLossHandler(context);
        }
        return instance;
    }
}
