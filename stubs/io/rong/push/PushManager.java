// Stand-in for the RongCloud push module (io.rong.push), which can't be had here: keeps the vendor device tokens handed over by the app
// (only channels enabled in the PushConfig) and reports them to the PushEventListener.
package io.rong.push;

import android.content.Context;
import java.util.EnumMap;
import java.util.Map;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final Map<PushType, String> tokens = new EnumMap<>(PushType.class);

    public static PushManager getInstance() { return INSTANCE; }

    public void onReceiveToken(Context context, PushType type, String token) {
        if (RongPushClient.config == null || !RongPushClient.config.isEnabled(type)) return;
        synchronized (tokens) {
            tokens.put(type, token);
        }
        if (RongPushClient.listener != null) RongPushClient.listener.onTokenReceived(type, token);
    }

    public String getToken(PushType type) {
        synchronized (tokens) {
            return tokens.get(type);
        }
    }
}
