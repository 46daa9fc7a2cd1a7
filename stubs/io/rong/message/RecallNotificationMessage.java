// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: what replaces a recalled message.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import org.json.JSONObject;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId, originalObjectName;
    private long recallTime;
    private MessageContent originalMessageContent;

    public RecallNotificationMessage(byte[] data) {
        JSONObject o = json(data);
        operatorId = o.optString("operatorId", null);
        originalObjectName = o.optString("originalObjectName", null);
        recallTime = o.optLong("recallTime");
    }

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
    }

    public String getOperatorId() { return operatorId; }
    public long getRecallTime() { return recallTime; }
    public String getOriginalObjectName() { return originalObjectName; }
    public MessageContent getOriginalMessageContent() { return originalMessageContent; }
    public void setOriginalMessageContent(MessageContent c) { originalMessageContent = c; }

    @Override
    public byte[] encode() {
        return bytes("operatorId", operatorId, "recallTime", recallTime, "originalObjectName", originalObjectName);
    }
}
