package com.google.firebase.messaging

import app.callbacks.RequestResult
import app.network.JsonRequest
import app.network.Request
import request.QueryRequest
import java.io.Closeable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The SDK's network helper under its shrunk name: E(request) sends a request on its own thread and
 * hands the answer to the request's listener; p closes what a fetch left open. MediaUtils also
 * builds it as a subtitle parser (kind 17, or with a format's initialization data).
 */
class s_2(val kind: Int = 0) : subtitle.SubtitleParser {
    constructor(initializationData: List<ByteArray>) : this(0)

    var d: Any? = null

    fun E(request: Request) {
        executor.execute {
            val result = try {
                val connection = URL(request.url).openConnection() as HttpURLConnection
                for ((key, value) in request.extras) connection.setRequestProperty(key, value.toString())
                if (request is JsonRequest) {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(request.body.toString().toByteArray()) }
                }
                val status = connection.responseCode
                val stream = if (status < 400) connection.inputStream else connection.errorStream
                RequestResult(status, stream?.bufferedReader()?.use { it.readText() })
            } catch (e: Exception) {
                RequestResult(-1, e.message)
            }
            ((request as? JsonRequest)?.listener ?: (request as? QueryRequest)?.listener)?.onResult(result, request)
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()

        @JvmStatic
        fun p(resource: Any?) {
            try {
                (resource as? Closeable)?.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
