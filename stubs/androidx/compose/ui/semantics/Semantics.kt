// Stand-in for Compose UI semantics (renderer, not rebuilt): properties land in a plain map.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.with

/** SemanticsPropertyReceiver. */
class s_2(val properties: MutableMap<String, Any?>)
typealias SemanticsPropertyReceiver = s_2

var s_2.contentDescription: String
    get() = properties["contentDescription"] as String
    set(value) { properties["contentDescription"] = value }

object q_2 { @JvmStatic fun c(receiver: s_2, description: String) { receiver.contentDescription = description } }
object i_2 {
    @JvmStatic fun g(modifier: Modifier, mergeDescendants: Boolean, properties: (s_2) -> Unit): Modifier =
        modifier.with(Modifier.Semantics(mergeDescendants, properties))
}
fun Modifier.semantics(mergeDescendants: Boolean = false, properties: s_2.() -> Unit) = i_2.g(this, mergeDescendants, properties)
