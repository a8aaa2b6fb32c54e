/*
 * Holds two integer intervals decoded by kotlinx.serialization. Construction fails unless both
 * fields were present, and equality and hashing combine both values.
 */
package config.dto;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class RetryIntervalDto {
    @NotNull
    public static final RetryIntervalDtoCompanion Companion = new RetryIntervalDtoCompanion();
    public final int regular;
    public final int aggressive;

    public RetryIntervalDto(int seenFields, int regular, int aggressive) {
        // The bit mask marks which fields were present in the decoded input.
        if (3 == (seenFields & 3)) {
            this.regular = regular;
            this.aggressive = aggressive;
        } else {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 3, RetryIntervalDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryIntervalDto)) {
            return false;
        }
        RetryIntervalDto retryIntervalDto = (RetryIntervalDto) obj;
        return this.regular == retryIntervalDto.regular && this.aggressive == retryIntervalDto.aggressive;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so regular 2 and aggressive 5 hash to 2 * 31
        // + 5 = 67.
        return Integer.hashCode(this.aggressive) + (Integer.hashCode(this.regular) * 31);
    }

    @NotNull
    public String toString() {
        return "RetryIntervalDto(regular=" + this.regular + ", aggressive=" + this.aggressive + ")";
    }
}
