// Stand-in for the device keystore (the "AndroidKeyStore" JCA provider of an Android device), which
// Robolectric lacks: a KeyStore of secret keys by alias, and an AES KeyGenerator that takes a
// KeyGenParameterSpec and stores the new key under its keystoreAlias. Keys live in memory for the
// whole JVM, as a device's keystore outlives app restarts: ByosHost installs it once, and the app's
// DataStore (which holds the encrypted token) lives as long.
package com.elnorex.byos.host

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.InvalidAlgorithmParameterException
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AndroidKeyStoreStandIn : Provider(NAME, "1.0", "Stand-in for the Android device keystore") {
    private val secretKeys = ConcurrentHashMap<String, SecretKey>()

    init {
        putService(object : Service(this, "KeyStore", NAME, StandInKeyStore::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = StandInKeyStore(secretKeys)
        })
        putService(object : Service(this, "KeyGenerator", "AES", StandInAesKeyGenerator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = StandInAesKeyGenerator(secretKeys)
        })
    }

    class StandInKeyStore(private val keys: MutableMap<String, SecretKey>) : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        /**
         * Here the stored key itself is returned, with readable encoded bytes, whereas keys from
         * the device keystore give null from getEncoded().
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            throw UnsupportedOperationException("Encoded keys are not supported")
        }
        override fun engineSetCertificateEntry(alias: String, cert: Certificate?) {
            throw UnsupportedOperationException("Certificates are not supported")
        }
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * Gives the time of the call, not the moment the key was made as a real keystore records
         * it.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
    }

    class StandInAesKeyGenerator(private val keys: MutableMap<String, SecretKey>) : KeyGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 256
        private var random = SecureRandom()

        /** Reads the KeyGenParameterSpec by reflection: each Robolectric sandbox loads its own class. */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val type = params?.javaClass
            if (type?.name != KeyGenParameterSpec::class.java.name) {
                throw InvalidAlgorithmParameterException("KeyGenParameterSpec required")
            }
            // Only the alias and key size are read; the spec's other settings, such as purposes
            // and block modes, are ignored here, while the device keystore enforces them when the
            // key is used.
            alias = type.getMethod("getKeystoreAlias").invoke(params) as String
            keySize = (type.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
            random?.let { this.random = it }
        }

        override fun engineInit(random: SecureRandom?) {
            throw UnsupportedOperationException("KeyGenParameterSpec required")
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            throw UnsupportedOperationException("KeyGenParameterSpec required")
        }

        override fun engineGenerateKey(): SecretKey {
            val key = SecretKeySpec(ByteArray(keySize / 8).also(random::nextBytes), "AES")
            keys[checkNotNull(alias) { "Not initialized" }] = key
            return key
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
    }
}
