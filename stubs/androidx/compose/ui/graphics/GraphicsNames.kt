// Stand-in for Compose graphics' shrunk precondition helper (TaggedWrapper's inset): it throws the
// given message.
package androidx.compose.ui.graphics

object d0_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
