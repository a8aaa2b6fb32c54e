/*
 * Composes one a_2.e call with the literal "Messages failed to load" as its first text, the
 * tap-to-retry string resource as its second, three colour values and the empty
 * RetryErrorLambda1Click callback. The skip test can replace all of this with U().
 */
package zendesk.ui.compose.android.common

import androidx.compose.material3.a0_2
import androidx.compose.material3.c0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

@Suppress("ComplexMethod", "LabeledExpression")
internal object RetryErrorLambda1 : Function2<j_2, Int, Unit> {
  override fun invoke(composer: j_2, changed: Int) {
    // Skip only when the inputs are unchanged and the composer allows skipping
    if ((changed and 11) != 2 || !(composer as n_2).z()) {
      // Only the label comes from a resource lookup, through wb.a_2.F with the composer; the
      // message beside it stays a fixed literal.
      val tapToRetryLabel = wb.a_2.F(composer, com.teltalio.halara.R.string.zuia_guide_article_view_tap_to_retry_label)
      val localColors = c0_2.a
      val composerImpl = composer as n_2
      a_2.e(
        "Messages failed to load",
        tapToRetryLabel,
        (composerImpl.k(localColors) as a0_2).b(),
        (composerImpl.k(localColors) as a0_2).b(),
        (composerImpl.k(localColors) as a0_2).b(),
        RetryErrorLambda1Click,
        null,
        composer,
        196614,
        64,
      )
    } else {
      (composer as n_2).U()
    }
  }
}
