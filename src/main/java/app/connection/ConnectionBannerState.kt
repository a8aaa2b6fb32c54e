/*
 * Value holder for a banner's connection state and its label and background colors.
 */
package app.connection

public data class ConnectionBannerState(
  val connectionState: ConnectionState,
  val labelColor: Int,
  val backgroundColor: Int,
  val successBackgroundColor: Int,
  val onSuccessColor: Int,
)
