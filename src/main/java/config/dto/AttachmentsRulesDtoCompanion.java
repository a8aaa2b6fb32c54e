/*
 * Returns the AttachmentsRulesDtoSerializer INSTANCE, so callers reach this DTO's KSerializer.
 */
package config.dto;

import org.jetbrains.annotations.NotNull;

public final class AttachmentsRulesDtoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AttachmentsRulesDtoSerializer.INSTANCE;
    }
}
