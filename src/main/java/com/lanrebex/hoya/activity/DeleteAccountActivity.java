/*
 * Runs the delete-account screen. The delete button is enabled only when the confirmation checkbox
 * is ticked and a reason has been typed. Tapping the button sends that reason through
 * HttpManager.logOff, with a loading dialog shown, and the back icon simply finishes the activity.
 */
package com.lanrebex.hoya.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;

public class DeleteAccountActivity extends BaseActivity {
    public static final int REQUEST_NONE = 0;
    @BindView(R.id.tv_delete_account_title)
    public TextView tvDeleteAccountTitle;
    @BindView(R.id.cb_delete_account)
    public CheckBox cbDeleteAccount;
    @BindView(R.id.et_delete_account_reason_input)
    public EditText etDeleteAccountReasonInput;
    @BindView(R.id.tv_delete_account_button)
    public TextView tvDeleteAccountButton;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public final void init() {
        applyTitleFont(tvDeleteAccountTitle);

        // The checkbox listener receives the activity, so it can reach the same fields that the
        // text watcher reads.
        cbDeleteAccount.setOnCheckedChangeListener(new DeleteAccountCheckedListener(this));

        etDeleteAccountReasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This re-evaluates on every edit and reads the checkbox state at that moment. For
                // example, with the box ticked, typing "a" enables the button and deleting back to
                // "" disables it again.
                int length = s.length();
                if (length > 0 && cbDeleteAccount.isChecked()) {
                    tvDeleteAccountButton.setEnabled(true);
                } else {
                    tvDeleteAccountButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @OnClick({R.id.iv_back, R.id.tv_delete_account_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete_account_button:
                // The dialog is shown before the request starts, and this method never hides it.
                LoadingDialog.show(this);
                // The reason is read at click time, so it is whatever the field holds when the
                // button is tapped.
                String reason = etDeleteAccountReasonInput.getText().toString();
                HttpManager.getInstance().logOff(reason, new DeleteAccountLogoutListener(this));
                break;
        }
    }
}
