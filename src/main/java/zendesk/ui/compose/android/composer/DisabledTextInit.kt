/*
 * Supplies the disabled preview's starting text: a new holder with six lines, the digits 1 to 6.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.p0_2
import androidx.compose.runtime.u0_2
import androidx.compose.runtime.u_2

import kotlin.jvm.internal.Lambda

internal object DisabledTextInit : Lambda<u0_2<String>>(0), Function0<u0_2<String>> {

    override fun invoke(): u0_2<String> = u_2.E("1\n2\n3\n4\n5\n6", p0_2.e)
}
