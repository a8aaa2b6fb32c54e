/*
 * Wraps a stored onClick function so that invoking this object calls it once.
 */
package zendesk.ui.compose.android.composer

internal class SendButtonClick (private val `$onClick`: Function0<Unit>) : () -> Unit {
      override fun invoke() {
        `$onClick`()
      }
    }
