package app.loading

/** What a loading indicator shows: its [state]. */
class LoadingRendering(builder: Builder = Builder()) {
    val state: LoadingState = builder.state

    fun toBuilder(): Builder = Builder().also { it.state = state }

    class Builder {
        var state: LoadingState = LoadingState()

        /** Replaces the state by what [update] makes of it. */
        fun t(update: (LoadingState) -> Any?): Builder {
            state = update(state) as LoadingState
            return this
        }
    }
}
