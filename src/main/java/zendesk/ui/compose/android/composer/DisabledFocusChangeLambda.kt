/*
 * Stores each focus value it receives into the shared Boolean holder, overwriting the previous
 * one.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.u0_2

import kotlin.jvm.internal.Lambda

internal class DisabledFocusChangeLambda(
    private val hasFocusDelegate: u0_2<Boolean>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(hasFocus: Boolean) {
        hasFocusDelegate.value = hasFocus
    }
}
