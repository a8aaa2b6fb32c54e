/*
 * Builds the composer entry for the attachment-off case from two shared holders, one for text and
 * one for focus. It reads both current values, obtains three callbacks built around the holders,
 * and hands everything to b_2.b with true as the third argument and false as the fifth.
 * AttachmentFalseScaffoldLambda creates it and passes through the holders it got from
 * AttachmentFalseRecomposeLambda, so all three share one text holder and one focus holder.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.foundation.e_2
import androidx.compose.material3.a0_2
import androidx.compose.material3.c0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.u0_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.k_2

import kotlin.jvm.internal.Lambda

/**
 * Composer content with the attachment option enabled and the input enabled.
 */
internal class AttachmentFalseComposerLambda(
    private val textDelegate: u0_2<String>,
    private val hasFocusDelegate: u0_2<Boolean>
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {

    override fun invoke(curComposer: j_2, curChanged: Int) {
        // This branch runs only when curChanged masked with 11 equals 2 and z() returns true; for
        // example curChanged 2 gives 2 and 11 = 2 and can take it, while 3 gives 3 and always goes
        // to the else branch.
        if ((curChanged and 11) == 2 && (curComposer as n_2).z()) {
            curComposer.U()
        } else {
            val composer = curComposer as n_2
            // The text is read once here and passed on as a plain String, while the callbacks
            // below keep the holder itself, so they write to the same state this value came from.
            val text = textDelegate.value

            // Each callback is cached in the composition and rebuilt only when its state object changes
            composer.a0(1157296644)
            val textChanged = composer.e(textDelegate)
            var onTextChange = composer.E()
            val empty = i_2.a
            // The handler is rebuilt when e reports true or when E returns the very object held in
            // i_2.a; either way m0 receives the new one before the matching s(false).
            if (textChanged || onTextChange === empty) {
                onTextChange = AttachmentFalseTextChangeHandler(textDelegate)
                composer.m0(onTextChange)
            }
            composer.s(false)

            val hasFocus = hasFocusDelegate.value
            // b_2.g is called twice, once with the live focus flag and once with a fixed false, so
            // only focusColor follows the focus holder.
            val focusColor = b_2.g(hasFocusDelegate.value, composer)
            val unfocusedColor = b_2.g(false, composer)
            val colorsLocal = c0_2.a
            val inputColor = (composer.k(colorsLocal) as a0_2).b()
            val fillColor = r_2.i
            val footer = AttachmentFalseComposerLambda2

            composer.a0(1157296644)
            val sendChanged = composer.e(textDelegate)
            var onSendButtonClick = composer.E()
            // The send callback is keyed on the same textDelegate as the text callback, so a new
            // text holder replaces both together.
            if (sendChanged || onSendButtonClick === empty) {
                onSendButtonClick = AttachmentFalseSendClickHandler(textDelegate)
                composer.m0(onSendButtonClick)
            }
            composer.s(false)

            composer.a0(1157296644)
            val focusChanged = composer.e(hasFocusDelegate)
            var onHasFocusChange = composer.E()
            // The focus callback is keyed on hasFocusDelegate alone, so a new text holder leaves
            // it in place.
            if (focusChanged || onHasFocusChange === empty) {
                onHasFocusChange = AttachmentFalseFocusChangeHandler(hasFocusDelegate)
                composer.m0(onHasFocusChange)
            }
            composer.s(false)

            // Apart from footer and the handler classes, the third and fifth arguments are the
            // only values that differ from DisabledComposerLambda, which passes them the other way
            // round.
            @Suppress("UNCHECKED_CAST")
            b_2.b(
                text,
                onTextChange as (String) -> Unit,
                true,
                hasFocus,
                false,
                focusColor,
                unfocusedColor,
                inputColor,
                fillColor,
                footer,
                onSendButtonClick as (String) -> Unit,
                onHasFocusChange as (Boolean) -> Unit,
                e_2.e(k_2.a, (composer.k(colorsLocal) as a0_2).a(), u_2.a),
                composer,
                905994624, 0, 0
            )
        }
    }
}
