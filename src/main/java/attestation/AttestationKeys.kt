/*
 * Generates an EC secp256r1 sign/verify key pair with SHA-256 digests in the Android Keystore
 * under the fixed alias KEY_NAME, and embeds the caller's challenge in the key's attestation
 * certificate. If generation fails, createKeyPair calls itself with one retry fewer and the
 * attestation key turned off, and throws the last exception once no retries remain.
 */
package attestation

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.ECGenParameterSpec
import keystore.KeyGenSpecCompat

object AttestationKeys {
    const val KEY_NAME = "m_aldabex_att_kp"
    val helperLazy = lazy { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }

    fun createKeyPair(
        maxRetry: Int,
        useAttestationKey: Boolean, challenge: ByteArray
    ): KeyPair = runCatching {
        KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_EC,
            "AndroidKeyStore"
        ).run {

            val builder = KeyGenParameterSpec.Builder(
                KEY_NAME,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            )
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))

            // Challenge embedded in the key's attestation certificate
            builder.setAttestationChallenge(challenge)

            // The attestation key is applied only on API 31 (S) or later, and only while the flag
            // is true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                useAttestationKey
            ) {
                builder.apply {
                    KeyGenSpecCompat.applyAttestationKey(this)
                }
            }

            initialize(builder.build())
            generateKeyPair()
        }
    }.getOrElse { exception ->
        exception.message
        // With maxRetry 1 and the flag true, a failure retries once with maxRetry 0 and no
        // attestation key; a second failure is thrown.
        if (maxRetry <= 0) {
            // on last failed attempt - throw exception
            throw exception
        } else {
            // retry without the attestation key
            createKeyPair(maxRetry - 1, useAttestationKey = false, challenge)
        }
    }
}
