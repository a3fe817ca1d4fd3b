/*
 * Looks up the conversation screen's views in the inflated layout, assigns them to the fragment's
 * fields and sends clicks on three views to the fragment's single onViewClicked handler. That
 * handler receives the clicked view, so it can tell the three apart by id. The constructor does
 * all the binding at once. unbind undoes it: it clears the fragment's fields and detaches the
 * listeners so the views no longer hold the fragment. Only the three clickable views are kept as
 * fields here, because unbind needs them to remove their listeners.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MessageConversationFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    private MessageConversationFragment target;
    private View viewNoticeEnableButton;
    private View viewWhoLikeMeLayout;
    private View viewVisitorsLayout;

    public MessageConversationFragment_ViewBinding(final MessageConversationFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source, and castView throws if the view
        // found is not of the given class, so a layout mismatch fails here at bind time rather
        // than later as a null field.
        target.rlNoticeEnableTips = Utils.castView(Utils.findRequiredView(source, R.id.rl_notice_enable_tips, "field 'rlNoticeEnableTips'"), R.id.rl_notice_enable_tips, "field 'rlNoticeEnableTips'", RelativeLayout.class);
        target.srlMessageListRefresh = Utils.castView(Utils.findRequiredView(source, R.id.srl_message_list_refresh, "field 'srlMessageListRefresh'"), R.id.srl_message_list_refresh, "field 'srlMessageListRefresh'", SmartRefreshLayout.class);
        target.ivWhoLikeMePhoto = Utils.castView(Utils.findRequiredView(source, R.id.iv_who_like_me_photo, "field 'ivWhoLikeMePhoto'"), R.id.iv_who_like_me_photo, "field 'ivWhoLikeMePhoto'", ImageView.class);
        target.tvMessageListLikeMeNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_message_list_like_me_num, "field 'tvMessageListLikeMeNum'"), R.id.tv_message_list_like_me_num, "field 'tvMessageListLikeMeNum'", TextView.class);
        target.tvMessageLikeMeUnread = Utils.castView(Utils.findRequiredView(source, R.id.tv_message_like_me_unread, "field 'tvMessageLikeMeUnread'"), R.id.tv_message_like_me_unread, "field 'tvMessageLikeMeUnread'", TextView.class);
        target.tvMessageLikeMeDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_message_like_me_desc, "field 'tvMessageLikeMeDesc'"), R.id.tv_message_like_me_desc, "field 'tvMessageLikeMeDesc'", TextView.class);
        target.ivVisitorsPhoto = Utils.castView(Utils.findRequiredView(source, R.id.iv_visitors_photo, "field 'ivVisitorsPhoto'"), R.id.iv_visitors_photo, "field 'ivVisitorsPhoto'", ImageView.class);
        target.tvMessageListVisitorsNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_message_list_visitors_num, "field 'tvMessageListVisitorsNum'"), R.id.tv_message_list_visitors_num, "field 'tvMessageListVisitorsNum'", TextView.class);
        target.tvMessageVisitorsUnread = Utils.castView(Utils.findRequiredView(source, R.id.tv_message_visitors_unread, "field 'tvMessageVisitorsUnread'"), R.id.tv_message_visitors_unread, "field 'tvMessageVisitorsUnread'", TextView.class);
        target.tvMessageVisitorsDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_message_visitors_desc, "field 'tvMessageVisitorsDesc'"), R.id.tv_message_visitors_desc, "field 'tvMessageVisitorsDesc'", TextView.class);
        target.rvConversationList = Utils.castView(Utils.findRequiredView(source, R.id.rv_conversation_list, "field 'rvConversationList'"), R.id.rv_conversation_list, "field 'rvConversationList'", SwipeRecyclerView.class);
        (viewNoticeEnableButton = Utils.findRequiredView(source, R.id.tv_notice_enable_button, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                // Every listener forwards the clicked view itself, so the fragment tells the three
                // click targets apart by view id.
                target.onViewClicked(p0);
            }
        });
        (viewWhoLikeMeLayout = Utils.findRequiredView(source, R.id.ll_who_like_me_layout, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        (viewVisitorsLayout = Utils.findRequiredView(source, R.id.ll_visitors_layout, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageConversationFragment target = this.target;
        // A second call to unbind returns here, because the first call set target to null.
        if (target == null) {
            return;
        }
        this.target = null;
        // Nulling the fragment's fields lets the view hierarchy be collected once the fragment
        // drops it.
        target.rlNoticeEnableTips = null;
        target.srlMessageListRefresh = null;
        target.ivWhoLikeMePhoto = null;
        target.tvMessageListLikeMeNum = null;
        target.tvMessageLikeMeUnread = null;
        target.tvMessageLikeMeDesc = null;
        target.ivVisitorsPhoto = null;
        target.tvMessageListVisitorsNum = null;
        target.tvMessageVisitorsUnread = null;
        target.tvMessageVisitorsDesc = null;
        target.rvConversationList = null;
        // Removing each listener breaks the link from the view to its anonymous listener, which
        // holds the fragment through the captured target.
        viewNoticeEnableButton.setOnClickListener(null);
        viewNoticeEnableButton = null;
        viewWhoLikeMeLayout.setOnClickListener(null);
        viewWhoLikeMeLayout = null;
        viewVisitorsLayout.setOnClickListener(null);
        viewVisitorsLayout = null;
    }
}
