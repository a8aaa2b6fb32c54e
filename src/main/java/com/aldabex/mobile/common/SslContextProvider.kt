/*
 * Builds a TLS SSLContext with default key managers, trust managers and randomness, wrapped in a
 * holder, and any failure is reported and yields null.
 */
package com.aldabex.mobile.common

import app.storage.AppUtils
import network.SslContextHolder
import javax.net.ssl.SSLContext

internal object SslContextProvider {
    fun invoke(): SslContextHolder? {
        return try {
            val sslCtx = SSLContext.getInstance("TLS")
            sslCtx.init(null, null, null)
            SslContextHolder(sslCtx)
        } catch (ex: Throwable) {
            AppUtils.reportError(ex, true)
            null
        }
    }
}
