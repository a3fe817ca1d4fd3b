/*
 * Asks for a nickname during profile setup. init takes photo from the intent and attaches a
 * watcher that shows the clear button and enables continue only while the field holds text.
 * Continue forwards photo and the typed text to SelectGenderActivity. Back, by key or icon, goes
 * to SetPhotoActivity through startActivityAndFinish without passing anything.
 */
package com.lanrebex.hoya.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.R;

public class SetNickNameActivity extends BaseActivity {
    @BindView(R.id.tv_set_nick_name_title)
    public TextView tvSetNickNameTitle;
    @BindView(R.id.et_nick_name_input)
    public EditText etNickNameInput;
    @BindView(R.id.rl_nickname_delete_button)
    public RelativeLayout rlNicknameDeleteButton;
    @BindView(R.id.tv_set_nick_name_continue)
    public TextView tvSetNickNameContinue;

    /**
     * Received from the previous step and forwarded untouched on continue.
     */
    public String photo;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_set_nick_name;
    }

    @Override
    public final void init() {
        applyTitleFont(tvSetNickNameTitle);
        // Assumes the intent carries extras; a missing photo key yields null.
        Bundle bundle = getIntent().getExtras();
        photo = bundle.getString("photo");

        // The watcher is attached in init, so the continue button's state before the first edit
        // comes from the layout, not from this code.
        etNickNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Any character counts, so a field of only spaces still enables continue.
                if (charSequence != null && charSequence.length() > 0) {
                    rlNicknameDeleteButton.setVisibility(View.VISIBLE);
                    tvSetNickNameContinue.setEnabled(true);
                } else {
                    rlNicknameDeleteButton.setVisibility(View.GONE);
                    tvSetNickNameContinue.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the key so the default back behaviour does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivityAndFinish(SetPhotoActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.rl_nickname_delete_button, R.id.tv_set_nick_name_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                startActivityAndFinish(SetPhotoActivity.class);
                break;
            }
            case R.id.rl_nickname_delete_button: {
                // Clearing the text fires the watcher, which hides this button and disables
                // continue.
                etNickNameInput.setText("");
                break;
            }
            case R.id.tv_set_nick_name_continue: {
                // The text is forwarded as typed, with no trimming or length check here.
                String nickName = etNickNameInput.getText().toString();
                Bundle editBundle = new Bundle();
                editBundle.putString("photo", photo);
                editBundle.putString("nickName", nickName);
                startActivityWithExtras(editBundle, SelectGenderActivity.class);
                break;
            }
        }
    }
}
