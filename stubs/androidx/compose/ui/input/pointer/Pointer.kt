// Stand-in for Compose UI pointer input (renderer, not rebuilt): gesture detectors register their
// handlers, and tap/longPress call them as a user's touch would.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.with
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

class PointerInputScope {
    var onTap: ((Offset) -> Unit)? = null
    var onLongPress: ((Offset) -> Unit)? = null
}
class PointerInput(val key: Any?, val block: suspend PointerInputScope.() -> Unit) {
    /** Runs the gesture block and returns the handlers it set up. */
    fun start(): PointerInputScope = PointerInputScope().also { s -> block.startCoroutine(s, Continuation(EmptyCoroutineContext) {}) }
    fun tap(at: Offset) = start().onTap?.invoke(at)
    fun longPress(at: Offset) = start().onLongPress?.invoke(at)
}
fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit) = with(PointerInput(key1, block))
fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit) = with(PointerInput(listOf(key1, key2), block))
