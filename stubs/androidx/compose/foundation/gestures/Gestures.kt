// Stand-in for Compose foundation tap detection: registers the handlers on the scope.
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectTapGestures(onDoubleTap: ((Offset) -> Unit)? = null, onLongPress: ((Offset) -> Unit)? = null,
                                                onTap: ((Offset) -> Unit)? = null) {
    this.onLongPress = onLongPress
    this.onTap = onTap
}
