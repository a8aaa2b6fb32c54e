// Stand-in for Compose UI's layout node (renderer, not rebuilt): records what a composable was given.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier

/** One emitted UI element: its kind, the values it was given, its modifier and child nodes. */
class Node(val kind: String) {
    val props = HashMap<String, Any?>()
    var modifier: Modifier = Modifier
    var children: List<Node> = emptyList()

    operator fun get(name: String): Any? = props[name]

    /** Semantics set through the modifier chain (e.g. contentDescription). */
    val semantics: Map<String, Any?> get() = HashMap<String, Any?>().also { m ->
        modifier.elements().filterIsInstance<Modifier.Semantics>().forEach { it.block(androidx.compose.ui.semantics.s_2(m)) }
    }

    /** This node and every node below it, depth first. */
    fun all(): List<Node> = listOf(this) + children.flatMap { it.all() }

    override fun toString() = "$kind$props" + if (children.isEmpty()) "" else children.toString()
}

/** ComposeUiNode companion: node constructor and property setters. */
object h {
    @JvmField val b: Function0<Node> = { Node("Layout") }
    @JvmField val e: Function2<Node, Any?, Unit> = { n, v -> n.props["density"] = v }
    @JvmField val f: Function2<Node, Any?, Unit> = { n, v -> n.props["measurePolicy"] = v }
    @JvmField val g: Function2<Node, Any?, Unit> = { n, v -> n.props["layoutDirection"] = v }
    @JvmField val h: Function2<Node, Any?, Unit> = { n, v -> n.props["viewConfiguration"] = v }
}
