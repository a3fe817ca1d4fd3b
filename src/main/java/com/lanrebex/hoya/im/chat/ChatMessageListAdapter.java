/*
 * RecyclerView adapter for chat messages. It reads the list straight from the fragment's presenter
 * on each call and keeps no copy. getItemViewType maps each message to one of eight type codes.
 * onCreateViewHolder builds the matching holder around a code-built view, and onBindViewHolder
 * passes it the recycler's item-click listener before laying it out. highlight marks one position
 * so its next bind flashes once.
 */
package com.lanrebex.hoya.im.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrebex.hoya.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

import java.util.Collections;
import java.util.List;

/**
 * Shows the fragment's presenter's loaded messages, each through the holder for its type.
 */
public class ChatMessageListAdapter extends RecyclerView.Adapter<MessageHighlightHolder> {
    /**
     * View type codes; getItemViewType and onCreateViewHolder must agree on them. Any code without
     * its own case falls to the text holder.
     */
    static final int TYPE_TEXT = 0;
    static final int TYPE_REPLY = 1;
    static final int TYPE_IMAGE = 2;
    static final int TYPE_VIDEO = 3;
    static final int TYPE_CALLING = 4;
    static final int TYPE_VERIFY = 5;
    static final int TYPE_VERIFY_SELF = 6;
    static final int TYPE_TIPS = 7;

    /**
     * Until this is set, the adapter reports zero items.
     */
    public ChatBaseFragment fragment;
    private MessageRecyclerView recyclerView;
    /**
     * -1 means no pending highlight. Positions are never negative, so it matches no row.
     */
    private int highlightPosition = -1;

    /**
     * Returns an empty list when the fragment or its presenter is missing, so counting works
     * before setup.
     */
    private List<TUIMessageBean> messages() {
        ChatPresenter presenter = fragment == null ? null : fragment.getPresenter();
        return presenter == null ? Collections.emptyList() : presenter.getLoadedMessageList();
    }

    /**
     * Out-of-range positions throw, which includes every position on the empty fallback list.
     */
    public TUIMessageBean getItem(int position) {
        return messages().get(position);
    }

    @Override
    public int getItemCount() {
        return messages().size();
    }

    /**
     * A recalled message becomes a notice; the verify prompt has its own card, except in the
     * sender's own view.
     */
    @Override
    public int getItemViewType(int position) {
        // The recall status is checked first, so a recalled image or verify message still shows as
        // a tips row.
        TUIMessageBean message = getItem(position);
        if (message.getStatus() == TUIMessageBean.MSG_STATUS_REVOKE) {
            return TYPE_TIPS;
        } else if (message instanceof CustomVerifyMessageBean) {
            // For a verify message, isSelf decides between the two verify types.
            return message.isSelf() ? TYPE_VERIFY_SELF : TYPE_VERIFY;
        } else if (message instanceof CallingMessageBean) {
            return TYPE_CALLING;
        } else if (message instanceof ImageMessageBean) {
            return TYPE_IMAGE;
        } else if (message instanceof VideoMessageBean) {
            return TYPE_VIDEO;
        } else if (message instanceof ReplyMessageBean) {
            return TYPE_REPLY;
        }
        return TYPE_TEXT;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The cast throws ClassCastException if the adapter is attached to a plain RecyclerView.
        this.recyclerView = (MessageRecyclerView) recyclerView;
    }

    @NonNull
    @Override
    public MessageHighlightHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        MessageHighlightHolder holder;
        switch (viewType) {
            case TYPE_VERIFY:
                // Only the others' verify view gets a built card; the self verify and tips holders
                // start from an empty FrameLayout.
                holder = new CustomVerifyViewHolder(verifyCard(context));
                break;
            case TYPE_VERIFY_SELF:
                holder = new CustomVerifyMessageHolder(new FrameLayout(context));
                break;
            case TYPE_TIPS:
                holder = new TipsMessageHolder(new FrameLayout(context));
                break;
            case TYPE_CALLING:
                holder = new CallingMessageHolder(new LinearLayout(context));
                break;
            case TYPE_IMAGE:
                holder = new ImageMessageViewHolder(new LinearLayout(context));
                break;
            case TYPE_VIDEO:
                holder = new VideoMessageViewHolder(new LinearLayout(context));
                break;
            case TYPE_REPLY:
                holder = new ReplyMessageHolder(new LinearLayout(context));
                break;
            default:
                holder = new BaseMessageHolder(new LinearLayout(context));
                break;
        }
        // Item views fill the width and wrap their height.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHighlightHolder holder, int position) {
        // Read on every bind, so a listener set on the recycler later still reaches recycled
        // holders. It is null before attachment.
        holder.onItemClickListener = recyclerView == null ? null : recyclerView.getOnItemClickListener();
        holder.layoutViews(getItem(position), position);
        // The mark is cleared before startHighlight, so it flashes once. For example, highlight(5)
        // stores 5 and rebinds row 5; that bind resets the mark to -1 and flashes, and a later
        // rebind of row 5 does not.
        if (position == highlightPosition) {
            highlightPosition = -1;
            holder.startHighlight();
        }
    }

    /**
     * Flashes the message at the position when it is bound next.
     */
    public void highlight(int position) {
        // If the position is not bound afterwards, the mark stays and fires on a later bind of
        // that row.
        highlightPosition = position;
        notifyItemChanged(position);
    }

    /**
     * The verify prompt: the message with its photo, then the photo with the "get verified" button.
     */
    private static LinearLayout verifyCard(Context context) {
        // An 8dp gap and a 48dp photo size are used for both rows.
        int gap = MessageAdapter.dp(context, 8);
        int photoSize = MessageAdapter.dp(context, 48);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(gap, gap, gap, gap);
        LinearLayout messageRow = new LinearLayout(context);
        messageRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView messagePhoto = new ImageView(context);
        messagePhoto.setId(R.id.iv_custom_verify_message_photo);
        messageRow.addView(messagePhoto, new LinearLayout.LayoutParams(photoSize, photoSize));
        TextView messageBody = new TextView(context);
        messageBody.setId(R.id.tv_custom_verify_message_body);
        messageBody.setPadding(gap, 0, 0, 0);
        // Weight 1 gives the message text whatever width the photo leaves.
        messageRow.addView(messageBody, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        card.addView(messageRow);
        LinearLayout tipsRow = new LinearLayout(context);
        tipsRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView tipsPhoto = new ImageView(context);
        tipsPhoto.setId(R.id.iv_custom_verify_tips_photo);
        tipsRow.addView(tipsPhoto, new LinearLayout.LayoutParams(photoSize, photoSize));
        // The button gets padding but no layout params, so it wraps its content.
        TextView tipsButton = new TextView(context);
        tipsButton.setId(R.id.tv_custom_verify_tips_button);
        tipsButton.setPadding(gap, gap, gap, gap);
        tipsRow.addView(tipsButton);
        card.addView(tipsRow);
        return card;
    }
}
