package attestation

import certificate.der
import java.security.cert.X509Certificate

/** A signed certificate request (Base64 of its DER), as sent to the attestation server. */
class AuthToken(val value: String)

/**
 * An extension the certificate request asks for: 0 basic constraints (no CA), 1 key usage (digital
 * signature), 2 extended key usage (client authentication).
 */
class CertExtension(val kind: Int) {
    /** The DER Extension: its OID and its value in an OCTET STRING. */
    fun encoded(): ByteArray = when (kind) {
        0 -> der(0x30, hex("0603551d13"), der(0x04, hex("3000")))
        1 -> der(0x30, hex("0603551d0f"), der(0x04, hex("03020780")))
        else -> der(0x30, hex("0603551d25"), der(0x04, hex("300a06082b06010505070302")))
    }

    private fun hex(text: String) = ByteArray(text.length / 2) { text.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
}

/** Whether now lies inside the certificate's validity window. */
fun X509Certificate.isValidNow(): Boolean = runCatching { checkValidity() }.isSuccess

fun X509Certificate.toFormattedString(): String =
    "subject=$subjectX500Principal, notBefore=$notBefore, notAfter=$notAfter, serial=$serialNumber"
