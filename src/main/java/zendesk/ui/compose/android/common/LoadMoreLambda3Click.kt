/*
 * Empty callback passed to a_2.c by LoadMoreLambda3; invoking it has no effect.
 */
package zendesk.ui.compose.android.common

internal object LoadMoreLambda3Click : Function0<Unit> {
  override fun invoke() {
  }
}
