/*
 * Returns the RetryIntervalDtoSerializer INSTANCE as this DTO's KSerializer.
 */
package config.dto;

import org.jetbrains.annotations.NotNull;

public final class RetryIntervalDtoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return RetryIntervalDtoSerializer.INSTANCE;
    }
}
