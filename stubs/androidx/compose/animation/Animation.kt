// Stand-in for Compose animation: AnimatedVisibility shows its content while visible (no animation).
package androidx.compose.animation

import androidx.compose.runtime.currentComposer

/** AnimatedVisibilityScope. */
interface k_2 { companion object : k_2 }

fun AnimatedVisibility(visible: Boolean, content: k_2.() -> Unit) {
    val c = currentComposer
    c.a0(-1)
    if (visible) k_2.content()
    c.s(false)
}
