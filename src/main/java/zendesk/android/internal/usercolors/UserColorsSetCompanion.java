package zendesk.android.internal.usercolors;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class UserColorsSetCompanion {
  @NotNull
  public final Serializer serializer() {
    // Returns the shared singleton instead of building a serializer on each call.
    return UserColorsSchemePersistenceSerializer.INSTANCE;
  }
}
