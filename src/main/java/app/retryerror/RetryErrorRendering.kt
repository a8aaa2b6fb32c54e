package app.retryerror

import content.ContentState

/** What a retry-error view shows ([state]: message, retry label, colours) and runs on retry ([a]). */
class RetryErrorRendering(builder: Builder = Builder()) {
    val a: () -> Any? = builder.b
    val state: ContentState = builder.c

    fun toBuilder(): Builder = Builder().also {
        it.b = a
        it.c = state
    }

    class Builder {
        var b: () -> Any? = {}
        var c: ContentState = ContentState()

        /** Replaces the state by what [update] (a DelegateCallback) makes of it. */
        fun q(update: kotlin.jvm.functions.Function1<in ContentState, Any?>): Builder {
            c = update.invoke(c) as ContentState
            return this
        }
    }
}
