/*
 * Empty callback given to a_2.e by RetryErrorLambda1; invoking it does nothing.
 */
package zendesk.ui.compose.android.common

internal object RetryErrorLambda1Click : Function0<Unit> {
  override fun invoke() {
  }
}
