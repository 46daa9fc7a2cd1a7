// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which can't be had here: WeChat is never installed
// here, so nothing can be sent to it.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override public boolean isWXAppInstalled() { return false; }
            @Override public boolean sendReq(BaseReq req) { return false; }
        };
    }
}
