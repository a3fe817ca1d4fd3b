/*
 * Lets the user pick, crop, compress and upload a profile photo, then continue to the nickname
 * step. Tapping the photo or edit area shows a notice dialog when SPUtil says it is due; otherwise
 * it calls uploadPhotos. uploadPhotos opens PictureSelector for a single image and uploads each
 * compressed result to S3 through the inherited transferUtility, handing the object key to
 * SetPhotoUploadListener. init runs initTransferUtility so uploads can start, and onResult calls
 * it again when the utility is still null. Continue forwards the photo field, which this class
 * never assigns, and back shows the logout dialog.
 */
package com.lanrebex.hoya.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.MediaSelectionConfig;
import com.lanrebex.hoya.customview.RadiusImageView;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.engine.LubanCompressEngine;
import com.lanrebex.hoya.engine.UCropEngine;
import com.lanrebex.hoya.utils.FontCache;
import com.lanrebex.hoya.utils.S3Util;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.TimeUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class SetPhotoActivity extends BaseActivity {
    @BindView(R.id.tv_set_photo_title)
    public TextView tvSetPhotoTitle;
    @BindView(R.id.iv_user_photo)
    public RadiusImageView ivUserPhoto;
    @BindView(R.id.rl_edit_photo)
    public RelativeLayout rlEditPhoto;
    @BindView(R.id.tv_set_photo_continue)
    public TextView tvSetPhotoContinue;

    public String photo;
    /**
     * Set to the wall-clock time just before each upload begins; this class never reads it.
     */
    public long uploadStartTime = 0L;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_set_photo;
    }

    @Override
    public final void init() {
        applyTitleFont(tvSetPhotoTitle);
        // Prepares the inherited transferUtility that uploads depend on.
        initTransferUtility();
    }

    public final void uploadPhotos() {
        PictureSelector pictureSelector = PictureSelector.create(this);

        PictureSelectionModel pictureSelectionModel = new PictureSelectionModel(pictureSelector, 1);

        // With at most one pick, the result loop below normally runs once.
        pictureSelectionModel.setMaxSelectNum(1);

        pictureSelectionModel.setImageEngine(MediaSelectionConfig.create());

        pictureSelectionModel.isMaxSelectEnabledMask(true);

        UCropEngine uCropEngine = new UCropEngine();
        pictureSelectionModel.setCropEngine(uCropEngine);

        // Compression matters: onResult reads only getCompressPath, so a result without a
        // compressed path is skipped.
        LubanCompressEngine lubanCompressEngine = new LubanCompressEngine();

        pictureSelectionModel.setCompressEngine(lubanCompressEngine);

        pictureSelectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Every result with a non-empty path is uploaded; empty paths are skipped
                // silently. Each upload shows the loading dialog again. Without the upload
                // credentials nothing is uploaded: they are asked for again and the network error
                // shows.
                for (int i = 0; i < result.size(); i++) {
                    LocalMedia localMedia = result.get(i);
                    // The compressed file is the one uploaded.
                    String photoFilePath = localMedia.getCompressPath();
                    if (!TextUtils.isEmpty(photoFilePath)) {
                        if (transferUtility == null) {
                            initTransferUtility();
                            runOnUiThread(() -> ToastUtil.shortToast(getString(R.string.string_network_error)));
                            // Leaves onResult, so any later results in the list are not looked at
                            // either.
                            return;
                        }

                        uploadStartTime = System.currentTimeMillis();
                        runOnUiThread(() -> LoadingDialog.show(SetPhotoActivity.this));

                        // Upload to S3 under a per-day folder
                        File file = new File(photoFilePath);
                        // The key is the photo prefix, today's folder from getThisData, a slash
                        // and the local file name; two photos with the same file name on the same
                        // day get the same key.
                        String key = S3Util.user_photo_path + TimeUtil.getThisData() + "/" + file.getName();
                        // The listener gets this activity and the key that was just uploaded to.
                        transferUtility.upload(key, file).setTransferListener(new SetPhotoUploadListener(SetPhotoActivity.this, key));
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the key; leaving this screen goes through the logout dialog instead of the
            // default back action.
            showLogoutDialog(this, new SetPhotoLogoutListener(this));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.iv_user_photo, R.id.rl_edit_photo, R.id.tv_set_photo_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                showLogoutDialog(this, new SetPhotoLogoutListener(this));
                break;
            }
            case R.id.iv_user_photo:
            case R.id.rl_edit_photo: {
                SPUtil spUtil = SPUtil.getInstance();
                // When the notice is due, this branch shows it and stops; the picker is not opened
                // on this tap.
                if (spUtil.isShowSetPhotoNotice()) {
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_set_photo_notice, null);
                    dialog.setView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Neither the back key nor an outside tap closes the dialog, so it stays until
                    // it is dismissed from code.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                    TextView tvNoticeTitle = dialogView.findViewById(R.id.tv_notice_title);
                    tvNoticeTitle.setTypeface(FontCache.getTypeface(this, getString(R.string.font_name_druk_text_wide_heavy)));

                    TextView tvNoticeConfirm = dialogView.findViewById(R.id.tv_notice_confirm);
                    // Gets both the activity and the dialog.
                    tvNoticeConfirm.setOnClickListener(new SetPhotoNoticeClickListener(this, dialog));
                    break;
                }

                uploadPhotos();
                break;
            }
            case R.id.tv_set_photo_continue: {
                // photo may still be null here if nothing has set it; it is passed on as is.
                Bundle editBundle = new Bundle();
                editBundle.putString("photo", photo);
                startActivityWithExtras(editBundle, SetNickNameActivity.class);
                break;
            }
        }
    }
}
