/*
 * Runs the recursive directory hash on the IO dispatcher, returning null on failure.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun FileHashTask(file: File): ByteArray? {
    return withContext(Dispatchers.IO) {
        DirectoryDigester(file)
    }
}
