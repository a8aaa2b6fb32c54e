/*
 * Produces functions that copy fields from a SavedState onto an existing banner rendering or
 * banner state.
 */
package app.connection

import zendesk.ui.android.common.connectionbanner.ConnectionBannerView.SavedState

internal class ConnectionBannerStateMapper {

  /**
   * The returned function rebuilds through toBuilder, takes visibility from savedState.c and sends
   * the current state through mapSavedStateToState, so connectionState is the only state field it
   * changes.
   */
  fun mapSavedStateToRendering(
    savedState: SavedState,
  ): (ConnectionBannerRendering) -> ConnectionBannerRendering = { rendering ->
    val builder = rendering.toBuilder()
    builder.b = savedState.c
    builder.d = mapSavedStateToState(savedState)(builder.d as ConnectionBannerState)
    ConnectionBannerRendering(builder)
  }

  fun mapSavedStateToState(
    savedState: SavedState,
  ): (ConnectionBannerState) -> ConnectionBannerState = {
    it.copy(connectionState = savedState.d)
  }
}
