/*
 * Robolectric tests that run deferred-call wrappers (TaggedDispatcher, DispatchRunnable,
 * TaskDispatcher and CallbackDispatcher) around analytics and push-library objects, and then check
 * what reached those objects. Each wrapper takes a target, its arguments and a trailing number,
 * and that number differs for each kind of target here. The same wrapper class therefore serves
 * many unrelated targets. The first test covers calls that pass arguments through. The second
 * feeds plug-in converters and reply callbacks through the wrappers. The third reads system
 * services through them.
 */
package appmetrica

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.media3.extractor.text.MultiKindFactory
import app.callbacks.TaggedDispatcher
import app.dispatch.TaskDispatcher
import com.google.firebase.messaging.CallbackDispatcher
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig
import io.appmetrica.analytics.flutter.pigeon.Pigeon
import io.appmetrica.analytics.impl.B0_2
import io.appmetrica.analytics.impl.C9
import io.appmetrica.analytics.impl.Ie
import io.appmetrica.analytics.impl.U_2
import io.appmetrica.analytics.impl.X5_2
import io.appmetrica.analytics.impl.e2_2
import io.appmetrica.analytics.impl.e_2
import io.appmetrica.analytics.impl.f2_2
import io.appmetrica.analytics.impl.k1_2
import io.appmetrica.analytics.modulesapi.internal.client.ClientContext
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.appmetrica.analytics.push.flutter.pigeon.Pigeon.PushReceiverApi
import io.appmetrica.analytics.push.flutter.pigeon.Pigeon.TokenUpdateApi
import io.appmetrica.analytics.push.impl.C_2
import io.appmetrica.analytics.reporterextension.internal.ReporterExtensionClientModuleEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheduling.DispatchRunnable

@RunWith(RobolectricTestRunner::class)
class AppMetricaJobsTest {
    /**
     * Robolectric's application is the Context handed to the targets and the source of the system
     * services in the last test.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun deferredCallsReachTheirTargets() {
        val ie = Ie()
        val payload = C9()
        // The wrapper is triggered through its wait-finished callback rather than run directly,
        // and the payload must be the only element read back afterwards.
        TaggedDispatcher(0, ie, payload).onWaitFinished()
        assertEquals(listOf(payload), ie.b)

        // Each DispatchRunnable below gets the target, then two arguments, then its number; run()
        // must hand both arguments over in the same order, which each pair assertion checks.
        val reporter = B0_2()
        val details = PluginErrorDetails()
        DispatchRunnable(reporter, details, "crash", 12).run()
        assertEquals(details to "crash", reporter.b to reporter.c)
        val adapter = U_2()
        val adapterConfig = AppMetricaLibraryAdapterConfig()
        DispatchRunnable(adapter, context, adapterConfig, 13).run()
        assertEquals(context to adapterConfig, adapter.b to adapter.c)
        val facade = k1_2()
        val config = AppMetricaConfig()
        DispatchRunnable(facade, context, config, 14).run()
        assertEquals(context to config, facade.c to facade.d)
        val push = C_2()
        val intent = Intent("push")
        DispatchRunnable(push, context, intent, 15).run()
        assertEquals(context to intent, push.a to push.b)

        val clientContext = ClientContext()
        // With number 25 the wrapper holds only the client context, and that context must end up
        // held statically by the module entry point.
        TaskDispatcher(clientContext, 25).run()
        assertSame(clientContext, ReporterExtensionClientModuleEntryPoint.a)
        val ran = mutableListOf<String>()
        // Each lambda appends its own name, so the list shows that every wrapper ran its callback
        // once and in the order called.
        TaskDispatcher(e_2 { ran += "e" }, 26).run()
        TaskDispatcher(f2_2 { ran += "f2" }, 27).run()
        CallbackDispatcher(X5_2 { ran += "X5" }, 0).onWaitFinished()
        assertEquals(listOf("e", "f2", "X5"), ran)
        // The same facade object used with another number takes a different path: the check reads
        // a count rather than the stored context and config.
        TaskDispatcher(facade, 28).run()
        assertEquals(1, facade.f.get())
        val later = k1_2()
        // Number 29 receives target, context and config packed into one array, in the same order
        // as the separate-argument form above.
        TaskDispatcher(arrayOf<Any?>(later, context, config), 29).run()
        assertEquals(context to config, later.c to later.d)
    }

    @Test
    fun pluginCallbacksPassValuesOn() {
        val reply = com.dexterous.flutterlocalnotifications.a(null)
        // The converter prefixes its input, so "json:cfg" shows that the converted value, not the
        // raw "cfg", is what the reply receives, wrapped in a list.
        CallbackDispatcher(Pigeon.AppMetricaConfigConverterPigeon { "json:$it" }, 8).a(listOf("cfg"), reply)
        assertEquals(listOf("json:cfg"), reply.b)
        // The same reply object is reused, and the check shows its earlier value replaced, not
        // added to, while the null argument is ignored by the holder.
        CallbackDispatcher(Pigeon.InitialDeepLinkHolderPigeon { "app://open" }, 9).a(null, reply)
        assertEquals(listOf("app://open"), reply.b)

        val replies = mutableListOf<Any?>()
        // Both reply callbacks must forward their argument unchanged and in call order.
        CallbackDispatcher(PushReceiverApi.Reply { replies += it }, 12).reply("received")
        CallbackDispatcher(TokenUpdateApi.Reply { replies += it }, 13).reply("token")
        assertEquals(listOf("received", "token"), replies)
    }

    @Test
    fun systemServiceReads() {
        // Robolectric's shadow location manager returns whatever fix the test sets as the last
        // known one for "gps".
        val locations = context.getSystemService(LocationManager::class.java)
        val fix = Location("gps")
        shadowOf(locations).setLastKnownLocation("gps", fix)
        val reader = io.appmetrica.analytics.location.impl.u_2("gps")
        // assertSame checks identity, so the reader must return the very Location object stored,
        // not an equal one.
        assertSame(fix, CallbackDispatcher(reader, 6).apply(locations))

        // These two calls have no assertion: they pass as long as reading the usage-stats and
        // activity services through the wrappers throws nothing.
        CallbackDispatcher(e2_2(), 7).apply(context.getSystemService(UsageStatsManager::class.java))
        MultiKindFactory(2).apply(context.getSystemService(Context.ACTIVITY_SERVICE))
    }
}
