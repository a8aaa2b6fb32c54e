/*
 * Bridges an observable value into a producer channel, where a listener forwards each non-null
 * value into the channel and stays registered until the channel closes.
 */
package com.aldabex.mobile.common

import app.storage.ObservableValue
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import app.observers.Consumer

internal class ChannelSendLoop(private val owner: ObservableValue) {

    companion object {
        fun offerIfNotNull(channel: SendChannel<Any?>, element: Any?) {
            if (element != null) {
                // trySend never suspends, which a plain listener callback cannot do, so a full or
                // closed channel drops the value.
                channel.trySend(element)
            }
        }
    }

    suspend fun invoke(channel: ProducerScope<Any?>) {
        val listener = Consumer { value -> offerIfNotNull(channel, value) }
        owner.addListener(listener)
        // Suspends until close or cancellation, then detaches the listener.
        channel.awaitClose {
            owner.removeListener(listener)
        }
    }
}
