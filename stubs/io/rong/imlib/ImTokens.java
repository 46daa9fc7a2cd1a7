// Stand-in for the RongCloud IM service (the RongCloud IM SDK can't be had here): the service-side registry the
// stand-in app server feeds (IM tokens it issues, group members), plus small test hooks acting as another user.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImTokens {
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, Set<String>> GROUPS = new HashMap<>();

    private ImTokens() {}

    public static synchronized void register(String token, String userId) { TOKENS.put(token, userId); }

    public static synchronized void joinGroup(String groupId, String... userIds) {
        GROUPS.computeIfAbsent(groupId, k -> new LinkedHashSet<>()).addAll(java.util.Arrays.asList(userIds));
    }

    static synchronized String userOf(String token) { return token == null ? null : TOKENS.get(token); }

    /** Who gets a copy of a message from sender (a group sender becomes a member). */
    static synchronized List<String> recipients(String sender, Conversation.ConversationType type, String targetId) {
        if (type == Conversation.ConversationType.PRIVATE) {
            return sender.equals(targetId) ? Collections.emptyList() : Collections.singletonList(targetId);
        }
        joinGroup(targetId, sender);
        List<String> to = new ArrayList<>(GROUPS.get(targetId));
        to.remove(sender);
        return to;
    }

    /** Test hook: runs IM client calls as another user (e.g. a peer sending or reading); listeners of the connected user fire. */
    public static void actAs(String userId, Runnable calls) { RongIMClient.getInstance().actAs(userId, calls); }

    /** Test hook: senderId sends content to targetId (private: the recipient's user id; group: the group id). */
    public static Message deliverFrom(String senderId, String targetId, Conversation.ConversationType type,
            MessageContent content) {
        Message m = Message.obtain(targetId, type, content);
        actAs(senderId, () -> RongIMClient.getInstance().send(m, null));
        return m;
    }

    /** The app server's card to a user: content of a registered type (objectName) from its encoded JSON, sent by senderId. */
    public static Message deliverFrom(String senderId, String targetId, Conversation.ConversationType type, String objectName, String json) {
        return deliverFrom(senderId, targetId, type, RongIMClient.decode(objectName, json.getBytes(java.nio.charset.StandardCharsets.UTF_8), null));
    }

    /** Test hook: the service recalls a message (all copies become a RecallNotificationMessage). */
    public static void recall(String messageUId) { RongIMClient.getInstance().recall(messageUId); }
}
