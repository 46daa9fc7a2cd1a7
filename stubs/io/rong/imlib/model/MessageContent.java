// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: base of every message content.
// A content travels as the bytes of encode(); the receiver rebuilds it through the class's (byte[]) constructor.
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MessageContent {
    private String extra;
    private MentionedInfo mentionedInfo;

    public abstract byte[] encode();

    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public MentionedInfo getMentionedInfo() { return mentionedInfo; }
    public void setMentionedInfo(MentionedInfo info) { mentionedInfo = info; }

    public static String objectNameOf(Class<?> cls) {
        MessageTag tag = cls.getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    /** Parses encoded bytes and reads the common fields (extra, mentionedInfo). */
    protected JSONObject json(byte[] data) {
        JSONObject o;
        try {
            o = new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (Exception e) {
            o = new JSONObject();
        }
        extra = o.optString("extra", null);
        JSONObject m = o.optJSONObject("mentionedInfo");
        if (m != null) {
            List<String> ids = new ArrayList<>();
            JSONArray a = m.optJSONArray("userIdList");
            for (int i = 0; a != null && i < a.length(); i++) ids.add(a.optString(i));
            mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.valueOf(m.optString("type", "NONE")), ids,
                    m.optString("mentionedContent", null));
        }
        return o;
    }

    /** Encodes name/value pairs (nulls left out) plus the common fields. */
    protected byte[] bytes(Object... nameValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < nameValues.length; i += 2) o.putOpt((String) nameValues[i], nameValues[i + 1]);
            o.putOpt("extra", extra);
            if (mentionedInfo != null) {
                o.put("mentionedInfo", new JSONObject().put("type", mentionedInfo.getType().name())
                        .put("userIdList", new JSONArray(mentionedInfo.getMentionedUserIdList() == null
                                ? new ArrayList<String>() : mentionedInfo.getMentionedUserIdList()))
                        .putOpt("mentionedContent", mentionedInfo.getMentionedContent()));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }
}
