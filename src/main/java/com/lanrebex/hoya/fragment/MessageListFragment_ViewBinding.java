/*
 * Wires the views of a MessageListFragment layout to the fragment. The constructor looks up each
 * required view by id in the inflated source view, casts it to the field's type and stores it in
 * the target's public field. It then attaches debouncing click listeners to three more ids, each
 * of which calls the target's onViewClicked with the clicked view. No state is kept in the binding
 * object, so all the work happens once, in the constructor.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.im.conversation.ConversationLayout;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MessageListFragment_ViewBinding implements Unbinder {
  /**
   * source must already hold every bound id, because findRequiredView fails on any id it cannot
   * find. Renaming or removing an id in fragment_message_list therefore breaks binding when the
   * fragment's views are created. The fields are assigned before any listener is set, so a click
   * can only reach onViewClicked once every field is filled.
   */
  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    // The quoted string names the field or method being bound, so a failed lookup can be traced to
    // it.
    target.rlNoticeEnableTips = Utils.castView(Utils.findRequiredView(source,
        R.id.rl_notice_enable_tips, "field 'rlNoticeEnableTips'"), R.id.rl_notice_enable_tips, "field 'rlNoticeEnableTips'", RelativeLayout.class);
    target.srlMessageListRefresh = Utils.castView(Utils.findRequiredView(source,
        R.id.srl_message_list_refresh, "field 'srlMessageListRefresh'"), R.id.srl_message_list_refresh, "field 'srlMessageListRefresh'", SmartRefreshLayout.class);
    target.ivWhoLikeMePhoto = Utils.castView(Utils.findRequiredView(source,
        R.id.iv_who_like_me_photo, "field 'ivWhoLikeMePhoto'"), R.id.iv_who_like_me_photo, "field 'ivWhoLikeMePhoto'", ImageView.class);
    target.tvMessageListLikeMeNum = Utils.castView(Utils.findRequiredView(source,
        R.id.tv_message_list_like_me_num, "field 'tvMessageListLikeMeNum'"), R.id.tv_message_list_like_me_num, "field 'tvMessageListLikeMeNum'", TextView.class);
    target.tvMessageLikeMeUnread = Utils.castView(Utils.findRequiredView(source,
        R.id.tv_message_like_me_unread, "field 'tvMessageLikeMeUnread'"), R.id.tv_message_like_me_unread, "field 'tvMessageLikeMeUnread'", TextView.class);
    target.tvMessageLikeMeDesc = Utils.castView(Utils.findRequiredView(source,
        R.id.tv_message_like_me_desc, "field 'tvMessageLikeMeDesc'"), R.id.tv_message_like_me_desc, "field 'tvMessageLikeMeDesc'", TextView.class);
    target.ivVisitorsPhoto = Utils.castView(Utils.findRequiredView(source,
        R.id.iv_visitors_photo, "field 'ivVisitorsPhoto'"), R.id.iv_visitors_photo, "field 'ivVisitorsPhoto'", ImageView.class);
    target.tvMessageListVisitorsNum = Utils.castView(Utils.findRequiredView(source,
        R.id.tv_message_list_visitors_num, "field 'tvMessageListVisitorsNum'"), R.id.tv_message_list_visitors_num, "field 'tvMessageListVisitorsNum'", TextView.class);
    target.tvMessageVisitorsUnread = Utils.castView(Utils.findRequiredView(source,
        R.id.tv_message_visitors_unread, "field 'tvMessageVisitorsUnread'"), R.id.tv_message_visitors_unread, "field 'tvMessageVisitorsUnread'", TextView.class);
    target.tvMessageVisitorsDesc = Utils.castView(Utils.findRequiredView(source,
        R.id.tv_message_visitors_desc, "field 'tvMessageVisitorsDesc'"), R.id.tv_message_visitors_desc, "field 'tvMessageVisitorsDesc'", TextView.class);
    // castView fails unless the view with this id in the layout is a ConversationLayout or a
    // subclass, and the fragment calls setPresenter and initDefault on it straight away.
    target.clConversationList = Utils.castView(Utils.findRequiredView(source,
        R.id.cl_conversation_list, "field 'clConversationList'"), R.id.cl_conversation_list, "field 'clConversationList'", ConversationLayout.class);
    // The same variable is reused for the three click targets. Each listener forwards the clicked
    // view, so onViewClicked can tell them apart by id.
    View view;
    // This button is bound for clicks only and has no field, unlike the banner that contains it.
    view = Utils.findRequiredView(source, R.id.tv_notice_enable_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        // The click is forwarded with the view itself, not the id. The handler reads the id from
        // it.
        target.onViewClicked(clickedView);
      }
    });
    // The whole like-me row is the click target, not just its avatar or text, so a tap anywhere in
    // it reaches the handler.
    view = Utils.findRequiredView(source, R.id.ll_who_like_me_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visitors_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nothing is cleared here, so after unbind the fragment's fields still point at the views and
   * the click listeners stay attached.
   */
  @Override
  public void unbind() {
  }
}
