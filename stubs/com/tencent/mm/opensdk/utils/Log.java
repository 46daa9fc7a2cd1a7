// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which can't be had here: logs to logcat.
package com.tencent.mm.opensdk.utils;

public class Log {
    public static void i(String tag, String msg) { android.util.Log.i(tag, msg); }
}
