/*
 * Supplies the initial text holder: each invoke returns a new u_2.E holder with the empty string.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.p0_2
import androidx.compose.runtime.u0_2
import androidx.compose.runtime.u_2

import kotlin.jvm.internal.Lambda

internal object AttachmentFalseTextInit : Lambda<u0_2<String>>(0), Function0<u0_2<String>> {

    override fun invoke(): u0_2<String> = u_2.E("", p0_2.e)
}
