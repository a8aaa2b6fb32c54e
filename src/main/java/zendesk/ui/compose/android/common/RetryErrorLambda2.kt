/*
 * Passes d_2.a and the composer to i3_2.a, with all other arguments null or zero.
 */
package zendesk.ui.compose.android.common

import androidx.compose.material3.i3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

internal object RetryErrorLambda2 : Function2<j_2, Int, Unit> {
  override fun invoke(
    composer: j_2,
    changed: Int,
  ) {
    // The condition is split across lines but evaluates like the others: z() runs only when
    // changed and 11 equals 2, and a true result leads to U().
    if ((changed and 11) != 2 ||
      !(composer as n_2).z()
    ) {
      i3_2.a(
        null,
        null,
        0L,
        0L,
        0.0f,
        0.0f,
        null,
        d_2.a,
        composer,
        12582912,
        127,
      )
    } else {
      (composer as n_2).U()
    }
  }
}
