/*
 * Returns the INSTANCE field of SerializerQ0, typed as a KSerializer.
 */
package config.dto;

import org.jetbrains.annotations.NotNull;

public final class SerializerAccessorR0 {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SerializerQ0.INSTANCE;
    }
}
