// Stand-in: a context store (y's context manager, name only).
package contexts

class ContextStore private constructor(val context: android.content.Context?) {
    companion object {
        @JvmStatic
        fun getInstance(context: android.content.Context?) = ContextStore(context)
    }
}
