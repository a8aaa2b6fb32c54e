// Stand-in for Compose UI platform locals (renderer, not rebuilt). No t1_2 here: that name is the app's.
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** ViewConfiguration. */
class c2_2(val longPressTimeoutMillis: Long = 400)

val LocalDensity = CompositionLocal<Density> { Density(currentComposer.context.resources.displayMetrics.density) }
val LocalLayoutDirection = CompositionLocal { LayoutDirection.Ltr }
val LocalViewConfiguration = CompositionLocal { c2_2() }
val LocalView = CompositionLocal<View> { View(currentComposer.context) }

object v0 {
    @JvmField val e = LocalDensity
    @JvmField val k = LocalLayoutDirection
    @JvmField val p = LocalViewConfiguration
}

fun Modifier.testTag(tag: String) = element("testTag", tag)

class InspectorInfo { var name: String? = null; val properties = HashMap<String, Any?>() }

/** Compose's Android view under the shrunk member TaggedWrapper calls (O: screen to local position, here unchanged). */
open class AndroidComposeView {
    fun O(position: Long): Long = position
}
