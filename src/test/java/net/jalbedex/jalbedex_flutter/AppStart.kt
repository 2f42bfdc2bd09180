/*
 * Drives the app's start once under Robolectric and prints what reaches Dart instead of asserting
 * on it. answerPushChannel, also used by AppJobsTest, answers the channel. Registration has to
 * come before the activity is built, because the handler is attached only when an activity starts.
 */
package net.jalbedex.jalbedex_flutter

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The app's start (README: mvn -B test -Dtest=AppStart), with Robolectric as Android: the manifest's
// Application starts, then MainActivity is launched with a push payload, and what reaches Dart is printed.
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test fun start() {
        val app = RuntimeEnvironment.getApplication()
        app.answerPushChannel { call -> println("Dart got ${call.method}: ${call.arguments}") }
        val intent = Intent(app, MainActivity::class.java).putExtra("title", "Hello").putExtra("deeplink", "app://news/1")
        // setup() takes the activity through create, start and resume, so the title and deeplink
        // payload is printed before this line.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        println("Started ${app.javaClass.name} and ${activity.javaClass.name}")
    }
}

// Plays the Dart side: once an activity starts its engine's Dart, answers the push channel.
fun Application.answerPushChannel(onCall: (MethodCall) -> Unit) = registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(a: Activity, b: Bundle?) {}
    // Each start makes a channel on that activity's engine messenger and sets its handler,
    // replacing any earlier one. Every call goes to onCall and is answered with success(null), so
    // the sender's result callback completes.
    override fun onActivityStarted(a: Activity) =
        MethodChannel((a as FlutterActivity).flutterEngine!!.dartExecutor.binaryMessenger, "jalbedex/push_notifications")
            .setMethodCallHandler { call, result -> onCall(call); result.success(null) }
    override fun onActivityResumed(a: Activity) {}
    override fun onActivityPaused(a: Activity) {}
    override fun onActivityStopped(a: Activity) {}
    override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
    override fun onActivityDestroyed(a: Activity) {}
})
