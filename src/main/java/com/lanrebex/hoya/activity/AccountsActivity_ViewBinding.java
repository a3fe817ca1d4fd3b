/*
 * Binds AccountsActivity's five TextView fields by id and attaches a click listener to six views.
 * Each listener forwards to the one onViewClicked, which switches on the view id. The one-argument
 * constructor looks views up under the window's decor view, so the layout must already be set. If
 * a required view is missing, the constructor throws.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AccountsActivity_ViewBinding implements Unbinder {

    public AccountsActivity_ViewBinding(AccountsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountsActivity_ViewBinding(AccountsActivity target, View source) {
        // Each field takes two steps. findRequiredView fails with the quoted field name if the id
        // is missing, and findRequiredViewAsType casts the found view to TextView.
        target.tvAccountPhone = Utils.findRequiredViewAsType(
                Utils.findRequiredView(source, R.id.tv_account_phone, "field 'tvAccountPhone'"),
                R.id.tv_account_phone, "field 'tvAccountPhone'", TextView.class);
        target.tvAccountFacebook = Utils.findRequiredViewAsType(
                Utils.findRequiredView(source, R.id.tv_account_facebook, "field 'tvAccountFacebook'"),
                R.id.tv_account_facebook, "field 'tvAccountFacebook'", TextView.class);
        target.tvAccountGoogle = Utils.findRequiredViewAsType(
                Utils.findRequiredView(source, R.id.tv_account_google, "field 'tvAccountGoogle'"),
                R.id.tv_account_google, "field 'tvAccountGoogle'", TextView.class);
        target.tvAccountSnapchat = Utils.findRequiredViewAsType(
                Utils.findRequiredView(source, R.id.tv_account_snapchat, "field 'tvAccountSnapchat'"),
                R.id.tv_account_snapchat, "field 'tvAccountSnapchat'", TextView.class);
        target.tvAccountTitle = Utils.findRequiredViewAsType(
                Utils.findRequiredView(source, R.id.tv_account_title, "field 'tvAccountTitle'"),
                R.id.tv_account_title, "field 'tvAccountTitle'", TextView.class);

        // Each view gets its own DebouncingOnClickListener; a tap that follows another before the
        // main thread has handled it is dropped.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // A tap on the phone row reaches the onViewClicked branch that opens the phone-number
        // screen with the current number.
        Utils.findRequiredView(source, R.id.rl_accounts_phone_number, "method 'onViewClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // The Facebook, Google and Snapchat rows each start linking or offer removal, depending on
        // that provider's bound flag.
        Utils.findRequiredView(source, R.id.rl_accounts_facebook, "method 'onViewClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        Utils.findRequiredView(source, R.id.rl_accounts_google, "method 'onViewClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        Utils.findRequiredView(source, R.id.rl_accounts_snapchat, "method 'onViewClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // The delete button reaches the branch that opens the delete-account screen.
        Utils.findRequiredView(source, R.id.tv_delete_account_button, "method 'onViewClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
