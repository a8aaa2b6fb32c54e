/*
 * Sets up the attachment-off preview: it creates the text and focus holders from
 * AttachmentFalseTextInit and AttachmentFalseHasFocusInit and passes them, wrapped in
 * AttachmentFalseScaffoldLambda, to o_2.f. Then it stores a fresh copy of itself, carrying the
 * updated flags, in the object that u() returns.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.u0_2
import androidx.compose.runtime.u_2

import kotlin.jvm.internal.Lambda

internal class AttachmentFalseRecomposeLambda(
    private val changed: Int
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {

    override fun invoke(curComposer: j_2, curChanged: Int) {
        // changed is always ORed with 1 before u_2.M, so changed 0 goes in as 1 and changed 4 as
        // 5.
        val updatedChanged = u_2.M(changed or 1)
        val composer = curComposer as n_2
        composer.b0(1905202929)
        if (updatedChanged == 0 && composer.z()) {
            composer.U()
        } else {
            // Both holders are requested with an empty key array and a null second argument, so
            // only the init objects decide their first values.
            @Suppress("UNCHECKED_CAST")
            val text = androidx.compose.runtime.saveable.a_2.b(emptyArray<Any>(), null, AttachmentFalseTextInit, composer, 6) as u0_2<String>
            @Suppress("UNCHECKED_CAST")
            val hasFocus = androidx.compose.runtime.saveable.a_2.b(emptyArray<Any>(), null, AttachmentFalseHasFocusInit, composer, 6) as u0_2<Boolean>
            androidx.compose.material3.o_2.f(null, null, null, qn.a_2.k(composer, -1552748643, AttachmentFalseScaffoldLambda(text, hasFocus)), composer, 3072, 7)
        }
        // u() may return null; only when it does not is the new instance stored in field d.
        val lastScope = composer.u()
        if (lastScope != null) {
            val block = AttachmentFalseRecomposeLambda(updatedChanged)
            lastScope.d = block
        }
    }
}
