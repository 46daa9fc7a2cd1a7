// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which can't be had here.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {
    public static class Req extends BaseReq {
        public String userName, path;
        public int miniprogramType;
    }
}
