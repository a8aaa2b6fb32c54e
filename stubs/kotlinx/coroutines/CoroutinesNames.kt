// Stands in for a shrunk name of kotlinx-coroutines: CoroutineScope.
package kotlinx.coroutines


/** The builder statics under their shrunk name: `x` is launch with its defaults. */
object e0_2 {
    @JvmStatic
    fun x(
        scope: CoroutineScope,
        context: kotlin.coroutines.CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

