/*
 * Screen where the user pastes a video link and submits it. The continue button is enabled only
 * while the input holds at least one character. Tapping continue sends the text to
 * HttpManager.uploadVideo, and AddVideoResultListener handles the reply. The tips link opens a
 * dialog whose app choice goes to AddVideoAppChooserListener.
 */
package com.lanrebex.hoya.activity;

import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.HttpManager;

public class AddVideoActivity extends BaseActivity {

    @BindView(R.id.tv_add_video_title)
    public TextView tvAddVideoTitle;
    @BindView(R.id.et_add_video_url_input)
    public EditText etAddVideoUrlInput;
    @BindView(R.id.tv_add_video_continue)
    public TextView tvAddVideoContinue;
    public PackageManager packageManager;
    /**
     * Length threshold for the input: any length above it enables continue.
     */
    public static final int ZERO_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_video;
    }

    @Override
    public final void init() {
        applyTitleFont(tvAddVideoTitle);
        packageManager = getPackageManager();

        // Starts enabled only if the field already holds text; text edits keep it in step.
        tvAddVideoContinue.setEnabled(etAddVideoUrlInput.length() > ZERO_VALUE);
        etAddVideoUrlInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole new text. Typing "a" gives length 1 and enables the button;
                // deleting it gives 0 and disables it. A lone space also counts.
                tvAddVideoContinue.setEnabled(s.length() > ZERO_VALUE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_add_video_get_url_tips, R.id.tv_add_video_continue})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_video_get_url_tips:
                DialogLauncher.showVideoUrlDialog(AddVideoActivity.this, new AddVideoAppChooserListener(AddVideoActivity.this));
                break;
            case R.id.tv_add_video_continue:
                // The text is sent as typed, with no trimming or URL check here.
                String videoUrl = etAddVideoUrlInput.getText().toString();
                HttpManager.getInstance().uploadVideo(videoUrl, new AddVideoResultListener(AddVideoActivity.this));
                break;
        }

    }

}
