/*
 * Supplies the initial focus holder: each invoke returns a new u_2.E holder seeded with false.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.p0_2
import androidx.compose.runtime.u0_2
import androidx.compose.runtime.u_2

import kotlin.jvm.internal.Lambda

internal object AttachmentFalseHasFocusInit : Lambda<u0_2<Boolean>>(0), Function0<u0_2<Boolean>> {

    override fun invoke(): u0_2<Boolean> = u_2.E(false, p0_2.e)
}
