// Stand-in for the Getui push SDK (com.igexin.sdk), which can't be had here.
package com.igexin.sdk.message;

public class GTPushMessage {
    private final String taskId, messageId;

    public GTPushMessage(String taskId, String messageId) {
        this.taskId = taskId;
        this.messageId = messageId;
    }

    public String getTaskId() { return taskId; }
    public String getMessageId() { return messageId; }
}
