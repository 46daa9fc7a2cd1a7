// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: grey notice line in a conversation.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends MessageContent {
    private String message;

    public InformationNotificationMessage(byte[] data) { message = json(data).optString("message", null); }

    private InformationNotificationMessage(String message) { this.message = message; }

    public static InformationNotificationMessage obtain(String text) { return new InformationNotificationMessage(text); }

    public String getMessage() { return message; }

    @Override
    public byte[] encode() { return bytes("message", message); }
}
