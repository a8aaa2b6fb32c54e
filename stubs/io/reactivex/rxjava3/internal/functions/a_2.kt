// Stands in for RxJava's shrunk Functions constants (b: the empty consumer, c: the missing-onError
// consumer): the real ones.
package io.reactivex.rxjava3.internal.functions

import io.reactivex.rxjava3.functions.Consumer

object a_2 {
    @JvmField val b: Consumer<Any> = Functions.emptyConsumer()
    @JvmField val c: Consumer<Throwable> = Functions.ON_ERROR_MISSING
}
