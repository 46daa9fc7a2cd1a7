// Stand-in for the Umeng SDK (com.umeng), which can't be had here.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
