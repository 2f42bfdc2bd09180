/*
 * Robolectric tests for the in-app messaging module. They apply show limits from config, bridge
 * Volley listeners into suspended coroutines that resume with a value or a wrapped error, pass
 * background event JSON to a callback, record dismiss times, map a stored monitoring entity to a
 * record, and read the app module through a property delegate. The resume helper runs a
 * callback-style block against a real cancellable continuation and returns the resumption as a
 * Result.
 */
package inapp

import app.callbacks.ContinuationErrorListener
import app.callbacks.ContinuationJsonListener
import app.callbacks.InAppSettingsApplier
import app.callbacks.TaggedDispatcher
import app.di.AppHolder
import app.di.AppModuleDelegate
import cloud.mindbox.mobile_sdk.di.modules.b_2
import cloud.mindbox.mobile_sdk.inapp.data.managers.SessionStorageManager
import cloud.mindbox.mobile_sdk.inapp.domain.models.CustomerSegmentationError
import cloud.mindbox.mobile_sdk.inapp.domain.models.GeoError
import cloud.mindbox.mobile_sdk.inapp.presentation.e_2
import cloud.mindbox.mobile_sdk.managers.c_2
import cloud.mindbox.mobile_sdk.monitoring.data.room.entities.MonitoringEntity
import com.android.volley.VolleyError
import com.google.firebase.messaging.CallbackDispatcher
import config.InAppConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import limits.ShowLimitsSettings
import mapping.EntityMapper
import monitoring.MonitoringRecord
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class InAppJobsTest {
    /**
     * The delegate reads AppHolder.appModule on every access, as the last test shows by swapping
     * it.
     */
    private val module by AppModuleDelegate { this }

    /**
     * Matches a substring in the logs of every tag.
     */
    private fun logged(text: String) = ShadowLog.getLogs().any { text in it.msg }

    /**
     * runBlocking waits until the block resumes the continuation, and runCatching turns a
     * resumption with an exception into a failed Result.
     */
    private fun <T> resume(block: (CancellableContinuation<T>) -> Unit): Result<T> =
        runCatching { runBlocking { suspendCancellableCoroutine<T> { block(it) } } }

    @Test
    fun applierStoresAndLogsLimits() {
        val storage = SessionStorageManager()
        val interval = InAppConfig.Interval(5000)
        // The values 3 and 10 and the 5000 ms interval become the show limits in the same order.
        InAppSettingsApplier(storage).logAndApplySettings(
            InAppConfig(InAppConfig.Settings(InAppConfig.InApp(3, 10, interval))),
        )
        assertEquals(ShowLimitsSettings(3, 10, interval), storage.showLimits)
        assertTrue(logged("maxInappsPerDay = 10") && logged("minIntervalBetweenShows = 5000 ms"))

        // A null settings section resets all three limits to null rather than keeping the previous
        // ones.
        InAppSettingsApplier(storage).logAndApplySettings(InAppConfig(null))
        assertEquals(ShowLimitsSettings(null, null, null), storage.showLimits)
    }

    @Test
    fun volleyBridgesResumeTheContinuation() {
        val error = VolleyError("down")
        // Number 0 wraps the Volley error in GeoError as its cause, while number 1 passes it on
        // unchanged.
        val geo = resume<Any> { ContinuationErrorListener(it, 0).onErrorResponse(error) }.exceptionOrNull()
        assertTrue(geo is GeoError && geo.cause === error)
        assertSame(error, resume<Any> { ContinuationErrorListener(it, 1).onErrorResponse(error) }.exceptionOrNull())

        // A JSON body resumes the continuation with the object's text.
        assertEquals("""{"id":7}""", resume<String?> { ContinuationJsonListener(it).onResponse(JSONObject("""{"id":7}""")) }.getOrThrow())
        val segment = resume<String?> { ContinuationJsonListener(it).onErrorResponse(error) }.exceptionOrNull()
        assertTrue(segment is CustomerSegmentationError && segment.cause === error)
        // A null response resumes with a NullPointerException.
        assertTrue(resume<String?> { ContinuationJsonListener(it).onResponse(null) }.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun backgroundEventPassesJsonText() {
        var text: String? = null
        // The JSON object's text reaches the callback, and success is logged.
        TaggedDispatcher(0, c_2(), { s: String -> text = s }).onResponse(JSONObject("""{"ok":true}"""))
        assertEquals("""{"ok":true}""", text)
        assertTrue(logged("Event from background successful sent"))
    }

    @Test
    fun dismissSavesTimeAndLogsDuration() {
        val repository = u1.b_2()
        val before = System.currentTimeMillis()
        // The state change is dated 1500 ms before `before`, so the logged duration is saved −
        // before + 1500; for example, a dismiss 5 ms after `before` logs 1505 ms.
        repository.saveInAppStateChangeTime_g63CJvI(before - 1500)
        CallbackDispatcher(e_2(cloud.mindbox.mobile_sdk.inapp.domain.b_2(repository)), 0).onDismiss()
        val saved = repository.getLastInappDismissTime_6_M6Yu0()
        // The dismiss time is the current time, so it falls between `before` and now.
        assertTrue(saved in before..System.currentTimeMillis())
        assertTrue(logged("Last in-app display duration ${saved - before + 1500} ms"))
    }

    @Test
    fun monitoringEntityBecomesRecord() {
        // The timestamp text is read as UTC and keeps its fraction: .250 becomes the last three
        // digits of the epoch milliseconds.
        assertEquals(
            MonitoringRecord(1714558530250, "sent"),
            EntityMapper.toDomain(MonitoringEntity("2024-05-01T10:15:30.250", "sent")),
        )
    }

    @Test
    fun delegateReadsCurrentModule() {
        val first = b_2()
        val second = b_2()
        // Changing the holder after this object exists still changes what module returns, so the
        // value is never cached.
        AppHolder.appModule = first
        assertSame(first, module)
        AppHolder.appModule = second
        assertSame(second, module)
    }
}
