/*
 * Holds every argument of a SendButton call and repeats that call when invoked with a composer.
 * The stored $changed gets bit 1 set and passes through u_2.M on each call, while $default and the
 * other arguments pass as stored.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.j_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.n_2

internal class SendButtonRestart(
    private val `$onClick`: Function0<Unit>,
    private val `$isVisible`: Boolean,
    private val `$modifier`: n_2,
    private val `$content`: Function2<j_2, Int, Unit>,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<j_2, Int, Unit> {
    override fun invoke(`$composer`: j_2, `$changed`: Int) {
        SendButton(
            `$onClick`,
            `$isVisible`,
            `$modifier`,
            `$content`,
            `$composer`,
            u_2.M(this.`$changed` or 1),
            `$default`
        )
    }
}
