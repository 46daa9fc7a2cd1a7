// Stand-in for the Getui push SDK (com.igexin.sdk), which can't be had here: a notification message.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {
    private final String title, content, payload;

    public GTNotificationMessage(String taskId, String messageId, String title, String content, String payload) {
        super(taskId, messageId);
        this.title = title;
        this.content = content;
        this.payload = payload;
    }

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getPayload() { return payload; }
}
