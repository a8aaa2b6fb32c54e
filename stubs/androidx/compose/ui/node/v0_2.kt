// Stand-in for Compose's shrunk layout section (DispatchRunnable kind 13): e the layout holder, d
// the dispatcher whose lock it runs under.
package androidx.compose.ui.node

open class v0_2(@JvmField val e: Any?, @JvmField val d: Any?)
