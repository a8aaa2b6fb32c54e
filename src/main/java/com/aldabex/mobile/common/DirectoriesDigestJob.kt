package com.aldabex.mobile.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.io.File
import java.security.MessageDigest

// Hashes every existing directory among the sorted paths, feeding the results into the digest in order.
suspend fun CoroutineScope.DirectoriesDigestJob(
    paths: Array<String>,
    digest: MessageDigest
) {
    // Sorting fixes the order results enter the digest, so the same set of directories always
    // gives the same hash.
    val directories = paths.toList().sorted().mapNotNull {
        val dir = File(it)
        if (dir.exists() && dir.isDirectory) {
            async { FileHashTask(dir) }
        } else {
            null
        }
    }
    // Awaiting in list order keeps the digest independent of which job finishes first; null
    // results are skipped.
    for (directory in directories) {
        directory.await()?.let { digest.update(it) }
    }
}
