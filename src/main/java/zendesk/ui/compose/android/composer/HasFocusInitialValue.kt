/*
 * Supplies the false starting value, built by u_2.E with p0_2.e, for the hasFocus holder in
 * MessageComposerWithTooLongTextWithFocusContent.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.p0_2
import androidx.compose.runtime.u0_2
import androidx.compose.runtime.u_2

internal object HasFocusInitialValue :
    Function0<u0_2<Boolean>> {
    override fun invoke(): u0_2<Boolean> {
        return u_2.E(false, p0_2.e)
    }
}
