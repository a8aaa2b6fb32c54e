package config.dto;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the shared serializer instance for RetryIntervalDto; no new object per call.
 */
public final class RetryIntervalDtoCompanion {
    @NotNull
    public final ik.b_2 serializer() {
        return RetryIntervalDtoSerializer.INSTANCE;
    }
}
