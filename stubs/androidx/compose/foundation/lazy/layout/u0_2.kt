// Stand-in for the shrunk scroll state MessagingView shares with its list listeners (classic
// messaging, mis-mapped to this name): a the last visible position, b the item count last seen,
// c the list, d its layout manager, e its adapter.
package androidx.compose.foundation.lazy.layout

import androidx.recyclerview.widget.RecyclerView

class u0_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    /** Scrolls the list to its last item when the user was at the end before (a >= b - 1). */
    fun keepAtEnd() {
        val adapter = e as RecyclerView.Adapter<*>
        if (a >= b - 1 && adapter.itemCount > 0) (c as RecyclerView).scrollToPosition(adapter.itemCount - 1)
        b = adapter.itemCount
    }
}
