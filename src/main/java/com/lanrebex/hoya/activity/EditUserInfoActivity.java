/*
 * Lets the user edit either the nickname or the signature, chosen by the "editType" intent extra
 * (0 for nickname, 1 for signature), and sends the new value to the server. init sets up a
 * non-cancelable loading dialog, prefills the chosen input from "currentText" and keeps a live
 * character count for the signature. onViewClicked validates the input and calls HttpManager with
 * userInfoListener. On success that listener returns the server's nickname and signature to the
 * caller as RESULT_OK extras and finishes. The loading dialog is shown before each confirm and
 * dismissed on empty input, on success and on failure.
 */
package com.lanrebex.hoya.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.dialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.listener.GetUserInfoListener;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.utils.ToastUtil;

public class EditUserInfoActivity extends BaseActivity {
    @BindView(R.id.tv_edit_info_title)
    public TextView tvEditInfoTitle;
    @BindView(R.id.rl_edit_info_nickname)
    public RelativeLayout rlEditInfoNickname;
    @BindView(R.id.et_edit_info_nickname_input)
    public EditText etEditInfoNicknameInput;
    @BindView(R.id.rl_edit_info_signature)
    public RelativeLayout rlEditInfoSignature;
    @BindView(R.id.et_edit_info_signature_input)
    public EditText etEditInfoSignatureInput;
    @BindView(R.id.tv_edit_info_signature_input_count)
    public TextView tvEditInfoSignatureInputCount;

    /**
     * Created in init, then shown or dismissed by onViewClicked and userInfoListener.
     */
    public LoadingDialog loadingDialog;

    /**
     * Selects the edited field: 0 for nickname, 1 for signature. It defaults to 0 when the extra
     * is missing, and it decides both the visible input and which update request confirm sends.
     */
    public int editType;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public final void init() {
        applyTitleFont(tvEditInfoTitle);

        LoadingDialog.LoadingDialogHolder holder = new LoadingDialog.LoadingDialogHolder(this);
        // With an empty title the label below is hidden, so the dialog shows only its loading
        // view. Setting both cancel flags to false means the user cannot dismiss it while a
        // request runs.
        holder.title = "";
        holder.dialog.setContentView(holder.view);
        holder.loadingText.setText(holder.title);
        holder.loadingText.setVisibility(TextUtils.isEmpty(holder.title) ? View.GONE : View.VISIBLE);
        holder.dialog.setCancelable(false);
        holder.dialog.setCanceledOnTouchOutside(false);
        loadingDialog = holder.dialog;

        Intent intent = getIntent();
        editType = intent.getIntExtra("editType", 0);
        String title = intent.getStringExtra("title");
        tvEditInfoTitle.setText(title);
        String currentText = intent.getStringExtra("currentText");
        // The counter starts at the length of the prefilled text, so "hello" shows 5, and it shows
        // 0 for null or empty text. It is set for both edit types.
        tvEditInfoSignatureInputCount.setText(TextUtils.isEmpty(currentText) ? "0" : String.valueOf(currentText.length()));
        // Only 0 and 1 are handled. The matching row is made visible and the other hidden, the
        // text is prefilled, and focus is requested so editing starts in that field.
        switch (editType) {
            case 0:
                rlEditInfoSignature.setVisibility(View.GONE);
                rlEditInfoNickname.setVisibility(View.VISIBLE);
                etEditInfoNicknameInput.setText(currentText);
                etEditInfoNicknameInput.setFocusable(true);
                etEditInfoNicknameInput.setFocusableInTouchMode(true);
                etEditInfoNicknameInput.requestFocus();
                break;
            case 1:
                rlEditInfoNickname.setVisibility(View.GONE);
                rlEditInfoSignature.setVisibility(View.VISIBLE);
                etEditInfoSignatureInput.setText(currentText);
                etEditInfoSignatureInput.setFocusable(true);
                etEditInfoSignatureInput.setFocusableInTouchMode(true);
                etEditInfoSignatureInput.requestFocus();
                break;
        }
        // Updates the counter on every change, so typing, deleting or pasting keeps it equal to
        // the current signature length.
        etEditInfoSignatureInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvEditInfoSignatureInputCount.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_edit_info_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_info_confirm: {
                // The dialog is shown before validation, so each branch below must dismiss it
                // itself when no request is sent.
                if(loadingDialog != null) {
                    loadingDialog.show();
                }
                switch (editType) {
                    case 0: {
                        String nickname = etEditInfoNicknameInput.getText().toString();
                        // Empty input sends no request and shows a tip instead. Whitespace-only
                        // text is not empty for TextUtils.isEmpty and is sent as is.
                        if(TextUtils.isEmpty(nickname)) {
                            if(loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastUtil.shortToast(getString(R.string.string_edit_info_nickname_empty_tips));
                        }else {
                            // The response arrives through userInfoListener, which both closes the
                            // dialog and finishes the screen.
                            HttpManager.getInstance().updateNickname(nickname, userInfoListener);
                        }
                        break;
                    }
                    case 1: {
                        String signature = etEditInfoSignatureInput.getText().toString();
                        if(TextUtils.isEmpty(signature)) {
                            if(loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastUtil.shortToast(getString(R.string.string_edit_info_signature_empty_tips));
                        }else {
                            HttpManager.getInstance().updateSignature(signature, userInfoListener);
                        }
                        break;
                    }
                }
                break;
            }
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Shared by both update requests. On success it returns the nickname and signature from the
     * server's user info, not from the input fields, so the caller receives what the server
     * stored. On failure it keeps the screen open and shows the server message, so the user can
     * retry.
     */
    public GetUserInfoListener userInfoListener = new GetUserInfoListener() {
        @Override
        public void onGetUserInfoSuccess(GetUserInfoResponse.GetUserInfoData userInfoHolder) {
            if(loadingDialog != null) {
                loadingDialog.dismiss();
            }
            UserInfo userInfo = userInfoHolder.getUserInfo();
            Intent intent = new Intent();
            intent.putExtra("nickname", userInfo.getNickname());
            intent.putExtra("signature", userInfo.getSignature());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        @Override
        public void onGetUserInfoFailed(String errorCode, String message) {
            if(loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtil.shortToast(message);
        }
    };
}
