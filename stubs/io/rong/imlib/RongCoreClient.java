// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: core client; shares RongIMClient's state.
package io.rong.imlib;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    public static RongCoreClient getInstance() { return INSTANCE; }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener l) {
        RongIMClient.RECEIVERS.addIfAbsent(l);
    }

    public void getConversationTopStatus(String targetId, Conversation.ConversationType type,
            IRongCoreCallback.ResultCallback<Boolean> cb) {
        Boolean top = RongIMClient.getInstance().isTop(type, targetId);
        RongIMClient.post(() -> {
            if (top == null) cb.onError(IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE);
            else cb.onSuccess(top);
        });
    }
}
