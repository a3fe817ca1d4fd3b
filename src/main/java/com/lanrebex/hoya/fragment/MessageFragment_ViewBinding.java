/*
 * Binds the messages screen's tab strip, pager and title to the fragment's fields, and sends
 * clicks on the instant chat button to the fragment's onViewClicked.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.CustomViewPager;

public class MessageFragment_ViewBinding implements Unbinder {
    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        target.tlMessageTab = Utils.castView(Utils.findRequiredView(source, R.id.tl_message_tab, "field 'tlMessageTab'"), R.id.tl_message_tab, "field 'tlMessageTab'", TabLayout.class);
        target.vpMessageList = Utils.castView(Utils.findRequiredView(source, R.id.vp_message_list, "field 'vpMessageList'"), R.id.vp_message_list, "field 'vpMessageList'", CustomViewPager.class);
        // The button is looked up once and reused for both the type check and the listener. The
        // result of castView is discarded, so only the check remains and the fragment keeps no
        // field for the button.
        View view = Utils.findRequiredView(source, R.id.iv_message_instant_chat_button, "field 'ivMessageInstantChatButton' and method 'onViewClicked'");
        Utils.castView(view, R.id.iv_message_instant_chat_button, "field 'ivMessageInstantChatButton'", ImageView.class);
        // The listener forwards the clicked view, whose id the fragment's switch matches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMessageTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_message_title, "field 'tvMessageTitle'"), R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing is released here.
    }
}
