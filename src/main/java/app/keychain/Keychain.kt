/*
 * Keeps an RSA key pair in the Android keystore under an alias built from the package name. The
 * context constructor reads the pair and generates it when reading fails, while the alias
 * constructor only stores the alias and never touches the keystore.
 */
package app.keychain

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar
import javax.security.auth.x500.X500Principal
import y0.c_2
import y0.d_2

class Keychain : d_2 {
	@JvmField
	val alias: String

	constructor(context: Context) {
		this.alias = context.packageName + ".FlutterKeychain"

		val keyStore = KeyStore.getInstance("AndroidKeyStore")
		// A KeyStore must be loaded before its entries can be read, and null loads the platform
		// keystore.
		keyStore.load(null)

		var privateKey: PrivateKey? = null
		var publicKey: PublicKey? = null

		// Reads the key pair, trying up to five times.
		for (i in 1..5) {
			try {
				// A missing entry makes this cast or the certificate lookup throw, which counts as
				// a failed attempt.
				privateKey = keyStore.getKey(alias, null) as PrivateKey
				publicKey = keyStore.getCertificate(alias).publicKey
			} catch (ignored: Exception) {
				continue
			}
			break
		}

		if (privateKey == null || publicKey == null) {
			createKeyPair()

			try {
				privateKey = keyStore.getKey(alias, null) as PrivateKey
				publicKey = keyStore.getCertificate(alias).publicKey
			} catch (ignored: Exception) {
				// Deleting the entry lets the next createKeyPair write a fresh pair under the same
				// alias.
				keyStore.deleteEntry(alias)
			}

			// A pair generated here is not read back into the locals.
			if (privateKey == null || publicKey == null) {
				createKeyPair()
			}
		}
	}

	constructor(alias: String, init: Int) {
		this.alias = alias
	}

	override fun a(): String = alias

	fun createKeyPair() {
		val start = Calendar.getInstance()
		val end = Calendar.getInstance()
		// The certificate is valid from now until 25 years later.
		end.add(Calendar.YEAR, 25)

		val generator: KeyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
		val spec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
		 alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
		)
		 .setCertificateSubject(X500Principal("CN=$alias"))
		 .setDigests(KeyProperties.DIGEST_SHA256)
		 .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
		 .setUserAuthenticationRequired(false)
		 .setCertificateSerialNumber(BigInteger.valueOf(1))
		 .setCertificateNotBefore(start.time)
		 .setCertificateNotAfter(end.time)
		 .build()

		generator.initialize(spec)
		// The returned pair is dropped because the keystore holds it under alias.
		generator.generateKeyPair()
	}

	override fun c(binding: c_2) {}
}
