/*
 * Connects EditUserInfoActivity to its layout. Each view declared with @BindView is looked up by
 * id under the given root view, checked against its expected class and stored in the activity's
 * field. The back and confirm views get listeners that forward to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set or
 * the required lookups throw.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
      this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
      // findRequiredView throws with the quoted field description when the id is absent, and
      // castView throws if the view is not of the named class. A layout mismatch therefore fails
      // at bind time rather than at first use.
      target.tvEditInfoTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_edit_info_title, "field 'tvEditInfoTitle'"), R.id.tv_edit_info_title, "field 'tvEditInfoTitle'", TextView.class);
      target.rlEditInfoNickname = Utils.castView(Utils.findRequiredView(source, R.id.rl_edit_info_nickname, "field 'rlEditInfoNickname'"), R.id.rl_edit_info_nickname, "field 'rlEditInfoNickname'", RelativeLayout.class);
      target.etEditInfoNicknameInput = Utils.castView(Utils.findRequiredView(source, R.id.et_edit_info_nickname_input, "field 'etEditInfoNicknameInput'"), R.id.et_edit_info_nickname_input, "field 'etEditInfoNicknameInput'", EditText.class);
      target.rlEditInfoSignature = Utils.castView(Utils.findRequiredView(source, R.id.rl_edit_info_signature, "field 'rlEditInfoSignature'"), R.id.rl_edit_info_signature, "field 'rlEditInfoSignature'", RelativeLayout.class);
      target.etEditInfoSignatureInput = Utils.castView(Utils.findRequiredView(source, R.id.et_edit_info_signature_input, "field 'etEditInfoSignatureInput'"), R.id.et_edit_info_signature_input, "field 'etEditInfoSignatureInput'", EditText.class);
      target.tvEditInfoSignatureInputCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_edit_info_signature_input_count, "field 'tvEditInfoSignatureInputCount'"), R.id.tv_edit_info_signature_input_count, "field 'tvEditInfoSignatureInputCount'", TextView.class);
      // Both listeners call the same onViewClicked, which tells back and confirm apart by view id.
      // The debouncing listener ignores further clicks until the main thread has handled the
      // first, so a double tap on confirm does not send two update requests.
      Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
      Utils.findRequiredView(source, R.id.tv_edit_info_confirm, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    }

  public void unbind() {
      }
  }
