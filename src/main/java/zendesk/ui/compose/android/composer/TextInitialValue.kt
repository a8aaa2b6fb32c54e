/*
 * Supplies the starting composer text, six one-digit lines split by newlines, built through u_2.E
 * with p0_2.e.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.p0_2
import androidx.compose.runtime.u0_2
import androidx.compose.runtime.u_2

internal object TextInitialValue : Function0<u0_2<String>> {
    override fun invoke(): u0_2<String> {
        return u_2.E(
            "1\n2\n3\n4\n5\n6",
            p0_2.e
        )
    }
}
