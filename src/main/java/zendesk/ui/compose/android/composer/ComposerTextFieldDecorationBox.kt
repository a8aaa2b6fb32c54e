/*
 * Lays out the composer text field as a full-width row: a weighted, padded box holding the
 * placeholder and the editable text, then the sending icon. The captured text and focus decide
 * which of the two appear, and the inner text field is supplied on each invoke.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.teltalio.halara.R

import kotlin.text.isEmpty

internal class ComposerTextFieldDecorationBox(
    private val sendingIcon: @Composable () -> Unit,
    private val dirty: Int,
    private val text: String,
    private val placeholder: @Composable () -> Unit,
    private val hasFocus: Boolean,
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the box all the width the icon leaves, and Top alignment overrides
            // the row's vertical centering for this box.
            Box(
                Modifier
                    .weight(1f)
                    .padding(
                        start = dimensionResource(R.dimen.zuic_message_composer_text_padding_start),
                        top = dimensionResource(R.dimen.zuic_message_composer_text_padding_vertical),
                        end = dimensionResource(R.dimen.zuic_message_composer_text_padding_end),
                        bottom = dimensionResource(R.dimen.zuic_message_composer_text_padding_vertical),
                    )
                    .align(Alignment.Top)
            ) {
                // Empty text with focus draws the placeholder and the inner field stacked in the
                // box; text of only spaces without focus draws neither.
                if (text.isEmpty()) {
                    placeholder()
                }
                // The inner text field is hidden for blank text unless the field has focus.
                if (!text.isBlank() || hasFocus) {
                    innerTextField()
                }
            }
            sendingIcon()
        }
    }
}
