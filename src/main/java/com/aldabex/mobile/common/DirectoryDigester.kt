/*
 * Hashes a directory tree with SHA-256: readable files stream into one digest in sorted order,
 * while each subdirectory is hashed concurrently through FileHashTask and appended afterwards.
 */
package com.aldabex.mobile.common

import app.storage.FileNameComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import java.io.BufferedInputStream
import java.io.File
import java.security.MessageDigest

// SHA-256 over the sorted directory tree's readable files and sub-directory hashes; null on any failure.
suspend fun CoroutineScope.DirectoryDigester(
    directory: File,
): ByteArray? {
    return try {
        val digest = MessageDigest.getInstance("SHA-256")
        val buffer = ByteArray(8192)
        // Sorting fixes the feed order, since listFiles promises none; a directory that cannot be
        // listed returns null.
        val children = directory.listFiles()?.sortedWith(FileNameComparator()) ?: return null
        val childAwaits = children.mapNotNull { child ->
            if (child.isDirectory) {
                async {
                    FileHashTask(child)
                }
            } else if (child.canRead()) {
                // Bytes of all files run together with no separators, so only the content and its
                // order affect the hash.
                BufferedInputStream(child.inputStream(), buffer.size).use { input ->
                    var n: Int
                    while (-1 != input.read(buffer).also { n = it }) {
                        digest.update(buffer, 0, n)
                    }
                }
                null
            } else {
                null
            }
        }
        // Awaiting in list order puts subdirectory hashes after all file bytes; a null child hash
        // is skipped.
        for (childAwait in childAwaits) {
            childAwait.await()?.let { digest.update(it) }
        }
        digest.digest()
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        null
    }
}
