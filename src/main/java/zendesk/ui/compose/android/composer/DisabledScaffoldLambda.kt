/*
 * Wraps the disabled-case holders in a DisabledComposerLambda and passes it as the eighth argument
 * to i3_2.a, with fixed defaults everywhere else.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.material3.i3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.u0_2

import kotlin.jvm.internal.Lambda

internal class DisabledScaffoldLambda(
    private val textDelegate: u0_2<String>,
    private val hasFocusDelegate: u0_2<Boolean>
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {

    override fun invoke(curComposer: j_2, curChanged: Int) {
        // Only a masked value of exactly 2 with z() true skips the i3_2.a call; any other
        // curChanged rebuilds.
        if ((curChanged and 11) == 2 && (curComposer as n_2).z()) {
            curComposer.U()
        } else {
            i3_2.a(
                null,
                null,
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                qn.a_2.k(curComposer, 1133585048, DisabledComposerLambda(textDelegate, hasFocusDelegate)),
                curComposer,
                12582912,
                127
            )
        }
    }
}
