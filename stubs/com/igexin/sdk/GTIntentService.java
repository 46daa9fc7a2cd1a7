// Stand-in for the Getui push SDK (com.igexin.sdk), which can't be had here: the app's subclass (declared in
// the manifest) receives the push events; PushManager hands them over.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    void attach(Context context) { attachBaseContext(context); }

    @Override public IBinder onBind(Intent intent) { return null; }

    public void onReceiveServicePid(Context context, int pid) {}
    public void onReceiveClientId(Context context, String clientId) {}
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {}
    public void onReceiveDeviceToken(Context context, String token) {}
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {}
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {}
}
