// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which can't be had here.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppInstalled();
    boolean sendReq(BaseReq req);
}
