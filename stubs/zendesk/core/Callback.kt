// Stand-in for the classic core SDK's callback (zendesk.core, not served): deliver hands it a result.
package zendesk.core

abstract class Callback<T> {
    abstract fun onSuccess(result: T)

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun deliver(callback: Callback<*>, data: Any?) = (callback as Callback<Any?>).onSuccess(data)
    }
}
