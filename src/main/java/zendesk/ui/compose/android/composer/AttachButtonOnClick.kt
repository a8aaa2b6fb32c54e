/*
 * Wraps a click handler so each invoke calls it once.
 */
package zendesk.ui.compose.android.composer

private class AttachButtonOnClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
