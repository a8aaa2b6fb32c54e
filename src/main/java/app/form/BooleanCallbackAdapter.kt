/*
 * Wraps a Boolean callback so its result is discarded and Unit returned.
 */
package app.form

internal class BooleanCallbackAdapter<out T : Any>(private val callback: (Boolean) -> T) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(p1)
    }
}
