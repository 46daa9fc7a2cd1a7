// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here. The IM service runs in process:
// every user has his own copy of each conversation and message; a send stores the sender's copy and delivers a
// copy (content rebuilt from encode() bytes) to the other side; callbacks and listeners run on the main looper.
// Service-side entry points (token registry, group members, test hooks) are in ImTokens.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public class RongIMClient {
    public enum ErrorCode {
        RC_NET_UNAVAILABLE(30002), PARAMETER_ERROR(33003);

        public final int code;

        ErrorCode(int code) { this.code = code; }

        public int getValue() { return code; }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_NOT_INIT(33001);

        public final int code;

        ConnectionErrorCode(int code) { this.code = code; }

        public int getValue() { return code; }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { UNCONNECTED, CONNECTING, CONNECTED, TOKEN_INCORRECT }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallMessage);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId,
                HashMap<String, Long> respondUserIdList);
    }

    public interface MessageExpansionListener {
        void onMessageExpansionUpdate(Map<String, String> expansion, Message message);

        void onMessageExpansionRemove(List<String> keys, Message message);
    }

    public abstract static class OnReceiveMessageWrapperListener
            extends io.rong.imlib.listener.OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);

        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) { onReceived(message, 0, false, false); }
    }

    /** One user's copy of one conversation. */
    static final class Box {
        final List<Message> messages = new ArrayList<>();
        boolean top, listed;
        long readUpTo;
    }

    static final CopyOnWriteArrayList<io.rong.imlib.listener.OnReceiveMessageWrapperListener> RECEIVERS =
            new CopyOnWriteArrayList<>();
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static String appKey;
    private static OnRecallMessageListener recallListener;
    private static ReadReceiptListener receiptListener;

    private final Map<String, Map<String, Box>> boxes = new HashMap<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private MessageExpansionListener expansionListener;
    private String me, actingAs;
    private int lastId;
    private long lastTime;

    static {
        registerMessageType(Arrays.asList(TextMessage.class, ImageMessage.class, SightMessage.class,
                InformationNotificationMessage.class, ReadReceiptMessage.class, RecallNotificationMessage.class));
    }

    public static RongIMClient getInstance() { return INSTANCE; }

    public static void init(Context context, String appKey, boolean enablePush) { RongIMClient.appKey = appKey; }

    public static void registerMessageType(Class<? extends MessageContent> cls) {
        synchronized (TYPES) {
            TYPES.put(MessageContent.objectNameOf(cls), cls);
        }
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> list) {
        for (Class<? extends MessageContent> c : list) registerMessageType(c);
    }

    public static void connect(String token, int timeLimitSec, ConnectCallback cb) {
        String user = ImTokens.userOf(token);
        synchronized (INSTANCE) {
            if (appKey != null && user != null) {
                INSTANCE.me = user;
                INSTANCE.status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
            } else if (appKey != null) {
                INSTANCE.status = ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT;
            }
        }
        post(() -> {
            if (appKey == null) cb.onError(ConnectionErrorCode.RC_CONN_NOT_INIT);
            else if (user == null) cb.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            else {
                cb.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                cb.onSuccess(user);
            }
        });
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener l) { recallListener = l; }

    public static void setReadReceiptListener(ReadReceiptListener l) { receiptListener = l; }

    public static void removeOnReceiveMessageListener(io.rong.imlib.listener.OnReceiveMessageWrapperListener l) {
        RECEIVERS.remove(l);
    }

    public synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return status; }

    public synchronized void disconnect() { status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED; }

    public void setMessageExpansionListener(MessageExpansionListener l) { expansionListener = l; }

    public void getConversationList(ResultCallback<List<Conversation>> cb) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, Box> e : userBoxes(actor()).entrySet()) {
                Box b = e.getValue();
                if (!b.listed || b.messages.isEmpty()) continue;
                String[] key = e.getKey().split("\\|", 2);
                list.add(new Conversation(Conversation.ConversationType.valueOf(key[0]), key[1],
                        b.messages.get(b.messages.size() - 1), unread(b), b.top));
            }
        }
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        result(cb, actor() == null ? null : list);
    }

    public void getConversationList(ResultCallback<List<Conversation>> cb, Conversation.ConversationType... types) {
        List<Conversation.ConversationType> want = java.util.Arrays.asList(types);
        getConversationList(new ResultCallback<List<Conversation>>() {
            @Override public void onSuccess(List<Conversation> list) {
                list.removeIf(c -> !want.contains(c.getConversationType()));
                cb.onSuccess(list);
            }
            @Override public void onError(ErrorCode errorCode) { cb.onError(errorCode); }
        });
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> cb) {
        Integer n;
        synchronized (this) {
            Box b = box(actor(), type, targetId, false);
            n = actor() == null ? null : b == null ? 0 : unread(b);
        }
        result(cb, n);
    }

    public void getUnreadCount(Conversation.ConversationType[] types, boolean containBlocked, ResultCallback<Integer> cb) {
        int n = 0;
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        synchronized (this) {
            for (Map.Entry<String, Box> e : userBoxes(actor()).entrySet()) {
                if (wanted.contains(Conversation.ConversationType.valueOf(e.getKey().split("\\|")[0]))) n += unread(e.getValue());
            }
        }
        result(cb, actor() == null ? null : n);
    }

    /** Newest first: count messages older than oldestMessageId (-1: from the newest). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
            ResultCallback<List<Message>> cb) {
        List<Message> page = new ArrayList<>();
        synchronized (this) {
            Box b = box(actor(), type, targetId, false);
            for (int i = b == null ? -1 : b.messages.size() - 1; i >= 0 && page.size() < count; i--) {
                Message m = b.messages.get(i);
                if (oldestMessageId == -1 || m.getMessageId() < oldestMessageId) page.add(m);
            }
        }
        result(cb, actor() == null ? null : page);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> cb) {
        Box b;
        synchronized (this) {
            b = box(actor(), type, targetId, false);
            if (b != null) b.listed = false;
        }
        result(cb, actor() == null ? null : b != null);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
            boolean needCreate, ResultCallback<Boolean> cb) {
        Box b;
        synchronized (this) {
            b = box(actor(), type, targetId, needCreate);
            if (b != null) b.top = isTop;
        }
        result(cb, actor() == null ? null : b != null);
    }

    synchronized Boolean isTop(Conversation.ConversationType type, String targetId) {
        Box b = box(actor(), type, targetId, false);
        return actor() == null ? null : b != null && b.top;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp,
            OperationCallback cb) {
        synchronized (this) {
            Box b = box(actor(), type, targetId, false);
            if (b != null) b.readUpTo = Math.max(b.readUpTo, timestamp);
        }
        done(cb, actor() == null ? ErrorCode.RC_NET_UNAVAILABLE : null);
    }

    public void sendMessage(Message msg, String pushContent, String pushData, IRongCallback.ISendMessageCallback cb) {
        send(msg, cb);
    }

    public void sendMediaMessage(Message msg, String pushContent, String pushData,
            IRongCallback.ISendMediaMessageCallback cb) {
        if (msg.getContent() instanceof MediaMessageContent) {
            MediaMessageContent c = (MediaMessageContent) msg.getContent();
            if (c.getMediaUrl() == null) c.setMediaUrl(c.getLocalPath());
        }
        send(msg, cb);
    }

    synchronized void send(Message m, IRongCallback.ISendMessageCallback cb) {
        String from = actor();
        boolean online = from != null && (actingAs != null || status == ConnectionStatusListener.ConnectionStatus.CONNECTED);
        m.setSenderUserId(from);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentTime(now());
        m.setMessageId(++lastId);
        m.setUId(UUID.randomUUID().toString());
        m.setSentStatus(online ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        if (from != null && flag(m) != MessageTag.NONE) store(from, m.getConversationType(), m.getTargetId(), m);
        if (online) {
            byte[] data = m.getContent().encode();
            for (String to : ImTokens.recipients(from, m.getConversationType(), m.getTargetId())) {
                Message r = Message.obtain(m.getConversationType() == Conversation.ConversationType.PRIVATE ? from
                        : m.getTargetId(), m.getConversationType(), decode(m.getObjectName(), data, m.getContent().getClass()));
                r.setObjectName(m.getObjectName());
                r.setSenderUserId(from);
                r.setMessageDirection(Message.MessageDirection.RECEIVE);
                r.setSentStatus(Message.SentStatus.SENT);
                r.setSentTime(m.getSentTime());
                r.setReceivedTime(now());
                r.setUId(m.getUId());
                r.setExpansion(new HashMap<>(m.getExpansion() == null ? new HashMap<>() : m.getExpansion()));
                r.setMessagePushConfig(m.getMessagePushConfig());
                if (flag(r) != MessageTag.NONE) {
                    r.setMessageId(++lastId);
                    store(to, r.getConversationType(), r.getTargetId(), r);
                }
                if (mine(to)) {
                    if (r.getContent() instanceof ReadReceiptMessage) {
                        post(() -> { if (receiptListener != null) receiptListener.onReadReceiptReceived(r); });
                    } else {
                        post(() -> { for (io.rong.imlib.listener.OnReceiveMessageWrapperListener l : RECEIVERS) l.onReceivedMessage(r, new ReceivedProfile()); });
                    }
                }
            }
        }
        if (cb != null) post(() -> {
            cb.onAttached(m);
            if (!online) cb.onError(m, ErrorCode.RC_NET_UNAVAILABLE);
            else {
                if (cb instanceof IRongCallback.ISendMediaMessageCallback) ((IRongCallback.ISendMediaMessageCallback) cb).onProgress(m, 100);
                cb.onSuccess(m);
            }
        });
    }

    public void sendReadReceiptRequest(Message msg, OperationCallback cb) {
        synchronized (this) {
            copies(msg.getUId(), (owner, c) -> {
                c.getReadReceiptInfo().setIsReadReceiptMessage(true);
                if (mine(owner) && !owner.equals(msg.getSenderUserId()) && receiptListener != null) {
                    post(() -> receiptListener.onMessageReceiptRequest(c.getConversationType(), c.getTargetId(), c.getUId()));
                }
            });
        }
        done(cb, null);
    }

    public void sendReadReceiptResponse(Conversation.ConversationType type, String targetId, List<Message> messages,
            OperationCallback cb) {
        String reader = actor();
        synchronized (this) {
            for (Message msg : messages) {
                copies(msg.getUId(), (owner, c) -> {
                    if (owner.equals(reader)) c.getReadReceiptInfo().setHasRespond(true);
                    if (!owner.equals(c.getSenderUserId()) || owner.equals(reader)) return;
                    HashMap<String, Long> list = c.getReadReceiptInfo().getRespondUserIdList();
                    if (list == null) c.getReadReceiptInfo().setRespondUserIdList(list = new HashMap<>());
                    list.put(reader, now());
                    HashMap<String, Long> copy = new HashMap<>(list);
                    if (mine(owner) && receiptListener != null) {
                        post(() -> receiptListener.onMessageReceiptResponse(type, targetId, c.getUId(), copy));
                    }
                });
            }
        }
        done(cb, reader == null ? ErrorCode.RC_NET_UNAVAILABLE : null);
    }

    /** Private chat: tells the peer that everything he sent up to timestamp was read. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp,
            IRongCallback.ISendMessageCallback cb) {
        synchronized (this) {
            Box b = box(targetId, type, actor(), false);
            for (Message m : b == null ? new ArrayList<Message>() : b.messages) {
                if (m.getMessageDirection() == Message.MessageDirection.SEND && m.getSentTime() <= timestamp
                        && m.getSentStatus() == Message.SentStatus.SENT) m.setSentStatus(Message.SentStatus.READ);
            }
        }
        send(Message.obtain(targetId, type, new ReadReceiptMessage(timestamp)), cb);
    }

    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback cb) {
        String by = actor();
        boolean[] found = {false};
        Map<String, String> update = new HashMap<>(expansion);
        synchronized (this) {
            copies(messageUId, (owner, c) -> {
                found[0] = true;
                if (c.getExpansion() == null) c.setExpansion(new HashMap<>());
                c.getExpansion().putAll(update);
                if (mine(owner) && !owner.equals(by) && expansionListener != null) {
                    post(() -> expansionListener.onMessageExpansionUpdate(new HashMap<>(update), c));
                }
            });
        }
        done(cb, found[0] ? null : ErrorCode.PARAMETER_ERROR);
    }

    synchronized void recall(String messageUId) {
        copies(messageUId, (owner, c) -> {
            RecallNotificationMessage n = new RecallNotificationMessage(c.getSenderUserId(), now(), c.getObjectName());
            n.setOriginalMessageContent(c.getContent());
            n.setExtra(c.getContent().getExtra());
            c.setContent(n);
            if (mine(owner) && recallListener != null) post(() -> recallListener.onMessageRecalled(c, n));
        });
    }

    synchronized void actAs(String userId, Runnable r) {
        String before = actingAs;
        actingAs = userId;
        try {
            r.run();
        } finally {
            actingAs = before;
        }
    }

    private String actor() { return actingAs != null ? actingAs : me; }

    private boolean mine(String userId) {
        return userId.equals(me) && status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    private long now() { return lastTime = Math.max(System.currentTimeMillis(), lastTime + 1); }

    private static int flag(Message m) {
        MessageTag t = m.getContent().getClass().getAnnotation(MessageTag.class);
        return t == null ? MessageTag.ISCOUNTED : t.flag();
    }

    private static int unread(Box b) {
        int n = 0;
        for (Message m : b.messages) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && m.getSentTime() > b.readUpTo
                    && flag(m) == MessageTag.ISCOUNTED) n++;
        }
        return n;
    }

    private Map<String, Box> userBoxes(String user) {
        Map<String, Box> m = user == null ? null : boxes.get(user);
        if (m == null && user != null) boxes.put(user, m = new LinkedHashMap<>());
        return m == null ? new HashMap<>() : m;
    }

    private Box box(String user, Conversation.ConversationType type, String targetId, boolean create) {
        if (user == null) return null;
        Map<String, Box> m = userBoxes(user);
        String key = type.name() + "|" + targetId;
        if (create && !m.containsKey(key)) m.put(key, new Box());
        return m.get(key);
    }

    private void store(String user, Conversation.ConversationType type, String targetId, Message m) {
        Box b = box(user, type, targetId, true);
        b.messages.add(m);
        b.listed = true;
    }

    private void copies(String uId, BiConsumer<String, Message> f) {
        for (Map.Entry<String, Map<String, Box>> u : boxes.entrySet()) {
            for (Box b : u.getValue().values()) {
                for (Message m : b.messages) if (m.getUId() != null && m.getUId().equals(uId)) f.accept(u.getKey(), m);
            }
        }
    }

    static MessageContent decode(String objectName, byte[] data, Class<? extends MessageContent> fallback) {
        Class<? extends MessageContent> cls;
        synchronized (TYPES) {
            cls = TYPES.containsKey(objectName) ? TYPES.get(objectName) : fallback;
        }
        try {
            return cls.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("content type " + objectName + " has no (byte[]) constructor", e);
        }
    }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private static <T> void result(ResultCallback<T> cb, T value) {
        if (cb != null) post(() -> {
            if (value == null) cb.onError(ErrorCode.RC_NET_UNAVAILABLE);
            else cb.onSuccess(value);
        });
    }

    private static void done(OperationCallback cb, ErrorCode error) {
        if (cb != null) post(() -> {
            if (error != null) cb.onError(error);
            else cb.onSuccess();
        });
    }
}
