/*
 * Handles FCM messages and token refreshes. Each message goes first to c_2.g, and only when that
 * returns false does the service post its own high-priority notification built from the data keys
 * title, body and deeplink. A tap opens MainActivity with those extras, which MainActivity
 * forwards to Dart. New tokens go to c_2.s together with FirebasePushService.
 */
package net.jalbedex.jalbedex_flutter

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import cloud.mindbox.mobile_sdk.c_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import push.FirebasePushService

class MindboxFirebaseMessagingService : FirebaseMessagingService() {
    // если сообщение не пришло от Mindbox, передаем его дальше
    override fun onMessageReceived(message: RemoteMessage) {
        if (!c_2.g(applicationContext, message, emptyMap())) {
            try {
                val data = message.data
                // Missing keys fall back: title to a fixed app name, body to empty text, and a
                // null or empty deeplink adds no extra.
                val title = data["title"] ?: "Example App"
                val text = data["body"] ?: ""
                val deeplink = data["deeplink"]

                // Создаём канал уведомлений (для Android 8+)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This runs on every message, and the builder below must name the same channel
                    // id string.
                    val channel = NotificationChannel(
                        "jalbedex_channel",
                        "Example App",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    channel.enableLights(true)
                    channel.enableVibration(true)
                    channel.setShowBadge(true)
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannel(channel)
                }

                // Every extra set here reaches Dart through MainActivity, and makeFlutterSafe
                // turns the copied data HashMap into a String-keyed map.
                val intent = Intent(this, MainActivity::class.java).apply {
                    // NEW_TASK lets the activity start from a service context; CLEAR_TOP closes
                    // any activities above an existing MainActivity in its task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    if (!deeplink.isNullOrEmpty()) {
                        putExtra("deeplink", deeplink)
                    }
                    // Добавляем информацию о пуше в intent
                    putExtra("notification_data", HashMap(data))
                }

                // The notification's id is the request code, so each tap keeps its own message's extras.
                val notificationId = message.messageId?.hashCode() ?: 0
                // FLAG_UPDATE_CURRENT replaces the extras of a pending intent with the same
                // request code, and FLAG_IMMUTABLE stops the system from filling in the intent
                // when it is sent.
                val pendingIntent = PendingIntent.getActivity(
                    this, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val notification = NotificationCompat.Builder(this, "jalbedex_channel")
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH) // Для Android 7 и ниже
                    .build()

                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Equal ids replace each other. A null messageId gives id 0, so such messages overwrite
                // one another.
                notificationManager.notify(notificationId, notification)
            } catch (e: Exception) {
                // A failure only prints the stack trace, and that message then shows no
                // notification.
                e.printStackTrace()
            }
        }
    }

    // передаем новый токен в SDK Mindbox
    override fun onNewToken(token: String) {
        c_2.s(
            applicationContext,
            token,
            FirebasePushService
        )
    }
}
