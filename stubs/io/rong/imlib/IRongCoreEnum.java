// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: core error codes.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        RC_NET_UNAVAILABLE(30002), PARAMETER_ERROR(33003);

        public final int code;

        CoreErrorCode(int code) { this.code = code; }

        public int getValue() { return code; }
    }
}
