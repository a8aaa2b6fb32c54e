/*
 * Hashes the given strings into one lowercase hex SHA-256 string by handing a shared digest to
 * DirectoriesDigestJob inside coroutineScope before reading it; any exception gives null.
 */
package app.storage

import com.aldabex.mobile.common.DirectoriesDigestJob
import kotlinx.coroutines.coroutineScope
import java.security.MessageDigest

object Sha256Digester {
    suspend fun sha256OfStrings(items: Array<String>): String? = runCatching {
        val digest = MessageDigest.getInstance("SHA-256")
        coroutineScope { DirectoriesDigestJob(items, digest) }
        digest.digest().joinToString("") { b ->
            "%02x".format(b)
        }
    }.getOrNull()
}
