// Stand-in for Compose UI's Modifier and Alignment (renderer, not rebuilt): a modifier is a plain
// list of the elements it was given, read back by the stand-in's node tree.
package androidx.compose.ui

import androidx.compose.ui.semantics.s_2

/** Modifier under its shrunk name (Java callers). */
interface r_2

interface Modifier : r_2 {
    /** Elements in order. */
    fun elements(): List<Any> = emptyList()
    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else if (this === Modifier) other else Chain(elements() + other.elements())

    class Chain(private val items: List<Any>) : Modifier { override fun elements() = items }
    /** One element: a name and the values it was given. */
    data class Element(val name: String, val values: List<Any?>)
    class Semantics(val merge: Boolean, val block: (s_2) -> Unit)

    companion object : Modifier
}
typealias n_2 = Modifier

fun Modifier.with(element: Any): Modifier = this then Modifier.Chain(listOf(element))
fun Modifier.element(name: String, vararg values: Any?): Modifier = with(Modifier.Element(name, values.toList()))

/** Modifier companion. */
object k_2 { @JvmField val a: Modifier = Modifier }

interface Alignment {
    interface Vertical : Alignment
    interface Horizontal : Alignment
    private class Named(val name: String) : Vertical, Horizontal { override fun toString() = name }
    companion object {
        val Top: Vertical = Named("Top")
        val CenterVertically: Vertical = Named("CenterVertically")
        val Bottom: Vertical = Named("Bottom")
        val Start: Horizontal = Named("Start")
        val End: Horizontal = Named("End")
        val CenterHorizontally: Horizontal = Named("CenterHorizontally")
        val CenterStart: Alignment = Named("CenterStart")
        val Center: Alignment = Named("Center")
    }
}
/** Alignment constants. */
object a_2 { @JvmField val k: Alignment.Vertical = Alignment.CenterVertically }
