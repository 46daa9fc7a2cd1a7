// Stand-in for Bugly (com.tencent.bugly), which can't be had here: crashes are not reported anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {}
}
