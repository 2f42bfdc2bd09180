/*
 * Checks the app's push wiring under Robolectric. It covers what the application sets on c_2 at
 * start-up and the payloads MainActivity sends to Dart on launch and on each new intent. It also
 * covers how the messaging service turns a data message into a notification, or posts none when
 * the message carries c_2.MARKER. answerPushChannel records every Dart-bound MethodCall in calls,
 * and posted notifications are read back through the shadow NotificationManager.
 */
package net.jalbedex.jalbedex_flutter

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cloud.mindbox.mobile_sdk.c_2
import com.google.firebase.messaging.RemoteMessage
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import push.FirebasePushService

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /**
     * A getter, so every access reads the application Robolectric created for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<MethodCall>()

    /**
     * Must be called before the activity starts, because the handler is only attached in
     * onActivityStarted.
     */
    private fun listen() = app.answerPushChannel { call -> calls += call }

    /**
     * create() runs the service's onCreate first, and each call gives a fresh service instance.
     */
    private fun service() = Robolectric.buildService(MindboxFirebaseMessagingService::class.java).create().get()
    private fun message(vararg pairs: Pair<String, String>) =
        RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } })
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications get() = shadowOf(manager)

    @Test fun startInitialisesSdkWithProvider() {
        assertTrue(app is MainApplication)
        assertEquals("api.mindbox.ru", c_2.domain)
        assertEquals("YOUR_ENDPOINT_ID", c_2.endpointId)
        assertEquals(listOf(FirebasePushService), c_2.providers)
    }

    // Dart runs from the activity's start on, so the launch push is sent once that start is complete.
    @Test fun extrasGoToDartOnLaunchAndOnNewIntent() {
        listen()
        // Uses four extra types. The nested Bundle arrives as a map, the String array as a list,
        // and the Float 1.5f as Double 1.5.
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("s", "v").putExtra("b", Bundle().apply { putInt("n", 1) })
            .putExtra("arr", arrayOf("x", "y")).putExtra("f", 1.5f)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        assertEquals("onPushAndroidPayload", calls.single().method)
        assertEquals(mapOf("s" to "v", "b" to mapOf("n" to 1), "arr" to listOf("x", "y"), "f" to 1.5), calls[0].arguments)

        val next = Intent(app, MainActivity::class.java).putExtra("deeplink", "app://a")
        // newIntent must replace the activity's intent and send a second call that holds only the
        // new extras.
        controller.newIntent(next)
        assertSame(next, controller.get().intent)
        assertEquals(mapOf("deeplink" to "app://a"), calls[1].arguments)
    }

    @Test fun launchWithoutExtrasSendsNothing() {
        listen()
        // No extras means no call at all, not a call with an empty map.
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        assertTrue(calls.isEmpty())
    }

    @Test fun plainMessagePostsNotification() {
        // The notification id is the hashCode of google.message_id, which is how m1's post is
        // looked up below.
        service().onMessageReceived(message("google.message_id" to "m1", "title" to "T", "body" to "B", "deeplink" to "app://d"))
        assertEquals(1, notifications.size())
        service().onMessageReceived(message("google.message_id" to "m2", "title" to "T2"))
        val n = notifications.getNotification("m1".hashCode())
        assertEquals("jalbedex_channel", n.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("jalbedex_channel").importance)
        assertEquals("T", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("B", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.mipmap.ic_launcher, n.smallIcon.resId)
        assertTrue(n.flags and Notification.FLAG_AUTO_CANCEL != 0)
        // Tapping opens MainActivity with deeplink as its own extra. The message data, minus
        // google.message_id, goes as a map under notification_data.
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("app://d", tap.getStringExtra("deeplink"))
        assertEquals(mapOf("title" to "T", "body" to "B", "deeplink" to "app://d"), tap.getSerializableExtra("notification_data"))
    }

    @Test fun untitledMessageGetsFallbacks() {
        // Without a message id the notification id is 0. Without title, body or deeplink it gets
        // the fallback title, empty text and no deeplink extra.
        service().onMessageReceived(message("x" to "1"))
        val n = notifications.getNotification(0)
        assertEquals("Example App", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNull(shadowOf(n.contentIntent).savedIntent.getStringExtra("deeplink"))
    }

    @Test fun sdkMessagePostsNone() {
        // A message with the c_2.MARKER key posts nothing, even with a title, and ends up in
        // c_2.handled.
        val m = message(c_2.MARKER to "k", "title" to "T")
        service().onMessageReceived(m)
        assertEquals(0, notifications.size())
        assertTrue(m in c_2.handled)
    }

    @Test fun newTokenGoesToSdk() {
        // The token is stored on c_2 along with FirebasePushService as its provider.
        service().onNewToken("tok")
        assertEquals("tok", c_2.token)
        assertSame(FirebasePushService, c_2.tokenProvider)
    }
}
