// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: one conversation of the conversation list.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { PRIVATE, GROUP }

    private final ConversationType conversationType;
    private final String targetId;
    private final MessageContent latestMessage;
    private final String objectName;
    private final long sentTime;
    private final int unreadMessageCount;
    private final boolean top;

    public Conversation(ConversationType type, String targetId, Message latest, int unread, boolean top) {
        this.conversationType = type;
        this.targetId = targetId;
        this.latestMessage = latest == null ? null : latest.getContent();
        this.objectName = latest == null ? null : latest.getObjectName();
        this.sentTime = latest == null ? 0 : latest.getSentTime();
        this.unreadMessageCount = unread;
        this.top = top;
    }

    public ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public MessageContent getLatestMessage() { return latestMessage; }
    public String getObjectName() { return objectName; }
    public long getSentTime() { return sentTime; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public boolean isTop() { return top; }
}
