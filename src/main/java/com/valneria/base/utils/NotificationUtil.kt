/*
 * Posts a chat notification on the "chat" channel from a push payload map, reading title, content
 * and an optional big_text through MapUtil. Tapping it sends a broadcast to
 * NotificationClickReceiver carrying every map entry plus the JSON, message type and target id,
 * which the receiver uses to open the right chat.
 */
package com.valneria.base.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valneria.base.R
import java.util.Random

object NotificationUtil {

    fun sendNotification(context: Context?, map: Map<String, String>?, json: String, messageType: Int, targetId: String) {
        if (context == null || map == null) {
            return
        }
        val channel = MapUtil.getMapValue(map, "channel", "0")
        val title = MapUtil.getMapValue(map, "title")
        val content = MapUtil.getMapValue(map, "content")
        val builder = NotificationCompat.Builder(context, "chat")
            .setSmallIcon(R.mipmap.logo)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.logo))
            .setContentTitle(title)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        val bigText = MapUtil.getMapValue(map, "big_text")
        // The expanded text style is applied only when big_text is non-empty; otherwise only the
        // single-line content shows.
        if (bigText.isNotEmpty()) {
            builder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(bigText)
            )
        }
        val intent = Intent(context, NotificationClickReceiver::class.java)
        intent.action = NotificationClickReceiver.noticeClick
        intent.putExtras(MapUtil.getBundle(map))
        intent.putExtra("extra", json)
        intent.putExtra("messageType", messageType)
        intent.putExtra("targetId", targetId)
        // A random request code below 1000 makes it likely that each notification gets its own
        // PendingIntent, because FLAG_UPDATE_CURRENT would overwrite the extras of an existing one
        // with the same code.
        val pendingIntent =
            PendingIntent.getBroadcast(context, Random().nextInt(1000), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(pendingIntent)
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // A random id below 1000 usually adds a new notification, but two notifications that draw
        // the same id replace each other.
        notificationManagerCompat.notify(Random().nextInt(1000), builder.build())
    }
}
