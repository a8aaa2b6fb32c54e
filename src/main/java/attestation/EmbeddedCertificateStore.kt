package attestation

import com.aldabex.mobile.auth.PrivateKeyLoader
import com.aldabex.mobile.auth.PublicKeyLoader
import java.io.File
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.ECGenParameterSpec

/**
 * The file-backed attestation store AttestationManager falls back to when the Android keystore
 * cannot give a key: the SDK's own EC key pair and the certificate kept in [directory]. The pair the
 * SDK ships is not in the first commit, so a P-256 pair made when the app starts stands in for it.
 */
class EmbeddedCertificateStore(private val directory: File) {
    val ecKeyFactory: KeyFactory = KeyFactory.getInstance("EC")
    val publicKey: PublicKey get() = PublicKeyLoader(this).invoke()
    val privateKey: PrivateKey get() = PrivateKeyLoader(this).invoke()
    var cachedCertificate: X509Certificate? = null

    fun certificateFile(): File = File(directory, "aldabex_att_cert.pem")

    /** The cached certificate, else the one on file (PEM), else null. */
    fun loadCertificate(): X509Certificate? {
        cachedCertificate?.let { return it }
        val file = certificateFile()
        if (!file.exists()) return null
        return runCatching {
            file.inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) as X509Certificate }
        }.getOrNull()?.also { cachedCertificate = it }
    }

    companion object {
        private val pair by lazy {
            KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        }
        val publicKeyEncoded: ByteArray get() = pair.public.encoded
        val privateKeyEncoded: ByteArray get() = pair.private.encoded
    }
}

/** The attestation certificate chain, as PEM texts. */
data class CertificateChain(val certificates: List<String>)
