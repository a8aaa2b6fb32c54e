package zendesk.ui.compose.android.composer

import androidx.compose.animation.k_2
import androidx.compose.runtime.j_2

/**
 * Adapts content that takes no receiver to a slot whose lambda does take one.
 */
internal class SendButtonAnimatedContent(
    private val `$content`: Function2<j_2, Int, Unit>,
    private val `$dirty`: Int
) : Function3<k_2, j_2, Int, Unit> {
    /**
     * The receiver and `$changed` are ignored. Only `$dirty` decides the flags passed on.
     */
    override fun invoke(receiver: k_2, `$composer`: j_2, `$changed`: Int) {
        // Forwards the content's own changed bits from the caller's dirty flags
        `$content`(`$composer`, `$dirty` shr 9 and 0xe)
    }
}
