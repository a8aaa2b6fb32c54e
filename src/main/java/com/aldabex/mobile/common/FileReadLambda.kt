/*
 * Reads the whole file as UTF-8 text on the IO dispatcher, returning null when the file does not
 * exist.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class FileReadLambda(private val file: File) {
    suspend fun invoke(): Any? {
        return withContext(Dispatchers.IO) {
            File(file.path).takeIf(File::exists)?.readText()
        }
    }
}
