package zendesk.ui.compose.android.composer

import androidx.compose.runtime.j_2

/**
 * A class that defines the content of the attach files button composable.
 *
 * @param attachButtonSemanticDescription Description of the attachment button for accessibility.
 * @param attachButtonColor Color applied to the attachment button.
 * @param dirty Internal state tracking for efficient recompositions.
 */
class AttachButtonContent(
    private val attachButtonSemanticDescription: String,
    private val attachButtonColor: Long,
    private val dirty: Int
) : Function2<j_2, Int, Unit> {
    /**
     * The changed argument is not forwarded. render receives only the values captured at
     * construction, so a rebuilt instance with equal values renders the same.
     */
    override fun invoke(composer: j_2, changed: Int) {
        AttachButtonContentImpl.render(
            composer,
            attachButtonSemanticDescription,
            attachButtonColor,
            dirty
        )
    }
}
