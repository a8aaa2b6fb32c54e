/*
 * Provides the serializer for the user colors type by returning the shared UserColorSerializer
 * instance.
 */
package zendesk.android.internal.usercolors;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class UserColorsCompanion {
  @NotNull
  public final KSerializer serializer() {
    return UserColorSerializer.INSTANCE;
  }
}
