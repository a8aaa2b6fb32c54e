package zendesk.android.internal.usercolors;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class UserColorsCompanion {
  @NotNull
  public final Serializer serializer() {
    return AnalyticsRepository.INSTANCE;
  }
}
