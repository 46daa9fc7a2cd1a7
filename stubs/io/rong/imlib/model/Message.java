// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: one stored message.
package io.rong.imlib.model;

import java.util.HashMap;

public class Message {
    public enum SentStatus { SENDING, FAILED, SENT, RECEIVED, READ, DESTROYED, CANCELED }

    public enum MessageDirection { SEND, RECEIVE }

    private Conversation.ConversationType conversationType;
    private String targetId, objectName, uId, senderUserId;
    private MessageContent content;
    private long sentTime, receivedTime;
    private int messageId;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private SentStatus sentStatus = SentStatus.SENDING;
    private ReadReceiptInfo readReceiptInfo = new ReadReceiptInfo();
    private HashMap<String, String> expansion = new HashMap<>();
    private MessagePushConfig messagePushConfig;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.setContent(content);
        return m;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType t) { conversationType = t; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String id) { targetId = id; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String name) { objectName = name; }
    public MessageContent getContent() { return content; }

    public void setContent(MessageContent content) {
        this.content = content;
        if (content != null) objectName = MessageContent.objectNameOf(content.getClass());
    }

    public String getUId() { return uId; }
    public void setUId(String uId) { this.uId = uId; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String id) { senderUserId = id; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long t) { sentTime = t; }
    public long getReceivedTime() { return receivedTime; }
    public void setReceivedTime(long t) { receivedTime = t; }
    public int getMessageId() { return messageId; }
    public void setMessageId(int id) { messageId = id; }
    public MessageDirection getMessageDirection() { return messageDirection; }
    public void setMessageDirection(MessageDirection d) { messageDirection = d; }
    public SentStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(SentStatus s) { sentStatus = s; }
    public ReadReceiptInfo getReadReceiptInfo() { return readReceiptInfo; }
    public void setReadReceiptInfo(ReadReceiptInfo info) { readReceiptInfo = info; }
    public HashMap<String, String> getExpansion() { return expansion; }
    public void setExpansion(HashMap<String, String> e) { expansion = e; }
    public MessagePushConfig getMessagePushConfig() { return messagePushConfig; }
    public void setMessagePushConfig(MessagePushConfig c) { messagePushConfig = c; }
}
