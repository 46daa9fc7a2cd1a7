// Stand-in for the Getui push SDK (com.igexin.sdk), which can't be had here. There is no push server:
// initialize() gives this install a client id (kept) and reports it to the app's GTIntentService;
// deliverTransmission/deliverNotification hand that service a push as the push channel would.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Process;
import android.provider.Settings;
import androidx.core.app.NotificationManagerCompat;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private int taskCount;

    public static PushManager getInstance() { return INSTANCE; }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("getui", Context.MODE_PRIVATE);
        String cid = prefs.getString("cid", null);
        if (cid == null) prefs.edit().putString("cid", cid = UUID.randomUUID().toString().replace("-", "")).apply();
        GTIntentService service = service(app);
        if (service == null) return;
        service.onReceiveServicePid(app, Process.myPid());
        service.onReceiveClientId(app, cid);
    }

    public boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void openNotification(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void deliverTransmission(Context context, String payload) {
        GTIntentService service = service(context.getApplicationContext());
        if (service != null) service.onReceiveMessageData(context.getApplicationContext(),
                new GTTransmitMessage(nextTaskId(), UUID.randomUUID().toString(), payload.getBytes(StandardCharsets.UTF_8)));
    }

    /** A notification arrives; clicked: the user then taps it. */
    public void deliverNotification(Context context, String title, String content, String payload, boolean clicked) {
        Context app = context.getApplicationContext();
        GTIntentService service = service(app);
        if (service == null) return;
        GTNotificationMessage msg = new GTNotificationMessage(nextTaskId(), UUID.randomUUID().toString(), title, content, payload);
        service.onNotificationMessageArrived(app, msg);
        if (clicked) service.onNotificationMessageClicked(app, msg);
    }

    private synchronized String nextTaskId() { return "task" + (++taskCount); }

    /** The app's GTIntentService subclass named in its manifest, or null. */
    private static GTIntentService service(Context app) {
        ServiceInfo[] services;
        try {
            services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (services != null) for (ServiceInfo info : services) {
            try {
                Class<?> c = Class.forName(info.name);
                if (!GTIntentService.class.isAssignableFrom(c)) continue;
                GTIntentService s = (GTIntentService) c.getDeclaredConstructor().newInstance();
                s.attach(app);
                return s;
            } catch (ReflectiveOperationException | LinkageError e) {
                // a service class not in this build
            }
        }
        return null;
    }
}
