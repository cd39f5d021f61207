package com.ixverix.vicinity.data

import android.content.Context
import android.util.Base64

import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encryption for message bodies.
 *
 * Each install holds a P-256 keypair; both sides of a conversation derive the
 * same AES key via SHA-256(ECDH secret || convoId), and messages travel as
 * "enc1:" + base64(iv || ciphertext || tag). The private key is persisted
 * wrapped by [KeystoreBox].
 */
class CryptoBox(context: Context) {

    private val prefs = context.getSharedPreferences("vicinity_crypto", Context.MODE_PRIVATE)
    private val random = SecureRandom()

    /**
     * A var so rotateKey can replace it in place.
     */
    private var keyPair: KeyPair = loadOrCreateKeyPair()

    /**
     * Load the persisted keypair. The private key is normally stored wrapped by
     * [KeystoreBox]. An older unwrapped private key is migrated to the wrapped
     * form on load. If neither can be read, a fresh keypair is generated.
     */
    private fun loadOrCreateKeyPair(): KeyPair {
        val factory = KeyFactory.getInstance("EC")
        val pubB64 = prefs.getString(KEY_PUBLIC, null)
        val wrapped = prefs.getString(KEY_PRIVATE_WRAPPED, null)

        // Preferred path: unwrap the stored private key.
        if (pubB64 != null && wrapped != null) {
            val privateBytes = KeystoreBox.unwrap(wrapped)
            if (privateBytes != null) {
                try {
                    return KeyPair(
                        factory.generatePublic(X509EncodedKeySpec(Base64.decode(pubB64, Base64.NO_WRAP))),
                        factory.generatePrivate(PKCS8EncodedKeySpec(privateBytes)),
                    )
                } catch (e: Exception) {
                    // corrupted material -> fall through
                }
            }
        }

        // Migration path: read the legacy unwrapped private key,
        // then wrap it with KeystoreBox and delete the plain copy.
        val legacyPrivate = prefs.getString(KEY_PRIVATE_LEGACY, null)
        if (pubB64 != null && legacyPrivate != null) {
            try {
                val privateBytes = Base64.decode(legacyPrivate, Base64.NO_WRAP)
                val existing = KeyPair(
                    factory.generatePublic(X509EncodedKeySpec(Base64.decode(pubB64, Base64.NO_WRAP))),
                    factory.generatePrivate(PKCS8EncodedKeySpec(privateBytes)),
                )
                // If wrapping fails, the legacy copy stays, so the next load tries this migration
                // again.
                KeystoreBox.wrap(privateBytes)?.let { newWrapped ->
                    prefs.edit()
                        .putString(KEY_PRIVATE_WRAPPED, newWrapped)
                        .remove(KEY_PRIVATE_LEGACY)
                        .apply()
                }
                return existing
            } catch (e: Exception) {
                // fall through to fresh generation
            }
        }

        val generator = KeyPairGenerator.getInstance("EC")
        generator.initialize(ECGenParameterSpec("secp256r1"), random)
        val fresh = generator.generateKeyPair()
        // Dropping the legacy key stops a later load from migrating an older private key over this
        // one.
        val editor = prefs.edit()
            .putString(KEY_PUBLIC, Base64.encodeToString(fresh.public.encoded, Base64.NO_WRAP))
            .remove(KEY_PRIVATE_LEGACY)
        // If wrapping fails, only the public key is stored, and the next load generates a fresh
        // keypair.
        KeystoreBox.wrap(fresh.private.encoded)?.let { editor.putString(KEY_PRIVATE_WRAPPED, it) }
        editor.apply()
        return fresh
    }

    fun publicKeyBase64(): String =
        Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)

    /** Derives the AES key shared with the holder of [peerPublicKey], or null if it is blank or invalid. */
    fun sharedKey(peerPublicKey: String, convoId: String): SecretKeySpec? {
        // A blank key returns null at once instead of going through the exception path.
        if (peerPublicKey.isBlank()) return null
        return try {
            val peerPublic = KeyFactory.getInstance("EC")
                .generatePublic(X509EncodedKeySpec(Base64.decode(peerPublicKey, Base64.NO_WRAP)))
            val agreement = KeyAgreement.getInstance("ECDH")
            agreement.init(keyPair.private)
            agreement.doPhase(peerPublic, true)
            val secret = agreement.generateSecret()
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(secret)
            // Mixing in convoId gives each conversation a distinct key from the same ECDH secret.
            digest.update(convoId.toByteArray(Charsets.UTF_8))
            SecretKeySpec(digest.digest(), "AES")
        } catch (e: Exception) {
            null
        }
    }

    fun encrypt(key: SecretKeySpec, plaintext: String): String {
        // A fresh random 12-byte IV per message, since GCM must never reuse an IV under one key.
        val iv = ByteArray(12).also(random::nextBytes)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        val ciphertext = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))
        // doFinal appends the 16-byte tag: a 5-byte plaintext gives 12 + 5 + 16 = 33 bytes before
        // base64.
        return PREFIX + Base64.encodeToString(iv + ciphertext, Base64.NO_WRAP)
    }

    /** Returns the plaintext, or null if the payload is encrypted but cannot be decrypted. */
    fun decrypt(key: SecretKeySpec, payload: String): String? {
        // Payloads without the prefix pass through unchanged, so null only ever means a failed
        // decryption.
        if (!payload.startsWith(PREFIX)) return payload // unencrypted, returned as-is
        return try {
            val blob = Base64.decode(payload.removePrefix(PREFIX), Base64.NO_WRAP)
            // The first 12 bytes are the IV, so a blob no longer than that holds no ciphertext.
            if (blob.size <= 12) return null
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, blob, 0, 12))
            cipher.doFinal(blob, 12, blob.size - 12).toString(Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    fun rotateKey() {
        prefs.edit()
            .remove(KEY_PUBLIC)
            .remove(KEY_PRIVATE_WRAPPED)
            .remove(KEY_PRIVATE_LEGACY)
            .apply()
        // With every key removed, loading always falls through to generating a new pair.
        keyPair = loadOrCreateKeyPair()
    }

    companion object {
        const val PREFIX = "enc1:"
        private const val KEY_PUBLIC = "ec_public"
        private const val KEY_PRIVATE_WRAPPED = "ec_private_ks"
        private const val KEY_PRIVATE_LEGACY = "ec_private" // unwrapped private key of older installs
    }
}
