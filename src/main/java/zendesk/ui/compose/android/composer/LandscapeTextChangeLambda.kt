/*
 * Writes every new text it receives straight into the String holder, replacing the old text.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.u0_2

import kotlin.jvm.internal.Lambda

internal class LandscapeTextChangeLambda(
    private val textDelegate: u0_2<String>
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(it: String) {
        textDelegate.value = it
    }
}
