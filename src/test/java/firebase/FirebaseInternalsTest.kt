/*
 * Robolectric tests for messaging-service internals and component factories. A service subclass
 * handles an intent off the calling thread, then stops itself and releases the wake lock taken for
 * that intent. Bound requests complete after handling or when their timeout runs. Pending tasks
 * keyed by string are dropped once they finish. Version entries are read from the context,
 * component creation runs inside a trace section, and executor factories wrap qualified executors.
 * The service is driven through Robolectric's service controller, and the wake-lock helper is
 * reached by reflection.
 */
package firebase

import android.content.Context
import android.content.Intent
import app.callbacks.TaggedDispatcher
import app.dispatch.TaskDispatcher
import app.executor.ExecutorFactory
import app.util.invokePrivate
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.L_2
import com.google.firebase.messaging.g_2
import com.google.firebase.messaging.i
import components.ComponentFactory
import components.ComponentSpec
import di.DependencyContainer
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowTrace
import scheduling.DispatchRunnable
import tasks.TaskResultSource
import versions.VersionEntry

@RunWith(RobolectricTestRunner::class)
class FirebaseInternalsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Records each handled intent's action instead of doing work, so tests can see what reached
     * handleIntent.
     */
    class HandlingService : g_2() {
        val handled = mutableListOf<String?>()
        override fun handleIntent(intent: Intent) { handled.add(intent.action) }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls every 10 ms for up to five seconds, then asserts once, so a timeout fails instead
        // of hanging.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(condition())
    }

    @Test
    fun serviceHandlesIntentThenFinishesItAndReleasesItsWakeLock() {
        val service = Robolectric.buildService(HandlingService::class.java).create().get()
        val intent = Intent("push")
        val wakeLockHolder = Class.forName("com.google.firebase.messaging.WakeLockHolder")
        // The helper's methods are static, hence the null receiver; the wake lock must exist
        // before it can be acquired for an intent.
        invokePrivate(wakeLockHolder, "initWakeLock", null, app)
        // Acquiring for this intent with a 60 s timeout ties the lock to it, so finishing the
        // intent must release it.
        invokePrivate(wakeLockHolder, "acquireWakeLock", null, intent, 60_000L)
        val lock = ShadowPowerManager.getLatestWakeLock()

        service.onStartCommand(intent, 0, 7)

        // The service stops itself only after the intent is finished, so waiting for that covers
        // both handling and the wake-lock release.
        waitFor { shadowOf(service).isStoppedBySelf }
        assertEquals(listOf("push"), service.handled)
        assertFalse(lock.isHeld)
    }

    @Test
    fun resultIsSetEvenWhenHandlingThrows() {
        val service = object : g_2() {
            override fun handleIntent(intent: Intent) = throw IllegalStateException("bad")
        }
        val result = TaskResultSource()
        // The handler's exception still propagates, but the result must already have succeeded, so
        // anything waiting on it is not left pending.
        assertThrows(IllegalStateException::class.java) { DispatchRunnable(service, Intent(), result, 10).run() }
        assertTrue(result.task.isSuccessful)
    }

    @Test
    fun boundRequestCompletesOnceHandled() {
        val service = Robolectric.buildService(HandlingService::class.java).create().get()
        val request = L_2(Intent("bound"))
        service.b(request)
        // The request's task completes only once the service has handled its intent.
        waitFor { request.b.task.isComplete }
        assertEquals(listOf("bound"), service.handled)
    }

    @Test
    fun timeoutLogsAndFinishesTheRequest() {
        val request = L_2(Intent("slow"))
        // Number 24 runs the timeout path directly: it logs the "finishing" line and completes the
        // request successfully.
        TaskDispatcher(request, 24).run()
        assertTrue(request.b.task.isSuccessful)
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").any { it.msg.contains("intent: slow finishing.") })
    }

    @Test
    fun completingTheRequestCancelsItsTimeout() {
        val scheduler = ScheduledThreadPoolExecutor(1)
        try {
            val request = L_2(Intent("fast"))
            // A 60-second timeout puts exactly one scheduled task on the queue, and completing the
            // request must cancel it.
            request.c(scheduler, 60_000)
            val timeout = scheduler.queue.single() as ScheduledFuture<*>
            request.b.d(null)
            waitFor { timeout.isCancelled }
        } finally {
            scheduler.shutdownNow()
        }
    }

    @Test
    fun pendingRequestIsRemovedWhenDone() {
        val requests = i()
        val source = TaskCompletionSource<String>()
        // The supplier lambda provides the task, and the first call for a key stores that task in
        // the map.
        val first = requests.a("token") { source.task }
        assertSame(first, requests.b["token"])

        source.setResult("abc")

        // Once the source has a result the entry is removed, while the task already returned keeps
        // the result.
        assertNull(requests.b["token"])
        assertEquals("abc", first.result)
    }

    /**
     * Kinds 25 to 28 each read a different value; the container supplies only the Context, and
     * "name" becomes the entry's name.
     */
    private fun versionOf(kind: Int) =
        TaggedDispatcher(1, "name", androidx.media3.extractor.text.MultiKindFactory(kind))
            .createInstance(DependencyContainer(mapOf(Context::class.java to app))) as VersionEntry

    @Test
    fun versionEntriesComeFromTheContext() {
        // Kind 25 reads the target SDK and kind 26 the minimum SDK.
        assertEquals(VersionEntry("name", app.applicationInfo.targetSdkVersion.toString()), versionOf(25))
        assertEquals(app.applicationInfo.minSdkVersion.toString(), versionOf(26).version)
        // Kinds 27 and 28 give an empty string until the test sets device features and an
        // installer.
        assertEquals("", versionOf(27).version)
        assertEquals("", versionOf(28).version)
        shadowOf(app.packageManager).setSystemFeature("android.hardware.type.television", true)
        shadowOf(app.packageManager).setSystemFeature("android.hardware.type.watch", true)
        app.packageManager.setInstallerPackageName(app.packageName, "store app/x")
        // With both television and watch features set, kind 27 gives "tv".
        assertEquals("tv", versionOf(27).version)
        // The installer name "store app/x" becomes "store_app_x": the space and the slash both
        // turn into underscores.
        assertEquals("store_app_x", versionOf(28).version)
    }

    @Test
    fun otherTagsCreateTheComponentInsideATraceSection() {
        val sections = mutableListOf<String>()
        val factory = object : ComponentFactory {
            override fun createInstance(container: DependencyContainer): Any? {
                // Records the trace sections open while creation runs.
                sections.addAll(ShadowTrace.getCurrentSections())
                return container.get(String::class.java) ?: throw IllegalStateException("missing")
            }
        }
        val dispatcher = TaggedDispatcher(0, "component", ComponentSpec(factory))
        assertEquals("made", dispatcher.createInstance(DependencyContainer(mapOf(String::class.java to "made"))))
        assertThrows(IllegalStateException::class.java) { dispatcher.createInstance(DependencyContainer(emptyMap())) }
        // Both calls, including the failing one, ran inside a "component" section, and none is
        // left open afterwards, so the section closes even when creation throws.
        assertEquals(listOf("component", "component"), sections)
        assertTrue(ShadowTrace.getCurrentSections().isEmpty())
    }

    @Test
    fun executorFactoriesResolveTheirQualifiedExecutors() {
        val executors = listOf(Background::class.java, Lightweight::class.java, Blocking::class.java, UiThread::class.java)
            .associate { Qualified(it, Executor::class.java) to object : Executor { override fun execute(r: Runnable) = r.run() } }
        val container = object : ComponentContainer {
            @Suppress("UNCHECKED_CAST")
            override fun <T> getProvider(q: Qualified<T>): Provider<T> = Provider { (executors as Map<*, *>)[q] as T }
            override fun <T> getDeferred(q: Qualified<T>): Deferred<T> = throw UnsupportedOperationException()
            override fun <T> setOfProvider(q: Qualified<T>): Provider<Set<T>> = throw UnsupportedOperationException()
        }
        val factories = listOf(ExecutorFactory.DEFAULT, ExecutorFactory.IO, ExecutorFactory.COMPUTE, ExecutorFactory.MAIN)
        // Each factory's dispatcher must wrap the executor at the same position in the qualifier
        // list.
        assertEquals(executors.values.toList(), factories.map { (it.create(container) as ExecutorCoroutineDispatcher).executor })
    }
}
