/*
 * Unregisters the stored consumer from the stored observable value when invoked.
 */
package com.aldabex.mobile.common

import app.storage.ObservableValue
import app.observers.Consumer

internal class CancelAction(private val target: ObservableValue,
                            private val argument: Consumer) {
    fun invoke() {
        target.removeListener(argument)
    }
}
