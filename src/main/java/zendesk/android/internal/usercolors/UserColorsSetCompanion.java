/*
 * Provides the serializer for the user colors set by returning the shared
 * UserColorsSchemePersistenceSerializer instance.
 */
package zendesk.android.internal.usercolors;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class UserColorsSetCompanion {
  @NotNull
  public final KSerializer serializer() {
    return UserColorsSchemePersistenceSerializer.INSTANCE;
  }
}
