/*
 * Makes the same a_2.e call as RetryErrorLambda1, but both texts are long fixed literals with no
 * resource lookup, and RetryErrorLambda3Click is the callback. U() runs instead when the skip test
 * holds.
 */
package zendesk.ui.compose.android.common

import androidx.compose.material3.a0_2
import androidx.compose.material3.c0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

@Suppress("ComplexMethod", "LabeledExpression")
internal object RetryErrorLambda3 : Function2<j_2, Int, Unit> {
  override fun invoke(composer: j_2, changed: Int) {
    // Skip only when the inputs are unchanged and the composer allows skipping
    if ((changed and 11) != 2 || !(composer as n_2).z()) {
      // The three colour arguments below are each this same lookup cast to a0_2; a value of
      // another type makes the cast throw.
      val localColors = c0_2.a
      val composerImpl = composer as n_2
      a_2.e(
        "Messages failed to loadlong long long long long long long long long long long long long long long long longlong long long long long",
        "Tap to retry long long long long long long long long long long long long long long",
        (composerImpl.k(localColors) as a0_2).b(),
        (composerImpl.k(localColors) as a0_2).b(),
        (composerImpl.k(localColors) as a0_2).b(),
        RetryErrorLambda3Click,
        null,
        composer,
        196662,
        64,
      )
    } else {
      (composer as n_2).U()
    }
  }
}
