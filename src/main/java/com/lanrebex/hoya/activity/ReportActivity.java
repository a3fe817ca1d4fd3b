/*
 * Collects a report about a user or an article and sends it through HttpManager.report. The report
 * has a numeric reason chosen with radio buttons, free text, and up to nine photos. init reads the
 * target ids and report type from the launching intent, then wires the reason group, a
 * three-column photo grid and the soft keyboard. On confirm with no photos, the text is required
 * and submitReport runs at once. With photos, each compressed file is handed to the S3
 * TransferUtility with its own ReportUploadListener, after uploadedUrls and uploadIndex are reset
 * as shared state for that round. A loading dialog stays up until the server answers or an early
 * check stops the round.
 */
package com.lanrebex.hoya.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.MediaSelectAdapter;
import com.lanrebex.hoya.adapter.layoutmanager.FullyGridLayoutManager;
import com.lanrebex.hoya.customdecoration.MapSpacingItemDecoration;
import com.lanrebex.hoya.customview.CustomRadioGroup;
import com.lanrebex.hoya.customview.MediaSelectionConfig;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.engine.LubanCompressEngine;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.GeneralUtil;
import com.lanrebex.hoya.utils.S3Util;
import com.lanrebex.hoya.utils.TimeUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class ReportActivity extends BaseActivity {


    @BindView(R.id.et_report_input)
    public EditText etReportInput;
    @BindView(R.id.rv_report_image)
    public RecyclerView rvReportImage;
    @BindView(R.id.tv_report_title)
    public TextView tvReportTitle;
    @BindView(R.id.rg_report_reason)
    public CustomRadioGroup rgReportReason;
    @BindView(R.id.tv_report_reason_title)
    public TextView tvReportReasonTitle;
    @BindView(R.id.tv_report_input_title)
    public TextView tvReportInputTitle;
    public MediaSelectAdapter imageAdapter;
    /**
     * Cap on attached photos. The adapter is given the same value, so the grid and the picker work
     * to one limit.
     */
    public int maxImageCount = 9;
    /**
     * Holds the picker's LocalMedia items. The adapter is handed this same list object, so both
     * see the same contents.
     */
    public ArrayList imagePaths = new ArrayList<>();
    /**
     * Collects the image part of the report request. It is replaced with an empty builder before
     * each upload round, and submitReport sends its string form.
     */
    public StringBuilder uploadedUrls = new StringBuilder();
    /**
     * Set back to zero at the start of every upload round.
     */
    public int uploadIndex = 0;
    public String reportedUid;
    public String articleId;
    public int reportType;
    /**
     * Stays 0 until the radio group reports a change, then holds a code from 1 to 6 as mapped in
     * init.
     */
    public int reportReason;
    public Window window;
    public InputMethodManager inputMethodManager;

    public MediaSelectAdapter.OnMediaAddClickListener imageCallback = new MediaSelectAdapter.OnMediaAddClickListener() {
        @Override
        public void onAddClick() {
            // A fresh picker is built on each tap, so the remaining count reflects the photos
            // already chosen.
            com.luck.picture.lib.basic.PictureSelector selector = com.luck.picture.lib.basic.PictureSelector.create(ReportActivity.this);
            com.luck.picture.lib.basic.PictureSelectionModel selectionModel = new com.luck.picture.lib.basic.PictureSelectionModel(selector, 1);
            selectionModel.setImageEngine(MediaSelectionConfig.create());
            selectionModel.setCompressEngine(new LubanCompressEngine());
            // For example, with 4 photos attached, 9 - 4 = 5 more may be picked.
            int remaining = maxImageCount - imagePaths.size();
            // In single selection mode the limit is forced to 1. Otherwise it is the remaining slot
            // count.
            selectionModel.setMaxSelectNum(remaining);
            selectionModel.isMaxSelectEnabledMask(true);
            // The picked items come back through ReportPhotoSelectCallback, which is given this
            // activity.
            selectionModel.forResult(new ReportPhotoSelectCallback(ReportActivity.this));
        }
    };
    /**
     * Set as each upload starts. With several photos it ends up holding the start time of the last
     * one.
     */
    public long lastUploadTimeMs = 0L;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public final void init() {
        applyTitleFont(tvReportTitle);
        applyTitleFont(tvReportReasonTitle);
        applyTitleFont(tvReportInputTitle);
        // Called here so the S3 client exists before confirm is pressed. Confirm calls this again
        // if the client is still null.
        initTransferUtility();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Defaults apply when an extra is absent: type 0, and empty strings for uid and article
        // id. These values go to the server unchanged.
        reportType = extras.getInt("type", 0);
        reportedUid = extras.getString("uid", "");
        articleId = extras.getString("articleId", "");

        rgReportReason.setOnCheckedChangeListener(new CustomRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int rbId) {
                // Maps each reason button to the number sent to the server, for example fraud to
                // 5. An id outside these six leaves the previous code in place.
                switch (rbId) {
                    case R.id.rb_report_pornography:
                        reportReason = 1;
                        break;
                    case R.id.rb_report_advertising:
                        reportReason = 2;
                        break;

                    case R.id.rb_report_drug:
                        reportReason = 3;
                        break;
                    case R.id.rb_report_fake_identity:
                        reportReason = 4;
                        break;
                    case R.id.rb_report_fraud:
                        reportReason = 5;
                        break;

                    case R.id.rb_report_others:
                        reportReason = 6;
                        break;
                }
            }
        });
        // Runs after the listener is attached, so any change it triggers reaches the mapping
        // above.
        rgReportReason.initCheckedState();

        // defaultValue is 0, so only the second spacing argument adds a gap, 12 dp converted to
        // pixels for this screen.
        rvReportImage.addItemDecoration(new MapSpacingItemDecoration(
                defaultValue,
                GeneralUtil.dp2px(this, 12),
                defaultValue, defaultValue));
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvReportImage.setLayoutManager(manager);
        imageAdapter = new MediaSelectAdapter(this, imageCallback);
        // The adapter shares imagePaths and maxImageCount rather than keeping values of its own.
        imageAdapter.medias = imagePaths;
        imageAdapter.maxCount = maxImageCount;
        rvReportImage.setAdapter(imageAdapter);

        //弹出软键盘
         window = getWindow();
        // The soft input mode is set twice and the later call is the one left in effect.
        // showSoftInput then asks for the keyboard on the report text field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
         inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        inputMethodManager.showSoftInput(etReportInput, 0);
    }


    @OnClick({R.id.iv_back, R.id.tv_report_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_report_confirm:
                String report = etReportInput.getText().toString();
                // Photos take priority here: when any are attached, empty text is allowed and the
                // upload path is taken instead of sending at once.
                if (imagePaths != null && imagePaths.size() > 0) {
                    LoadingDialog.show(this);
                    // Clears results of an earlier round, so a second confirm does not add to old
                    // URLs.
                    uploadedUrls = new StringBuilder();
                    uploadIndex = 0;
                    for (int i = 0; i < imagePaths.size(); i++) {
                        // getCompressPath gives the file made by the picker's compress engine, so
                        // the compressed copy is what gets uploaded.
                        String imagePath = ((com.luck.picture.lib.entity.LocalMedia) imagePaths.get(i)).getCompressPath();
                        File uploadFile = new File(imagePath);
                        // Items whose compressed file does not exist are passed over without a
                        // message.
                        if (uploadFile.exists()) {
                            //初始化 TransferUtility
                            if (transferUtility == null) {
                                // With no S3 client, nothing can be sent. The client is re-created
                                // for the next attempt, and this round ends with a network error
                                // toast and no request.
                                initTransferUtility();
                                LoadingDialog.dismiss();
                                ToastUtil.shortToast(getString(R.string.string_network_error));
                                return;
                            }
                            lastUploadTimeMs = System.currentTimeMillis();
                            // The key is the report photo prefix, then TimeUtil's current date
                            // string, a slash and the file name, for example prefix + date + "/" +
                            // "a.jpg".
                            String objectKey = S3Util.report_photo_path + TimeUtil.getThisData() + "/" + uploadFile.getName();
                            //开始上传
                            TransferObserver uploadObserver = transferUtility.upload(objectKey, uploadFile);
                            // Each upload gets its own listener, which carries that upload's
                            // object key.
                            uploadObserver.setTransferListener(new ReportUploadListener(ReportActivity.this, objectKey));

                        }
                    }
                } else {
                    // Without photos, the text is required. An empty field shows the input hint
                    // instead of sending.
                    if (!TextUtils.isEmpty(report)) {
                        LoadingDialog.show(this);
                        submitReport();
                    } else {
                        ToastUtil.shortToast(getString(R.string.string_report_page_input_hint));
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * Zero padding for the three grid spacing sides that take no gap.
     */
    public static final int defaultValue = 0;

    /**
     * Reads the text again at send time, so later edits are included. It sends uploadedUrls as
     * built so far, which is empty when no photo was involved.
     */
    public final void submitReport() {
        String report = etReportInput.getText().toString();
        HttpManager.getInstance().report(reportedUid, articleId, report, uploadedUrls.toString(), reportReason, reportType, new BaseListener() {
            @Override
            public void onSuccess() {
                // Both outcomes close the dialog opened on confirm. Only success closes the page,
                // so after a failure the entered data stays for another try.
                LoadingDialog.dismiss();
                ToastUtil.shortToast(getString(R.string.string_report_success_tips));
                finish();
            }

            @Override
            public void onFailed(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.shortToast(msg);
            }
        });

    }
}
