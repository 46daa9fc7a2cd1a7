// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: private read receipt (everything sent up to lastMessageSendTime was read).
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ReadNtf", flag = MessageTag.NONE)
public class ReadReceiptMessage extends MessageContent {
    private long lastMessageSendTime;

    public ReadReceiptMessage(byte[] data) { lastMessageSendTime = json(data).optLong("lastMessageSendTime"); }

    public ReadReceiptMessage(long lastMessageSendTime) { this.lastMessageSendTime = lastMessageSendTime; }

    public long getLastMessageSendTime() { return lastMessageSendTime; }

    @Override
    public byte[] encode() { return bytes("lastMessageSendTime", lastMessageSendTime); }
}
