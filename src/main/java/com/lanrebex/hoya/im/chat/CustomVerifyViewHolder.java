/*
 * View holder for a custom verification message. It shows the sender's face in two circular
 * images, the message's display text, and a button whose state follows the stored user
 * verification status. Creating the holder starts an STS request, and its AwsStsListener fills in
 * transferUtility. A photo picked through the verification dialog is uploaded with that
 * TransferUtility under a dated S3 key, and VerifyUploadListener observes the transfer.
 */
package com.lanrebex.hoya.im.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.utils.S3Util;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.TimeUtil;
import com.lanrebex.hoya.utils.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.io.File;

public class CustomVerifyViewHolder extends MessageHighlightHolder {

    public static final int STATE_DEFAULT = 0;

    public ImageView tipsPhoto;
    public TextView tipsButton;
    public ImageView messagePhoto;
    public TextView messageBody;

    /**
     * Null until the STS request succeeds. photoPickCallback checks it before every upload.
     */
    public TransferUtility transferUtility;
    /**
     * Holds the wall-clock milliseconds at which the latest upload started, and stays zero before
     * any upload.
     */
    public long uploadStartTime = 0;

    public CustomVerifyViewHolder(View itemView) {
        super(itemView);
        tipsPhoto = itemView.findViewById(R.id.iv_custom_verify_tips_photo);
        tipsButton = itemView.findViewById(R.id.tv_custom_verify_tips_button);
        messagePhoto = itemView.findViewById(R.id.iv_custom_verify_message_photo);
        messageBody = itemView.findViewById(R.id.tv_custom_verify_message_body);
        // Requested now, so the upload helper is ready by the time a photo is picked.
        HttpManager.getInstance().getAwsSts(new AwsStsListener(this));
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        if (msg == null) {
            return;
        }

        String photo = msg.getFaceUrl();
        String body = msg.onGetDisplayString();

        // Read once per bind. The click listener below captures this value, so a later status
        // change is seen only after the next bind.
        int verifiedStatus = SPUtil.getInstance().getUserVerified();

        // Both images load the same face URL with a circle crop and cache only the transformed
        // resource on disk.
        Glide.with(tipsPhoto.getContext())
                .load(photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(tipsPhoto);

        Glide.with(messagePhoto.getContext())
                .load(photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(messagePhoto);

        // Status 1 shows the verified text in the disabled colour and disables the button. Every
        // other status shows the verify prompt in the main colour and enables the button.
        if (verifiedStatus == 1){
            tipsButton.setText(itemView.getContext().getString(R.string.string_verified));
            tipsButton.setTextColor(itemView.getContext().getColor(R.color.color_button_text_disable));
            tipsButton.setEnabled(false);

        }else {
            tipsButton.setText(itemView.getContext().getString(R.string.string_custom_verify_message_button));
            tipsButton.setTextColor(itemView.getContext().getColor(R.color.color_main));
            tipsButton.setEnabled(true);

        }

        messageBody.setText(body);

        tipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 only shows a toast. Status 1 does nothing here. Every other status
                // opens the verification dialog, whose third argument is true only for status 3.
                if (verifiedStatus == 2){
                    ToastUtil.shortToast(itemView.getContext().getString(R.string.string_verifing_tips));
                }else {
                    if (verifiedStatus != 1){
                        DialogLauncher.showVerifiedDialog(itemView.getContext(), false, verifiedStatus == 3 ? true : false, photoPickCallback);
                    }
                }
            }
        });

    }




    @Override
    public int getVariableLayout() {
        return 0;
    }


    /**
     * Receives the picked image path from the verification dialog. The loading dialog is shown
     * before the path is checked.
     */
    public callbacks.ItemSelectionListener photoPickCallback =  new callbacks.ItemSelectionListener() {
        @Override
        public void onConfirm(String path) {
            LoadingDialog.show(itemView.getContext());
            if (!TextUtils.isEmpty(path)){
                // transferUtility is created by AwsStsListener once the STS request succeeds.
                // Until then a pick asks for it again and shows the network error.
                if (transferUtility == null){
                    HttpManager.getInstance().getAwsSts(new AwsStsListener(CustomVerifyViewHolder.this));
                    LoadingDialog.dismiss();
                    ToastUtil.shortToast(itemView.getContext().getString(R.string.string_network_error));
                    return;
                }
                // The start time is recorded just before the upload is queued.
                uploadStartTime = System.currentTimeMillis();
                File file = new File(path);
                // The key joins the user photo prefix, TimeUtil's date string, a slash and the
                // file's own name, so a picked face.jpg gives a key ending in "/face.jpg".
                String uploadFileName = S3Util.user_photo_path + TimeUtil.getThisData() + "/" + file.getName();
                TransferObserver transferObserver = transferUtility.upload(uploadFileName, file);
                // VerifyUploadListener receives this holder and the same key to follow the
                // transfer.
                transferObserver.setTransferListener(new VerifyUploadListener(CustomVerifyViewHolder.this, uploadFileName));
            }
        }
    };


}
