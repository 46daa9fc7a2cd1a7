// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which can't be had here.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
