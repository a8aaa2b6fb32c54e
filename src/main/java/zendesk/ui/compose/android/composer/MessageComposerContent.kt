package zendesk.ui.compose.android.composer

import androidx.compose.foundation.layout.d1_2
import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.layout.j1_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.k_2
import androidx.compose.ui.node.h
import androidx.compose.ui.platform.c2_2
import androidx.compose.ui.platform.v0
import androidx.compose.ui.semantics.s_2
import androidx.compose.ui.unit.LayoutDirection


/**
 * A class that encapsulates the content of the MessageComposer UI component.
 * 
 * @param withAttachment Indicates whether the attach files button is shown
 * @param onAttachButtonClicked Callback triggered when the attach files button is clicked
 * @param dirty Internal state tracking for recomposition optimization
 * @param attachButtonSemanticDescription Content description of the attach files button for accessibility
 * @param composerText The current text content in the message input field
 * @param onTextChanged Callback triggered when the input text changes
 * @param onFocusChange Callback triggered when the input field's focus state changes
 * @param dirty1 Internal state tracking for recomposition optimization
 * @param enabled Controls whether the composer is interactive
 * @param hasFocus The current focus state of the input field
 * @param borderColor Color of the composer's border
 * @param textColor Color of the input text
 * @param attachButtonColor Tint color of the attach files button
 * @param onSendButtonClicked Callback triggered when the send button is clicked
 * @param sendButtonSemanticDescription Content description of the send button for accessibility
 * @param sendButtonColor Tint color of the send button
 * @param placeholderSemanticDescription Content description of the placeholder text for accessibility
 */
class MessageComposerContent(
    private val withAttachment: Boolean,
    private val onAttachButtonClicked: () -> Unit,
    private val dirty: Int,
    private val attachButtonSemanticDescription: String,
    private val composerText: String,
    private val onTextChanged: (String) -> Unit,
    private val onFocusChange: (Boolean) -> Unit,
    private val dirty1: Int,
    private val enabled: Boolean,
    private val hasFocus: Boolean,
    private val borderColor: Long,
    private val textColor: Long,
    private val attachButtonColor: Long,
    private val onSendButtonClicked: (String) -> Unit,
    private val sendButtonSemanticDescription: String,
    private val sendButtonColor: Long,
    private val placeholderSemanticDescription: String
) : Function3<e1_2, j_2, Int, Unit> {
    /**
     * Emits a row, then its children in order: the optional attach button, then the text field
     * with send and placeholder slots.
     */
    override fun invoke(containerScope: e1_2, composer: j_2, changed: Int) {
        // The mask here is 81 (0b1010001), compared with 16. The body runs unless both that match
        // holds and z() returns true.
        if ((changed and 81) != 16 || !(composer as n_2).z()) {
            val unused = o_2.a
            val verticalAlignment = androidx.compose.ui.a_2.k
            val baseModifier = k_2.a
            // The row modifier takes its value from the view-size dimension resource, read again
            // on every run of the body.
            val rowModifier = j1_2.d(
                baseModifier,
                0.0F,
                um.a_2.V(composer, com.teltalio.halara.R.dimen.zuic_message_composer_view_size),
                1
            )

            // Emits the row node that holds the attach button and the text field
            val composerImpl = composer as n_2
            composerImpl.a0(693286680)
            val measurePolicy = d1_2.a(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composer)
            composerImpl.a0(-1323940314)
            val density = composerImpl.k(v0.e) as u0.b_2
            val layoutDirection = composerImpl.k(v0.k) as LayoutDirection
            val viewConfiguration = composerImpl.k(v0.p) as c2_2
            val nodeFactory = h.b
            val materializer = androidx.compose.ui.layout.o_2.l(rowModifier)
            // Row emission requires the composer's a field to be a d_2. For any other type,
            // u_2.C() is called and a NullPointerException is thrown.
            if (composerImpl.a !is d_2) {
                u_2.C()
                throw NullPointerException()
            }
            composerImpl.d0()
            // The row node comes from nodeFactory only when L is true. Otherwise o0() is called
            // instead.
            if (composerImpl.L) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            composerImpl.x = false
            // Each value is written to the node under its own h key before the materializer and
            // the children below run.
            u_2.J(composer, measurePolicy, h.f)
            u_2.J(composer, density, h.e)
            u_2.J(composer, layoutDirection, h.g)
            u_2.J(composer, viewConfiguration, h.h)
            materializer.invoke(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.h(composerImpl, composer, "composer", composer),
                composer,
                0
            )
            composerImpl.a0(2058660585)
            composerImpl.a0(70724039)
            val empty = i_2.a

            // The attach handler and semantics are remembered only inside this branch, so they
            // exist only while withAttachment is true.
            if (withAttachment) {
                composerImpl.a0(1157296644)
                val attachHandlerInvalid = composerImpl.e(onAttachButtonClicked)
                var attachmentHandler = composerImpl.E()
                // Rebuilt when the callback changes or the slot holds the empty marker. Otherwise
                // the stored handler is reused.
                if (attachHandlerInvalid || attachmentHandler === empty) {
                    attachmentHandler = AttachButtonHandler(onAttachButtonClicked)
                    composerImpl.m0(attachmentHandler)
                }
                composerImpl.s(false)

                composerImpl.a0(1157296644)
                val attachSemanticsInvalid = composerImpl.e(attachButtonSemanticDescription)
                var semanticModifier = composerImpl.E()
                // Only the description decides whether the semantics lambda is rebuilt. The color
                // and dirty flags go to AttachButtonContent instead.
                if (attachSemanticsInvalid || semanticModifier === empty) {
                    semanticModifier = AttachButtonSemantics(attachButtonSemanticDescription)
                    composerImpl.m0(semanticModifier)
                }
                composerImpl.s(false)

                b_2.c(
                    attachmentHandler as () -> Unit,
                    androidx.compose.ui.semantics.i_2.g(baseModifier, true, semanticModifier as (s_2) -> Unit),
                    qn.a_2.k(
                        composer,
                        1117830985,
                        AttachButtonContent(
                            attachButtonSemanticDescription,
                            attachButtonColor,
                            dirty
                        )
                    ),
                    composer,
                    384,
                    0
                )
            }
            // This sits outside the if so the group opened with 70724039 is closed whether or not
            // the attach button was emitted.
            composerImpl.s(false)

            composerImpl.a0(1157296644)
            val textHandlerInvalid = composerImpl.e(onTextChanged)
            var textChangeHandler = composerImpl.E()
            // A new wrapper is stored only for a new callback, so the text field receives a stable
            // instance across recompositions.
            if (textHandlerInvalid || textChangeHandler === empty) {
                textChangeHandler = TextChangeHandler(onTextChanged)
                composerImpl.m0(textChangeHandler)
            }
            composerImpl.s(false)

            composerImpl.a0(1157296644)
            val focusHandlerInvalid = composerImpl.e(onFocusChange)
            var focusChangeHandler = composerImpl.E()
            // Same rule as the text handler: replaced only when onFocusChange changes or the slot
            // is empty.
            if (focusHandlerInvalid || focusChangeHandler === empty) {
                focusChangeHandler = FocusChangeHandler(onFocusChange)
                composerImpl.m0(focusChangeHandler)
            }
            composerImpl.s(false)

            // SendButtonContent receives composerText itself so its click handler can be rebuilt
            // whenever the text changes.
            val sendButtonContent = qn.a_2.k(
                composer,
                -425209851,
                SendButtonContent(
                    onSendButtonClicked,
                    composerText,
                    dirty1,
                    dirty,
                    enabled,
                    sendButtonSemanticDescription,
                    sendButtonColor
                )
            )

            val placeholderContent = qn.a_2.k(
                composer,
                1585308488,
                PlaceholderText(placeholderSemanticDescription)
            )

            // Worked example: dirty = 0x0380 gives shiftedDirty = 0x1C00. Only the 0x1c00 term
            // survives, so the flags are 0x30d80000 or 0x1C00 = 0x30D81C00. The 0x30d80000 bits
            // are always set.
            val shiftedDirty = dirty shl 3
            b_2.e(
                composerText,
                textChangeHandler as (String) -> Unit,
                focusChangeHandler as (Boolean) -> Unit,
                enabled,
                hasFocus,
                borderColor,
                sendButtonContent,
                baseModifier,
                textColor,
                placeholderContent,
                composer,
                (dirty and 0xe) or 0x30d80000 or (shiftedDirty and 0x1c00) or (shiftedDirty and 0xe000) or
                    ((dirty shr 6) and 0x70000) or (0xe000000 and dirty),
                0
            )
            androidx.privacysandbox.ads.adservices.java.internal.a_2.A(composerImpl, false, true, false, false)
        } else {
            (composer as n_2).U()
        }
    }
}
