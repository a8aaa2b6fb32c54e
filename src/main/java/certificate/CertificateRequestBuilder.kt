package certificate

import android.util.Base64
import attestation.AuthToken
import attestation.CertExtension
import com.aldabex.mobile.auth.CertificateRequestSigningError
import java.math.BigInteger
import java.security.KeyPair
import java.security.SecureRandom
import java.security.Signature
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The certificate request the attestation server signs: an X.509 certificate of the given version
 * for the key pair, subject CN, and extensions, self-signed with SHA256withECDSA, valid for a day.
 */
class CertificateRequestBuilder {
    private var version = 3
    private var subject: () -> String? = { null }
    private var keyPair: KeyPair? = null
    private var extensions: List<CertExtension> = emptyList()

    fun setVersion(version: Int) {
        this.version = version
    }

    fun setSubject(subject: () -> String?) {
        this.subject = subject
    }

    fun setKeyPair(keyPair: KeyPair) {
        this.keyPair = keyPair
    }

    fun setExtensions(extensions: List<CertExtension>) {
        this.extensions = extensions
    }

    fun build(): AuthToken {
        val pair = keyPair ?: throw CertificateRequestSigningError("No key pair to sign the certificate request")
        // ecdsa-with-SHA256, and a Name of one common name.
        val algorithm = der(0x30, der(0x06, byteArrayOf(0x2a, 0x86.toByte(), 0x48, 0xce.toByte(), 0x3d, 0x04, 0x03, 0x02)))
        val name = der(0x30, der(0x31, der(0x30, der(0x06, byteArrayOf(0x55, 0x04, 0x03)), der(0x0c, subject().orEmpty().toByteArray()))))
        val time = SimpleDateFormat("yyMMddHHmmss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val now = System.currentTimeMillis()
        val tbs = der(
            0x30,
            der(0xa0, der(0x02, byteArrayOf((version - 1).toByte()))),
            der(0x02, BigInteger(63, SecureRandom()).toByteArray()),
            algorithm,
            name,
            der(0x30, der(0x17, time.format(Date(now)).toByteArray()), der(0x17, time.format(Date(now + TimeUnit.DAYS.toMillis(1))).toByteArray())),
            name,
            pair.public.encoded,
            der(0xa3, der(0x30, *extensions.map { it.encoded() }.toTypedArray()))
        )
        val signature = try {
            Signature.getInstance("SHA256withECDSA").run {
                initSign(pair.private)
                update(tbs)
                sign()
            }
        } catch (e: Exception) {
            throw CertificateRequestSigningError("Unable to sign certificate request: ${e.message}")
        }
        val request = der(0x30, tbs, algorithm, der(0x03, byteArrayOf(0), signature))
        return AuthToken(Base64.encodeToString(request, Base64.NO_WRAP))
    }
}

/** A DER element: tag, definite length, then the parts. */
internal fun der(tag: Int, vararg parts: ByteArray): ByteArray {
    val body = parts.fold(ByteArray(0)) { all, part -> all + part }
    val size = body.size
    val length = when {
        size < 0x80 -> byteArrayOf(size.toByte())
        size < 0x100 -> byteArrayOf(0x81.toByte(), size.toByte())
        else -> byteArrayOf(0x82.toByte(), (size shr 8).toByte(), size.toByte())
    }
    return byteArrayOf(tag.toByte()) + length + body
}
