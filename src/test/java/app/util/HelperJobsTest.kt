/*
 * Robolectric tests for small app helpers: a keychain's key pair in the Android key store, flag
 * and hash arithmetic, reading a list from its end, copying a map, appending to a StringBuilder, a
 * method found by reflection, and an intent contract's synchronous result. Each test builds its
 * own inputs and checks the values returned, so no test relies on state left by another.
 */
package app.util

import android.content.Context
import android.content.Intent
import app.intent.IntentContract
import app.keychain.Keychain
import keystore.AndroidKeyStoreProvider
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Security
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reflection.SuppressionMethods
import solver.text.TextBuilderBase

@RunWith(RobolectricTestRunner::class)
class HelperJobsTest {
    @Test
    fun keychainCreatesThenReadsItsKeyPair() {
        // The device registers its key store provider before the app runs.
        Security.removeProvider("AndroidKeyStore")
        // Removing the provider before adding it leaves exactly one registration, so the
        // KeyStore.getInstance call below reaches this provider even if an earlier test already
        // added one.
        Security.addProvider(AndroidKeyStoreProvider())
        val context = RuntimeEnvironment.getApplication()
        val alias = context.packageName + ".FlutterKeychain"
        val store = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // Deleting the alias first means the first Keychain construction starts with no entry, so
        // the checks below see a newly created key pair.
        store.deleteEntry(alias)
        assertEquals(alias, Keychain(context).a())
        // The public key is kept so it can be compared after a second construction.
        val key = store.getCertificate(alias).publicKey
        assertEquals("RSA", (store.getKey(alias, null) as PrivateKey).algorithm)
        Keychain(context)
        // The identical public key after building Keychain again shows that the entry created
        // earlier is left in place.
        assertSame(key, store.getCertificate(alias).publicKey)
        assertEquals("other", Keychain("other", 0).a())
    }

    @Test
    fun helpersFollowTheirRules() {
        assertEquals(0x80, combineFlags(0, 0, 0))
        // The expected 3038 is 31 × 98, and 98 is 1 plus 97, the hash code of "a".
        assertEquals(3038, hashStep(1, 31, "a"))
        // An offset of 1 picks the last element, 3, so counting from the end starts at 1.
        assertEquals(3, fromEnd(arrayListOf(1, 2, 3), 1))
        val map = hashMapOf("a" to 1)
        val copy = unmodifiableCopy(map)
        // A write to the source map after copying must not appear in the copy.
        map["b"] = 2
        assertEquals(mapOf("a" to 1), copy)
    }

    @Test
    fun textHelpersSuppressionAndSynchronousResult() {
        val builder = StringBuilder("x")
        assertEquals("x1a", TextBuilderBase.appendIntText(1, "a", builder))
        assertEquals("x1a2b", TextBuilderBase.appendLongChar(builder, 2L, 'b'))
        assertEquals("x1a2b[1, 2];", TextBuilderBase.appendList(builder, listOf(1, 2), ';'))
        assertEquals("addSuppressed", SuppressionMethods.addSuppressedMethod!!.name)
        val contract = object : IntentContract() {
            override fun createIntent(context: Context, input: Any) = Intent()
            override fun parseResult(resultCode: Int, intent: Intent?) = null
        }
        assertNull(contract.getSynchronousResult(RuntimeEnvironment.getApplication(), "in"))
    }
}
