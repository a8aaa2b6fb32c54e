/*
 * Keeps an attestation key pair and its certificate in a KeyStore obtained from AttestationKeys,
 * and switches to the public key, private key and certificate file of the given
 * EmbeddedCertificateStore when keystore work throws. The usingFallback flag records that switch:
 * generateKeyPair and storeCertificate set it on failure, and loadCertificate sets it when a file
 * certificate exists. Once it is set, storeCertificate writes to the file instead of the keystore.
 * Chain, certificate and signing key reads use the same two aliases, and deleteKeys clears both
 * stores.
 */
package app.attestation

import app.sharing.MediaUtils
import attestation.AttestationKeys
import attestation.CertificateChain
import attestation.CertificateUtils
import attestation.EmbeddedCertificateStore
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.KeyPair
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.UnrecoverableKeyException
import java.security.cert.X509Certificate

class AttestationManager(val fileKeyStore: EmbeddedCertificateStore) {
    val keyManager = AttestationKeys
    /**
     * Nothing shown resets this to false, so after any switch to the file store every later
     * storeCertificate call writes the file.
     */
    var usingFallback = false

    fun generateKeyPair(attestationChallenge: ByteArray): KeyPair {
        return try {
            // Any Throwable, errors included, falls back to the file store's pair instead of
            // propagating.
            keyManager.createKeyPair(1, true, attestationChallenge)
        } catch (error: Throwable) {
            val pair = KeyPair(fileKeyStore.publicKey, fileKeyStore.privateKey)
            usingFallback = true
            pair
        }
    }

    fun loadCertificateChain(): CertificateChain? {
        return try {
            val keyStore = keyManager.helperLazy.value as KeyStore
            // A missing alias gives a null chain, which throws inside the try, so the method
            // returns null instead of failing; entries that are not X509 are dropped before PEM
            // conversion.
            val certificates = keyStore.getCertificateChain("m_aldabex_att_kp")
                .asIterable()
                .filterIsInstance<X509Certificate>()
                .map(CertificateUtils::toPem)

            CertificateChain(certificates)
        } catch (error: Throwable) {
            null
        }
    }

    fun storeCertificate(certificate: X509Certificate) {
        try {
            if (usingFallback) {
                fileKeyStore.certificateFile().writeText(
                    CertificateUtils.toPem(certificate),
                    StandardCharsets.UTF_8
                )

                fileKeyStore.cachedCertificate = certificate

                return
            }

            val helper = keyManager.helperLazy.value as KeyStore

            helper.setCertificateEntry(
                "m_aldabex_att_cert",
                certificate
            )
        } catch (error: Throwable) {
            // When the keystore write fails, the certificate goes to the file and cache instead,
            // and the flag makes later calls skip the keystore.
            fileKeyStore.certificateFile().writeText(
                CertificateUtils.toPem(certificate),
                StandardCharsets.UTF_8
            )

            fileKeyStore.cachedCertificate = certificate
            usingFallback = true
        }
    }

    /**
     * Each store is cleared in its own try, so a failed file delete does not stop the keystore
     * entries from being removed, and the cached certificate is cleared even if the delete threw.
     */
    fun deleteKeys() {
        try {
            try {
                if (fileKeyStore.certificateFile().exists()) {
                    fileKeyStore.certificateFile().delete()
                }
            } catch (fallbackError: Throwable) {
                // ignored
            }
            fileKeyStore.cachedCertificate = null
        } catch (error: Throwable) {
            // ignored
        }
        try {
            val helper = keyManager.helperLazy.value as KeyStore

            helper.deleteEntry("m_aldabex_att_cert")
            helper.deleteEntry("m_aldabex_att_kp")
        } catch (helperError: Throwable) {
            // ignored
        }
    }

    fun loadCertificate(): X509Certificate? {
        // A file certificate takes precedence over the keystore one, and finding it also switches
        // the manager to fallback mode.
        val fallbackCertificate = fileKeyStore.loadCertificate()
        if (fallbackCertificate != null) {
            usingFallback = true
            return fallbackCertificate
        }

        return try {
            (keyManager.helperLazy.value as KeyStore).getCertificate("m_aldabex_att_cert") as? X509Certificate
        } catch (error: Throwable) {
            error.message
            null
        }
    }

    @Throws(
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class
    )
    fun getSigner(): Signature? {
        // The file store's private key is chosen whenever a file certificate exists, whatever
        // usingFallback holds; otherwise the result is null if the keystore has no private key
        // under the pair alias.
        return if (fileKeyStore.loadCertificate() != null) {
            Signature.getInstance("SHA256withECDSA").apply {
                initSign(fileKeyStore.privateKey)
            }
        } else {
            val keyStore = keyManager.helperLazy.value as KeyStore
            val privateKey = keyStore.getKey("m_aldabex_att_kp", null as? CharArray) as? PrivateKey
            privateKey?.let {
                Signature.getInstance("SHA256withECDSA").apply { initSign(it) }
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: AttestationManager? = null

        @JvmField
        val cache = MediaUtils(24)
    }
}
