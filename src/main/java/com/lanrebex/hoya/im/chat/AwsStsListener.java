/*
 * Callback for the STS request made by CustomVerifyViewHolder. On success it builds an S3
 * TransferUtility from the holder's item view context and stores it on the holder, where
 * photoPickCallback waits for it before any upload.
 */
package com.lanrebex.hoya.im.chat;

import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.S3UploadUtil;
import com.lanrebex.hoya.utils.S3Util;

class AwsStsListener implements BaseListener {

    public final CustomVerifyViewHolder holder;

    public AwsStsListener(CustomVerifyViewHolder customVerifyViewHolder) {
        holder = customVerifyViewHolder;
    }

    @Override
    public void onSuccess() {
        holder.transferUtility = new S3Util().getTransferUtility(holder.itemView.getContext());

        S3UploadUtil s3UploadUtil = new S3UploadUtil();
    }

    @Override
    public void onFailed(String tag, String msg) {

    }
}
