/*
 * Holds a banner's click action, visibility and state copied from a builder in init; toBuilder
 * writes them back into a fresh builder so a caller can change one field and rebuild.
 */
package app.connection

import com.google.android.gms.internal.measurement.d4_2

public class ConnectionBannerRendering(
  builder: d4_2,
) {
  public val onClick: () -> Unit
  public val visible: Boolean
  public val state: ConnectionBannerState

  init {
    @Suppress("UNCHECKED_CAST")
    onClick = builder.c as () -> Unit
    visible = builder.b
    state = builder.d as ConnectionBannerState
  }

  public fun toBuilder(): d4_2 {
    val builder = d4_2(6)
    builder.b = visible
    builder.c = onClick
    builder.d = state
    return builder
  }
}
