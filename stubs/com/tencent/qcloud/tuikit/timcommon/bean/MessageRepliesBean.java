// Stand-in for TUIKit's TIMCommon module (com.tencent.qcloud.tuikit.timcommon), on the in-process IM stand-in.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The replies a root message has received, kept in the root message's cloud custom data.
 */
public class MessageRepliesBean implements Serializable {
    private final List<ReplyBean> replies = new ArrayList<>();

    public void addReplyMessage(String messageID, String messageAbstract, String messageSender) {
        removeReplyMessage(messageID);
        ReplyBean reply = new ReplyBean();
        reply.messageID = messageID;
        reply.messageAbstract = messageAbstract;
        reply.messageSender = messageSender;
        replies.add(reply);
    }

    public void removeReplyMessage(String messageID) {
        replies.removeIf(reply -> reply.messageID != null && reply.messageID.equals(messageID));
    }

    public List<ReplyBean> getReplies() {
        return replies;
    }

    public int getRepliesSize() {
        return replies.size();
    }

    public static class ReplyBean implements Serializable {
        String messageID;
        String messageAbstract;
        String messageSender;

        public String getMessageID() {
            return messageID;
        }

        public String getMessageAbstract() {
            return messageAbstract;
        }

        public String getMessageSender() {
            return messageSender;
        }
    }
}
