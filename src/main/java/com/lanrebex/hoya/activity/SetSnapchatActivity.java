/*
 * Collects an optional Snapchat username, either during sign-up or, when launched with isEdit
 * true, as an edit of the saved value. Typing toggles the clear button and the continue button.
 * Continue shows a loading dialog and sends the text through HttpManager.setSnapchat with
 * SetSnapchatUserInfoListener, which receives the outcome. Outside edit mode, back and skip both
 * show a notice whose confirm button moves on to GrantPermissionActivity; in edit mode back simply
 * finishes. A help link opens a separate explanation dialog.
 */
package com.lanrebex.hoya.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.utils.FontCache;

public class SetSnapchatActivity extends BaseActivity {
    @BindView(R.id.tv_set_snapchat_title_text)
    public TextView tvSetSnapchatTitleText;
    @BindView(R.id.et_snapchat_input)
    public EditText etSnapchatInput;
    @BindView(R.id.tv_set_snapchat_continue)
    public TextView tvSetSnapchatContinue;
    @BindView(R.id.rl_snapchat_delete_button)
    public RelativeLayout rlSnapchatDeleteButton;
    @BindView(R.id.tv_set_snapchat_skip)
    public TextView tvSetSnapchatSkip;

    /**
     * Fixed in init from the intent and read by the watcher, the back handling and the skip
     * visibility.
     */
    public boolean editMode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_set_snapchat;
    }

    @Override
    public final void init() {
        applyTitleFont(tvSetSnapchatTitleText);
        // Defaults to false when the extra is absent, giving the sign-up behaviour.
        editMode = getIntent().getBooleanExtra("isEdit", false);

        tvSetSnapchatSkip.setVisibility(editMode ? View.GONE : View.VISIBLE);
        // Sign-up starts with continue disabled until text is typed; edit mode starts with it
        // enabled so it can be submitted at once, even empty.
        tvSetSnapchatContinue.setEnabled(editMode);

        etSnapchatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence != null && charSequence.length() > 0) {
                    rlSnapchatDeleteButton.setVisibility(View.VISIBLE);
                    // Typing enables continue in both modes.
                    tvSetSnapchatContinue.setEnabled(true);
                } else {
                    rlSnapchatDeleteButton.setVisibility(View.GONE);
                    // In edit mode an empty value may still be submitted
                    if (!editMode) {
                        tvSetSnapchatContinue.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Shared by the back key, back icon and skip button outside edit mode.
     */
    public final void showNoticeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_set_snapchat_notice, null);
        dialog.setView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back key and outside taps cannot close it, so it closes only from code, such as the
        // confirm handler below.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView tvNoticeTitle = dialogView.findViewById(R.id.tv_set_snapchat_notice_title);
        tvNoticeTitle.setTypeface(FontCache.getTypeface(this, getString(R.string.font_name_druk_text_wide_heavy)));

        TextView tvNoticeConfirm = dialogView.findViewById(R.id.tv_set_snapchat_notice_confirm);
        tvNoticeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only if still showing, then always starts GrantPermissionActivity
                // through startActivityAndFinish.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                startActivityAndFinish(GrantPermissionActivity.class);
            }
        });
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true in both modes so the default back action never runs; edit mode finishes
        // directly instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editMode) {
                finish();
            } else {
                showNoticeDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_snapchat_method, R.id.rl_snapchat_delete_button, R.id.tv_set_snapchat_continue, R.id.tv_set_snapchat_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                if (editMode) {
                    finish();
                } else {
                    showNoticeDialog();
                }
                break;
            }
            case R.id.tv_get_snapchat_method: {
                // The help dialog cannot be cancelled by back or an outside tap; its close area
                // and OK button are the two handlers wired below.
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_get_snapchat_notice, null);
                dialog.setView(dialogView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                TextView tvNoticeTitle = dialogView.findViewById(R.id.tv_get_snapchat_notice_title);
                tvNoticeTitle.setTypeface(FontCache.getTypeface(this, getString(R.string.font_name_druk_text_wide_heavy)));

                RelativeLayout rlmNoticeClose = dialogView.findViewById(R.id.rl_get_snapchat_notice_close);
                TextView tvNoticeConfirm = dialogView.findViewById(R.id.tv_get_snapchat_notice_ok);

                // Both listeners receive the activity and the dialog.
                rlmNoticeClose.setOnClickListener(new DismissDialogOnClickListener(this, dialog));
                tvNoticeConfirm.setOnClickListener(new DismissAlertOnClickListener(this, dialog));
                break;
            }
            case R.id.rl_snapchat_delete_button: {
                etSnapchatInput.setText("");
                break;
            }
            case R.id.tv_set_snapchat_continue: {
                // The loading dialog is shown before the request and is not hidden in this class.
                LoadingDialog.show(this);
                // Sent as typed; in edit mode this can be an empty string.
                String snapchat = etSnapchatInput.getText().toString();
                HttpManager.getInstance().setSnapchat(snapchat, new SetSnapchatUserInfoListener(this));
                break;
            }
            case R.id.tv_set_snapchat_skip: {
                // Skip is hidden in edit mode, so this branch runs only during sign-up.
                showNoticeDialog();
                break;
            }
        }
    }
}
