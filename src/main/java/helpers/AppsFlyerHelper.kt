package helpers

import android.content.pm.Signature
import android.util.LongSparseArray
import java.security.MessageDigest

/** Hashes of this app's signing certificates, as the TikTok authorization page asks for them. */
object AppsFlyerHelper {
    /** The SHA-256 of the certificate as lowercase hex. */
    @JvmStatic
    fun hashSignature(signature: Signature): String =
        MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()).joinToString("") { "%02x".format(it) }

    /** Compose's content-capture notification (DispatchRunnable kind 4); nothing captures content here. */
    @JvmStatic
    fun notifyContentCapture(session: androidx.compose.ui.contentcapture.d_2, values: LongSparseArray<*>) {}

    /** Throws when a provided value is null (y's provider role). */
    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
