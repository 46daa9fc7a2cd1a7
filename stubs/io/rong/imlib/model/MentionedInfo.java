// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: @-mention data of a content.
package io.rong.imlib.model;

import java.util.List;

public class MentionedInfo {
    public enum MentionedType { NONE, ALL, PART }

    private final MentionedType type;
    private final List<String> mentionedUserIdList;
    private final String mentionedContent;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.mentionedUserIdList = userIdList;
        this.mentionedContent = mentionedContent;
    }

    public MentionedType getType() { return type; }
    public List<String> getMentionedUserIdList() { return mentionedUserIdList; }
    public String getMentionedContent() { return mentionedContent; }
}
