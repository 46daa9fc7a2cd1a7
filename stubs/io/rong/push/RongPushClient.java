// Stand-in for the RongCloud push module (io.rong.push), which can't be had here: holds the push configuration and the event listener.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    static PushConfig config;
    static PushEventListener listener;

    public static void setPushConfig(PushConfig cfg) { config = cfg; }

    public static void setPushEventListener(PushEventListener l) { listener = l; }
}
