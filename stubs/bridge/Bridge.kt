// Stand-in for a WebView prompt bridge and its result (DelegateCallback kind 2, names only).
package bridge

class BridgeResult(@JvmField val failed: Boolean, @JvmField val error: Throwable?, @JvmField val value: Any?)

class PromptBridge(@JvmField val controller: Controller) {
    fun interface ErrorHandler {
        fun report(error: Throwable)
    }

    class Controller(@JvmField val errorHandler: ErrorHandler)
}
