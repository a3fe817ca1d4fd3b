package com.lanrebex.hoya.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanrebex.hoya.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.DraftInfo;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Binds one chat conversation row: VIP badge, title, icon, last message or draft, time, unread dot
 * and mention marks.
 */
public class ConversationAdapter extends BaseQuickAdapter {
    public ConversationAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        ConversationInfo info = (ConversationInfo) o;
        ImageView vipStatus = baseViewHolder.getView(R.id.conversation_vip_icon);
        final List<String> ids = Collections.singletonList(info.getId());
        // The badge is set later by the callback, which keeps a reference to this holder's view.
        V2TIMManager.getInstance().getUsersInfo(ids,new VipStatusCallback(this,vipStatus));
        baseViewHolder.setText(R.id.conversation_title, info.getTitle());
        ImageView headView = (ImageView) baseViewHolder.getView(R.id.conversation_icon);
        List<Object> iconUrlList = info.getIconUrlList();
        // Every icon URL loads into the same view, so only the last one stays displayed.
        for (int i = 0; i < iconUrlList.size(); i++) {
            String iconUrl = (String) iconUrlList.get(i);
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(headView.getContext())
                    .load(iconUrl)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(headView);
        }


        String draftText = "";
        DraftInfo draftInfo = info.getDraft();
        if (draftInfo != null) {
            Gson gson = new Gson();
            // The raw draft text is the fallback. If it parses as a map, its "content" entry
            // replaces it, and that entry may be null. If parsing throws JsonSyntaxException, the raw text stays.
            draftText = draftInfo.getDraftText();
            try {
                HashMap<String, String> map = (HashMap<String, String>) gson.fromJson(draftInfo.getDraftText(), HashMap.class);
                if (map != null) {
                    draftText = map.get("content");
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        View unreadView = baseViewHolder.getView(R.id.message_unread_dot);
        TextView messageView = baseViewHolder.getView(R.id.conversation_last_msg);
        TextView timeView = baseViewHolder.getView(R.id.conversation_time);
        TextView atAllView = baseViewHolder.getView(R.id.conversation_at_all);
        TextView atMeView = baseViewHolder.getView(R.id.conversation_at_me);
        TextView draftView = baseViewHolder.getView(R.id.conversation_draft);
        // Reset on every bind because holders are reused and the checks below only turn these
        // views on.
        atAllView.setVisibility(View.GONE);
        atMeView.setVisibility(View.GONE);
        draftView.setVisibility(View.GONE);


        if (draftInfo != null) {
            messageView.setText(draftText);
            // Draft and message times are in seconds and are scaled to milliseconds for Date, e.g.
            // 60 becomes 60000.
            timeView.setText(DateTimeUtil.getTimeFormatText(new Date(draftInfo.getDraftTime() * 1000)));
        } else {
            HashMap<String, Object> param = new HashMap<>();
            param.put("v2TIMMessage", info.getLastMessage());
            // The last message's display string is parsed as HTML. A null result leaves
            // messageView's text unchanged.
            String messageString = (String) TUICore.callService("TUIChatService", "getDisplayString", param);
            if (messageString != null) {
                messageView.setText(Html.fromHtml(messageString));
            }
            if (info.getLastMessage() != null) {
                timeView.setText(DateTimeUtil.getTimeFormatText(new Date(info.getLastMessageTime() * 1000)));
            }
        }

        // In both branches the dot shows when the count is above zero or the conversation is
        // marked unread. Only when isShowDisturbIcon is true is the count also prefixed, e.g. 3
        // gives "[3" + message_num + "] " before the previous text.
        if (info.isShowDisturbIcon()) {
            if (info.getUnRead() == 0) {
                if (info.isMarkUnread()) {
                    unreadView.setVisibility(View.VISIBLE);
                } else {
                    unreadView.setVisibility(View.GONE);
                }
            } else {
                unreadView.setVisibility(View.VISIBLE);
                if (messageView.getText() != null) {
                    String unreadBackUp = messageView.getText().toString();
                    messageView.setText("[" + info.getUnRead() + getContext().getString(R.string.message_num) + "] " + unreadBackUp);
                }
            }
        } else {
            if (info.getUnRead() > 0) {
                unreadView.setVisibility(View.VISIBLE);
            } else {
                if (info.isMarkUnread()) {
                    unreadView.setVisibility(View.VISIBLE);
                } else {
                    unreadView.setVisibility(View.GONE);
                }
            }
        }

        // atType 1 shows at-me, 2 shows at-all, and 3 shows both. Other values leave both hidden.
        if (info.getAtType() == 1) {
            atMeView.setVisibility(View.VISIBLE);
        } else if (info.getAtType() == 2) {
            atAllView.setVisibility(View.VISIBLE);
        } else if (info.getAtType() == 3) {
            atAllView.setVisibility(View.VISIBLE);
            atMeView.setVisibility(View.VISIBLE);
        }
    }
}
