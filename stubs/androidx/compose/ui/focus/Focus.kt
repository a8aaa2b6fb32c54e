// Stand-in for Compose UI focus.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

class FocusState(val hasFocus: Boolean) { val isFocused get() = hasFocus }
fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit) = element("onFocusChanged", onFocusChanged)
