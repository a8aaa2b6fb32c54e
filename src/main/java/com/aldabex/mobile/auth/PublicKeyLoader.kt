/*
 * Rebuilds the embedded public key from its X.509-encoded bytes through the store's EC key
 * factory, and malformed bytes make generatePublic throw.
 */
package com.aldabex.mobile.auth

import attestation.EmbeddedCertificateStore
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

internal class PublicKeyLoader(private val keys: EmbeddedCertificateStore) {

 fun invoke(): PublicKey {
 val spec = X509EncodedKeySpec(EmbeddedCertificateStore.publicKeyEncoded)
 val keyFactory = keys.ecKeyFactory
 return keyFactory.generatePublic(spec)
 }
}
