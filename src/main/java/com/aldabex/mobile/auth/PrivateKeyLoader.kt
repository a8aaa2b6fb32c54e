/*
 * Rebuilds a private key from the store's embedded PKCS#8 bytes with the store's EC key factory,
 * and generatePrivate throws if those bytes do not parse.
 */
package com.aldabex.mobile.auth

import attestation.EmbeddedCertificateStore
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec

internal class PrivateKeyLoader(private val keys: EmbeddedCertificateStore) {
    fun invoke(): PrivateKey {
        val key = PKCS8EncodedKeySpec(EmbeddedCertificateStore.privateKeyEncoded)
        val keyFactory = keys.ecKeyFactory
        return keyFactory.generatePrivate(key)
    }
}
