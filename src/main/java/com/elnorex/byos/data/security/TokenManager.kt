/*
 * Persists one token in Preferences DataStore, encrypted with AES-GCM under an Android Keystore
 * key, and decrypts it on demand. The constructor loads or creates the key before either method
 * runs. saveToken stores the Base64 ciphertext and IV as two preferences. getToken reads both
 * back, decrypts them, and drops them when decryption fails.
 */
package com.elnorex.byos.data.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Declared at top level so every TokenManager instance shares the same DataStore for the
 * token_preferences file.
 */
private val Context.dataStore by preferencesDataStore(name = "token_preferences")

class TokenManager @Inject constructor(@ApplicationContext private val context: Context) {

    // Assigned once during init from the keystore; lateinit because the assignment happens inside
    // generateSecretKeyIfNeeded.
    private lateinit var secretKey: SecretKey
    private val tokenPreferencesKey = stringPreferencesKey("secure_token")
    // The IV is stored beside the ciphertext because GCM needs the same IV to decrypt.
    private val tokenIvPreferencesKey = stringPreferencesKey("secure_token_iv")

    init {
        generateSecretKeyIfNeeded()
    }

    suspend fun saveToken(token: String) {
        Log.d(TAG, "saveToken start")
        val cipher = getCipherInstance()
        // No IV is passed: the key requires randomized encryption, so the provider generates a
        // fresh one, read back from cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val iv = cipher.iv
        // Encoding here and String(decryptedToken) in getToken both use the platform default
        // charset, so the two must stay matched.
        val encryptedToken = cipher.doFinal(token.toByteArray())
        val base64IV = encodeBase64(iv)
        val base64EncryptedToken = encodeBase64(encryptedToken)

        context.dataStore.apply {
            // Both values are written in one edit, so they are replaced together.
            edit { preferences ->
                preferences[tokenPreferencesKey] = base64EncryptedToken
                preferences[tokenIvPreferencesKey] = base64IV
            }
        }
        Log.d(TAG, "saveToken end")
    }

    suspend fun getToken(): String? {
        val preferences = context.dataStore.data.first()
        // A missing preference becomes empty, so one check covers the absence of either value.
        val encodedEncryptedToken: String = preferences[tokenPreferencesKey] ?: ""
        val encodedIV: String = preferences[tokenIvPreferencesKey] ?: ""

        if (encodedEncryptedToken.isEmpty() || encodedIV.isEmpty()) {
            return null
        }

        val encryptedToken: ByteArray = decodeBase64(encodedEncryptedToken)
        val iv: ByteArray = decodeBase64(encodedIV)

        val cipher = getCipherInstance()
        // The 128-bit tag length must match encryption. doFinal throws if the ciphertext or IV was
        // altered, or the key is not the one that encrypted it: that token is removed, as none.
        val decryptedToken: ByteArray = try {
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
            cipher.doFinal(encryptedToken)
        } catch (e: GeneralSecurityException) {
            context.dataStore.edit { preferences ->
                preferences.remove(tokenPreferencesKey)
                preferences.remove(tokenIvPreferencesKey)
            }
            return null
        }
        return String(decryptedToken)
    }

    private fun generateSecretKeyIfNeeded() {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }

        // The alias persists in the keystore across launches, so a key is generated only on first
        // run or after the entry is removed.
        if (!keyStore.containsAlias("secure_token_key")) {
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore")

            val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                "secure_token_key",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).run {
                setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                setUserAuthenticationRequired(false)
                setRandomizedEncryptionRequired(true)
                build()
            }

            keyGenerator.init(keyGenParameterSpec)
            secretKey = keyGenerator.generateKey()
        } else {
            keyStore.getEntry("secure_token_key", null).apply {
                if (this is KeyStore.SecretKeyEntry){
                    this@TokenManager.secretKey = this.secretKey
                }
            }
        }
    }

    private fun getCipherInstance(): Cipher {
        return Cipher.getInstance("AES/GCM/NoPadding")
    }

    private fun decodeBase64(input: String): ByteArray{
        return Base64.decode(input, Base64.DEFAULT)
    }

    // encodeBase64 and decodeBase64 share Base64.DEFAULT, so the stored strings round-trip.
    private fun encodeBase64(input: ByteArray): String{
        return Base64.encodeToString(input, Base64.DEFAULT)
    }

    companion object {
        private const val TAG = "TokenManager"
    }
}
