/*
 * Returns the AppSettingsDtoSerializer INSTANCE as this DTO's KSerializer.
 */
package config.dto;

import org.jetbrains.annotations.NotNull;

public final class AppSettingsDtoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AppSettingsDtoSerializer.INSTANCE;
    }
}
