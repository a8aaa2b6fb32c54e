package attestation

import android.util.Base64
import com.aldabex.mobile.common.ftrjobmanager.DependencyRequirement
import com.aldabex.mobile.common.ftrjobmanager.FTRJobBuilder
import java.security.cert.X509Certificate

/** The attestation certificate: the job dependency on it, and its PEM form. */
object CertificateUtils {
    /** Identifier of CertificateCheckJob, the dependency registered when the "awm" section is on. */
    const val DEPENDENCY = "certificate_dependency"

    /** Makes the job wait for a valid attestation certificate (when that check is registered). */
    fun registerDependency(job: FTRJobBuilder) = job.a(DependencyRequirement(DEPENDENCY))

    fun configure(job: FTRJobBuilder) = registerDependency(job)

    fun toPem(certificate: X509Certificate): String =
        "-----BEGIN CERTIFICATE-----\n" + Base64.encodeToString(certificate.encoded, Base64.DEFAULT) +
            "-----END CERTIFICATE-----\n"
}
