// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth), which can't be had here. With no carrier
// network there is no one-tap token: each attempt (checkEnvAvailable then getLoginToken) reports one failure,
// 600007 (no SIM card), through onTokenFailed, and the auth page never opens.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final String CODE_NO_SIM = "600007";
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private boolean failureReported;
    private final PnsReporter reporter = new PnsReporter();

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() { return reporter; }
    public void setAuthSDKInfo(String secretInfo) {}
    public void expandAuthPageCheckedScope(boolean expand) {}
    public void setUIClickListener(AuthUIControlClickListener listener) {}
    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {}
    public void setAuthUIConfig(AuthUIConfig config) {}
    public void hideLoginLoading() {}
    public void quitLoginPage() {}

    public void checkEnvAvailable(int type) {
        fail();
        failureReported = true;
    }

    public void getLoginToken(Context context, int timeout) {
        if (!failureReported) fail();
        failureReported = false;
    }

    private void fail() {
        if (listener != null) listener.onTokenFailed(TokenRet.toJson(CODE_NO_SIM, "未检测到sim卡"));
    }

    public static class PnsReporter {
        public void setLoggerEnable(boolean enable) {}
    }
}
