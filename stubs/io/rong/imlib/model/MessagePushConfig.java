// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: per-message offline push settings.
package io.rong.imlib.model;

public class MessagePushConfig {
    private String pushTitle, pushContent;
    private boolean forceShowDetailContent;

    public String getPushTitle() { return pushTitle; }
    public String getPushContent() { return pushContent; }
    public boolean isForceShowDetailContent() { return forceShowDetailContent; }

    public static class Builder {
        private final MessagePushConfig c = new MessagePushConfig();

        public Builder setPushTitle(String t) { c.pushTitle = t; return this; }
        public Builder setPushContent(String t) { c.pushContent = t; return this; }
        public Builder setForceShowDetailContent(boolean b) { c.forceShowDetailContent = b; return this; }
        public MessagePushConfig build() { return c; }
    }
}
