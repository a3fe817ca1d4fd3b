/*
 * Binds DeleteAccountActivity's views by looking up each required id in the given root view,
 * checking its type and storing it in the matching activity field. Clicks on the back icon and the
 * delete button are routed to onViewClicked through debouncing listeners. init dereferences these
 * fields, so they must be bound before it runs.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;

public class DeleteAccountActivity_ViewBinding implements Unbinder {
    public DeleteAccountActivity_ViewBinding(DeleteAccountActivity deleteAccountActivity) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // window.
        this(deleteAccountActivity, deleteAccountActivity.getWindow().getDecorView());
    }

    public DeleteAccountActivity_ViewBinding(final DeleteAccountActivity deleteAccountActivity, View view) {

        // findRequiredView throws with the quoted description if the id is absent, and castView
        // throws if the view is not a CheckBox.
        deleteAccountActivity.cbDeleteAccount = Utils.castView(Utils.findRequiredView(view, R.id.cb_delete_account, "field 'cbDeleteAccount'"), R.id.cb_delete_account, "field 'cbDeleteAccount'", CheckBox.class);
        deleteAccountActivity.etDeleteAccountReasonInput = Utils.castView(Utils.findRequiredView(view, R.id.et_delete_account_reason_input, "field 'etDeleteAccountReasonInput'"), R.id.et_delete_account_reason_input, "field 'etDeleteAccountReasonInput'", EditText.class);
        // This single lookup serves both the field and the click handler, which is why the
        // description names both.
        View tv_delete_account_button = Utils.findRequiredView(view, R.id.tv_delete_account_button, "field 'tvDeleteAccountButton' and method 'onViewClicked'");
        deleteAccountActivity.tvDeleteAccountButton = Utils.castView(tv_delete_account_button, R.id.tv_delete_account_button, "field 'tvDeleteAccountButton'", TextView.class);
        // The debouncing listener suppresses rapid repeat taps, so a quick double tap should not
        // start two logOff requests.
        tv_delete_account_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                deleteAccountActivity.onViewClicked(view);
            }
        });
        deleteAccountActivity.tvDeleteAccountTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_delete_account_title, "field 'tvDeleteAccountTitle'"), R.id.tv_delete_account_title, "field 'tvDeleteAccountTitle'", TextView.class);
        // The back icon is never stored in a field; only its click is wired up.
        Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                deleteAccountActivity.onViewClicked(view);
            }
        });
    }

    /**
     * Nothing is released here, so the fields and listeners stay set after unbinding.
     */
    @Override

    public void unbind() {
    }
}
