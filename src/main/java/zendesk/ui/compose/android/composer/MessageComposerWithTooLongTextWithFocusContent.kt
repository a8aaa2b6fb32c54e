/*
 * Builds a composable block that keeps two saved values, the composer text seeded from
 * TextInitialValue and a focus flag seeded from HasFocusInitialValue, and renders them through
 * b_2.b nested inside the content lambdas of material3 o_2.f and i3_2.a. Text edits, send clicks
 * and focus changes reach those two values only through three callbacks that write into them, so
 * b_2.b is handed the state rather than holding it. The send callback logs under the PREVIEW tag
 * and empties the text. Each run ends by handing the value from composer.u() a new instance
 * carrying the computed flags, so the whole block can be invoked again.
 */
package zendesk.ui.compose.android.composer

import android.util.Log

import androidx.compose.foundation.e_2
import androidx.compose.material3.a0_2
import androidx.compose.material3.c0_2
import androidx.compose.material3.i3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.u0_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.k_2

/**
 * $changed holds the caller's flag bits; the restart path at the end passes the already adjusted
 * flags back in here.
 */
internal class MessageComposerWithTooLongTextWithFocusContent(private val `$changed`: Int) :
    (j_2, Int) -> Unit {
    override fun invoke(`$composer`: j_2, `$changed`: Int) {
        // Setting bit 1 before u_2.M means a stored value of 0 still goes in as 1, and 4 goes in
        // as 5.
        val changedFlags: Int = u_2.M(this.`$changed` or 1)
        val composer: n_2 = `$composer` as n_2
        composer.b0(-1566065570)
        // Content is built unless the flags come out as 0 and composer.z() is true, in which case
        // only composer.U() runs.
        if (changedFlags == 0 && composer.z()) {
            composer.U()
        } else {
            // The empty key array and the initializer object go to a_2.b with 6, and the result is
            // cast to the String holder that the callbacks below read and write.
            val text: u0_2<String> =
                androidx.compose.runtime.saveable.a_2.b(arrayOf<Any>(), null, TextInitialValue, composer, 6) as u0_2<String>
            // Focus starts false through HasFocusInitialValue and feeds both the focused icon
            // color and the focus callback.
            val hasFocus: u0_2<Boolean> =
                androidx.compose.runtime.saveable.a_2.b(arrayOf<Any>(), null, HasFocusInitialValue, composer, 6) as u0_2<Boolean>
            // The three nulls and the final 3072, 7 go to o_2.f as given; its fourth argument is
            // the content lambda wrapped by qn.a_2.k under a fixed key.
            androidx.compose.material3.o_2.f(
                null,
                null,
                null,
                qn.a_2.k(
                    composer,
                    -118561486,
                    object : Function2<j_2, Int, Unit> {
                        override fun invoke(`$composer`: j_2, `$changed`: Int) {
                            // Nothing changed and the composer can skip: skip this group
                            if (`$changed` and 0xb == 2) {
                                if ((`$composer` as n_2).z()) {
                                    `$composer`.U()
                                    return
                                }
                            }
                            i3_2.a(
                                null,
                                null, 0L, 0L, 0.0f, 0.0f, null,
                                qn.a_2.k(
                                    `$composer`,
                                    -2082730057,
                                    object : Function2<j_2, Int, Unit> {
                                        override fun invoke(`$composer`: j_2, `$changed`: Int) {
                                            // Masking with 0xb keeps bits 1, 2 and 8: a value of 2
                                            // or 6 gives 2 and takes the composer.z() check, while
                                            // 3 gives 3 and always builds content.
                                            if (`$changed` and 0xb == 2) {
                                                if ((`$composer` as n_2).z()) {
                                                    `$composer`.U()
                                                    return
                                                }
                                            }
                                            // The text is read once here, so b_2.b receives the
                                            // value current at this pass.
                                            val stringValue: String = text.getValue() as String
                                            val composer: n_2 = `$composer` as n_2
                                            // All three cache blocks below use the same key
                                            // 1157296644, and each is closed by its own
                                            // composer.s(false).
                                            composer.a0(1157296644)
                                            val invalid: Boolean = composer.e(text)
                                            var cachedValueChange: Any? = composer.E()
                                            val empty = i_2.a
                                            // A new callback is built only when composer.e(text)
                                            // is true or composer.E() yields the i_2.a marker;
                                            // otherwise the stored one is reused, so b_2.b sees
                                            // the same function object.
                                            if (invalid || cachedValueChange === empty) {
                                                cachedValueChange =
                                                    object : Function1<String, Unit> {
                                                        override fun invoke(it: String) {
                                                            text.setValue(it)
                                                        }
                                                    }
                                                composer.m0(cachedValueChange)
                                            }
                                            composer.s(false)
                                            val onValueChange: Function1<String, Unit> =
                                                cachedValueChange as Function1<String, Unit>
                                            // While focus is false, both icon colors are computed
                                            // from the same false input to b_2.g.
                                            val focusedIconColor: Long =
                                                b_2.g(hasFocus.getValue() as Boolean, composer)
                                            val unfocusedIconColor: Long = b_2.g(false, composer)
                                            val colorScheme = c0_2.a
                                            // Text color and the background color given to e_2.e
                                            // both come from the a0_2 value read under c0_2.a,
                                            // through b() and a() respectively.
                                            val textColor: Long = (composer.k(colorScheme) as a0_2).b()
                                            // This backgroundColor is the fixed r_2.i value, not
                                            // one taken from the color scheme.
                                            val backgroundColor: Long = r_2.i
                                            composer.a0(1157296644)
                                            val invalidText: Boolean = composer.e(text)
                                            var cachedSendClick: Any? = composer.E()
                                            // The send callback is also keyed on text, since it
                                            // clears that same holder to an empty string after
                                            // logging.
                                            if (invalidText || cachedSendClick === empty) {
                                                cachedSendClick = object : Function1<String, Unit> {
                                                    override fun invoke(it: String) {
                                                        Log.d("PREVIEW", "onSendButtonClick")
                                                        text.setValue("")
                                                    }
                                                }
                                                composer.m0(cachedSendClick)
                                            }
                                            composer.s(false)
                                            val onSendButtonClick: Function1<String, Unit> =
                                                cachedSendClick as Function1<String, Unit>
                                            composer.a0(1157296644)
                                            // The focus callback is keyed on hasFocus, the only
                                            // state it writes.
                                            val invalidFocus: Boolean = composer.e(hasFocus)
                                            var cachedFocusChange: Any? = composer.E()
                                            if (invalidFocus || cachedFocusChange === empty) {
                                                cachedFocusChange = object : Function1<Boolean, Unit> {
                                                    override fun invoke(focused: Boolean) {
                                                        hasFocus.setValue(focused)
                                                    }
                                                }
                                                composer.m0(cachedFocusChange)
                                            }
                                            composer.s(false)
                                            // The three true flags, TooLongVisualTransformation
                                            // and the trailing 905997696, 0, 0 are passed as
                                            // given; the modifier is k_2.a passed through e_2.e
                                            // with the scheme's a() color and u_2.a.
                                            b_2.b(
                                                stringValue,
                                                onValueChange,
                                                true,
                                                true,
                                                true,
                                                focusedIconColor,
                                                unfocusedIconColor,
                                                textColor,
                                                backgroundColor,
                                                TooLongVisualTransformation,
                                                onSendButtonClick,
                                                cachedFocusChange as Function1<Boolean, Unit>,
                                                e_2.e(
                                                    k_2.a,
                                                    (composer.k(colorScheme) as a0_2).a(),
                                                    androidx.compose.ui.graphics.u_2.a
                                                ),
                                                composer,
                                                905997696,
                                                0,
                                                0
                                            )
                                        }
                                    }),
                                `$composer`, 12582912, 127
                            )
                        }
                    }),
                composer, 3072, 7
            )
        }
        // Register this block to be re-run when the scope is recomposed
        val scopeUpdateScope: f1_2? = composer.u()
        if (scopeUpdateScope != null) {
            // The stored copy gets changedFlags, so the next run computes u_2.M(changedFlags or 1)
            // from bits that were already adjusted.
            scopeUpdateScope.d = MessageComposerWithTooLongTextWithFocusContent(changedFlags)
        }
    }
}
