// Stand-in for the RongCloud push module (io.rong.push), which can't be had here: which vendor channels are on, with their credentials.
package io.rong.push.pushconfig;

import io.rong.push.PushType;
import java.util.EnumMap;
import java.util.Map;

public class PushConfig {
    private final Map<PushType, String[]> enabled = new EnumMap<>(PushType.class);

    public boolean isEnabled(PushType type) { return enabled.containsKey(type); }

    public String[] getCredentials(PushType type) { return enabled.get(type); }

    public static class Builder {
        private final PushConfig c = new PushConfig();

        private Builder on(boolean on, PushType type, String... credentials) {
            if (on) c.enabled.put(type, credentials);
            else c.enabled.remove(type);
            return this;
        }

        public Builder enableRongPush(boolean on) { return on(on, PushType.RONG); }
        public Builder enableHWPush(boolean on) { return on(on, PushType.HUAWEI); }
        public Builder enableMiPush(String appId, String appKey) { return on(true, PushType.XIAOMI, appId, appKey); }
        public Builder enableOppoPush(String appKey, String appSecret) { return on(true, PushType.OPPO, appKey, appSecret); }
        public Builder enableVivoPush(boolean on) { return on(on, PushType.VIVO); }
        public PushConfig build() { return c; }
    }
}
