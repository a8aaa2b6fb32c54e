/*
 * Helpers for building query URLs, hex digests, IP formatting, emptiness checks and comma joining,
 * plus a suspend bridge that turns a callback-based JSON request into a coroutine result through
 * ResultCallback. The one piece of shared state is cipher: reportError forwards errors to
 * ErrorReporter only after something has assigned it, and only when the caller asks for reporting.
 */
package app.storage

import android.net.Uri
import android.util.Log
import app.events.ErrorReporter
import app.network.JsonRequest
import app.network.Request
import com.google.firebase.messaging.s_2
import com.it_nomads.fluttersecurestorage.ciphers.c_2
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.nio.charset.Charset
import java.security.MessageDigest

object AppUtils {
    /**
     * Each key of json becomes a query parameter with its value read as a string; any exception
     * along the way returns the input url unchanged.
     */
    fun buildUrlWithQuery(url: String, json: JSONObject): String =
        try {
            val builder = Uri.parse(url).buildUpon()
            for (k in json.keys()) {
                builder.appendQueryParameter(k, json.getString(k))
            }
            builder.build().toString()
        } catch (e: Exception) {
            url
        }

    fun sha1(text: String): String? = hashHex(text, "SHA-1")

    /**
     * Emits two lowercase hex chars per digest byte, high nibble first: byte 0xAB (-85 as a signed
     * Byte) masks to 171, so it gives index 10 'a', then index 11 'b'. An unknown algorithm name
     * gives null.
     */
    fun hashHex(text: String, algorithm: String): String? = runCatching {
        val digest = MessageDigest.getInstance(algorithm)
        val bytes = text.toByteArray(Charset.forName("UTF-8"))
        digest.update(bytes, 0, bytes.size)
        val hash = digest.digest() ?: return@runCatching null
        val hex = StringBuilder(hash.size * 2)
        for (b in hash) {
            hex.append(HEX_DIGITS[(b.toInt() and 0xFF) ushr 4].toInt().toChar())
            hex.append(HEX_DIGITS[b.toInt() and 0x0F].toInt().toChar())
        }
        hex.toString()
    }.getOrNull()

    /**
     * Indexed by a nibble value from 0 to 15 in hashHex; each byte is turned back into its char
     * there.
     */
    val HEX_DIGITS = "0123456789abcdef".toByteArray()

    /**
     * Each byte, negative or not, formats to two lowercase hex digits, so -1 gives "ff"; any
     * failure gives null.
     */
    fun sha256Hex(input: ByteArray?): String? = runCatching {
        val digest = MessageDigest.getInstance("SHA-256").digest(input)
        digest.joinToString(separator = "") { b ->
            "%02x".format(b)
        }
    }.getOrNull()

    fun reportError(t: Throwable?, shouldReport: Boolean) {
        if (t == null) return
        if (cipher == null || !shouldReport) return
        ErrorReporter.logError(t.message ?: "Unknown error", Log.getStackTraceString(t))
    }

    fun intToIpAddress(ipInt: Int): String? {
        // The lowest byte of ipInt becomes the first octet, so 0x0100A8C0 yields 192.168.0.1.
        val bytes = byteArrayOf(
            (ipInt and 0xFF).toByte(),
            ((ipInt shr 8) and 0xFF).toByte(),
            ((ipInt shr 16) and 0xFF).toByte(),
            ((ipInt shr 24) and 0xFF).toByte()
        )
        return try {
            InetAddress.getByAddress(bytes).hostAddress
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty()

    /** isNullOrEmpty under the name ActionInvoker calls; false means the value is there. */
    @OptIn(kotlin.contracts.ExperimentalContracts::class)
    @JvmStatic
    fun isEmptyValue(value: String?): Boolean {
        // The contract lets Kotlin callers treat value as non-null once this has returned false.
        kotlin.contracts.contract { returns(false) implies (value != null) }
        return value == null || value.isEmpty()
    }

    @JvmStatic
    fun isNullOrEmpty(value: JSONArray?): Boolean = value == null || value.length() == 0

    @JvmStatic
    fun isNullOrEmpty(arr: Array<*>?): Boolean = arr == null || arr.isEmpty()

    fun joinWithComma(arr: Array<String?>): String {
        if (arr.isEmpty()) return ""
        // Elements are joined with a bare comma and no spaces, so ["a", "b"] gives "a,b".
        val sb = arr[0]?.let { StringBuilder(it) }
        for (i in 1 until arr.size) {
            sb?.append(',')
            sb?.append(arr[i])
        }
        return sb.toString()
    }

    suspend fun sendRequest(
        providers: s_2,
        url: String,
        headers: JSONObject,
        extras: Map<String, Any?>
    ): Any {
        // Suspends until ResultCallback resumes the continuation with the request's result; extras
        // are added to the request before it is handed to providers, so they travel with it.
        return suspendCancellableCoroutine { cont ->
            val request: Request = JsonRequest(url, headers, ResultCallback(cont, 1))
            request.extras.putAll(extras)
            providers.E(request)
        }
    }

    val JSONArray.toIntArray: IntArray?
        get() = runCatching {
            IntArray(this.length()) { this.getInt(it) }
        }.getOrNull()

    val JSONArray.toStringArray: Array<String>?
        get() = runCatching {
            Array(this.length()) { this.getString(it) }
        }.getOrNull()

    var cipher: c_2? = null
}
