/*
 * When invoked with an error, calls removeListener(null) on the stored sink.
 */
package com.aldabex.mobile.common

import app.storage.ObservableValue
import app.storage.ResultCallback

class ErrorCallback(private val sink: ObservableValue,
                    private val handler: ResultCallback) {
    fun invoke(e: Throwable) {
        sink.removeListener(null)
    }
}
