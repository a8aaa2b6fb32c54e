package zendesk.ui.compose.android

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Node
import org.robolectric.RuntimeEnvironment

/** Composes content with the stand-in composer. */
fun compose(content: (j_2) -> Unit) = n_2(RuntimeEnvironment.getApplication()).apply { setContent { c, _ -> content(c) } }

fun n_2.all(): List<Node> = nodes().flatMap { it.all() }
fun n_2.texts(): List<Any?> = all().filter { it.kind == "Text" }.map { it["text"] }
fun n_2.withText(text: String): Node = all().first { it.kind == "Text" && it["text"] == text }

/** The enabled flag and callback of a node's clickable modifier, if it has one. */
fun Node.clickable(): Modifier.Element? = modifier.elements().filterIsInstance<Modifier.Element>().firstOrNull { it.name == "clickable" }

/** Taps the node as a user would: its innermost clickable node (itself or an ancestor) reacts, and only when enabled. */
@Suppress("UNCHECKED_CAST")
fun n_2.tap(node: Node) {
    val target = all().filter { it.all().contains(node) && (it.clickable() != null || it["onClick"] != null) }.last()
    val click = target.clickable()
    if (click != null) { if (click.values[0] == true) (click.values[1] as () -> Unit)() }
    else if (target["enabled"] != false) (target["onClick"] as () -> Unit)()
}
