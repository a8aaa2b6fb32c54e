/*
 * Handles send for the landscape variant: it ignores the passed string, logs under tag PREVIEW,
 * then sets the text holder to "".
 */
package zendesk.ui.compose.android.composer

import android.util.Log

import androidx.compose.runtime.u0_2

import kotlin.jvm.internal.Lambda

internal class LandscapeSendClickLambda(
    private val textDelegate: u0_2<String>
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(it: String) {
        Log.d("PREVIEW", "onSendButtonClick")
        textDelegate.value = ""
    }
}
