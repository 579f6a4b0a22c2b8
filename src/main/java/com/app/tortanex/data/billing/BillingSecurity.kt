/*
 * Verifies a Play purchase's RSA signature against the app's public key.
 */
package com.app.tortanex.data.billing

import android.util.Base64
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/** Checks that purchase data was signed by Play with the app's public key. */
object BillingSecurity {
    fun verifyPurchase(signedData: String, signature: String, base64PublicKey: String): Boolean {
        // Any empty input fails at once, before any decoding.
        if (signedData.isEmpty() || signature.isEmpty() || base64PublicKey.isEmpty()) return false
        val key: PublicKey = try {
            // A key the factory rejects is rethrown as InvalidKeyException, so a bad key throws
            // instead of returning false.
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decode(base64PublicKey)))
        } catch (e: InvalidKeySpecException) {
            throw InvalidKeyException(e)
        }
        return Signature.getInstance("SHA1withRSA").run {
            initVerify(key)
            // The signed text is hashed as UTF-8 bytes, the default for toByteArray.
            update(signedData.toByteArray())
            verify(decode(signature))
        }
    }

    /**
     * Malformed Base64, in the key or in the signature, surfaces as Base64DecoderException.
     */
    private fun decode(text: String): ByteArray = try {
        Base64.decode(text, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        throw Base64DecoderException(e.message)
    }
}
