/*
 * Holds one decoded boolean setting for kotlinx.serialization. The constructor rejects input that
 * lacks the field. Equality, hashing and printing depend on that value alone, and Companion
 * returns the matching serializer.
 */
package config.dto;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class AppSettingsDto {
    @NotNull
    public static final AppSettingsDtoCompanion Companion = new AppSettingsDtoCompanion();
    public final boolean isMultiConvoEnabled;

    /**
     * Bit 0 of seenFields stands for isMultiConvoEnabled. For example, seenFields 0 gives 0 & 1 =
     * 0, so the constructor throws instead of building an object.
     */
    public AppSettingsDto(int seenFields, boolean isMultiConvoEnabled) {
        // The bit mask marks which fields were present in the decoded input.
        if (1 == (seenFields & 1)) {
            this.isMultiConvoEnabled = isMultiConvoEnabled;
        } else {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, AppSettingsDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppSettingsDto)) {
            return false;
        }
        return this.isMultiConvoEnabled == ((AppSettingsDto) object).isMultiConvoEnabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isMultiConvoEnabled);
    }

    @NotNull
    public String toString() {
        return "AppSettingsDto(isMultiConvoEnabled=" + this.isMultiConvoEnabled + ")";
    }
}
