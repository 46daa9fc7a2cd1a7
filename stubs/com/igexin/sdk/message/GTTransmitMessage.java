// Stand-in for the Getui push SDK (com.igexin.sdk), which can't be had here: a pass-through (data) message.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {
    private final byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, byte[] payload) {
        super(taskId, messageId);
        this.payload = payload;
    }

    public byte[] getPayload() { return payload; }
}
