/*
 * Carries one boolean rule decoded by kotlinx.serialization. Construction fails unless the input
 * marked the field present, and equals, hashCode and toString all read only multiAttachments.
 */
package config.dto;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class AttachmentsRulesDto {
    @NotNull
    public static final AttachmentsRulesDtoCompanion Companion = new AttachmentsRulesDtoCompanion();
    public final boolean multiAttachments;

    public AttachmentsRulesDto(int seenFields, boolean multiAttachments) {
        // The bit mask marks which fields were present in the decoded input.
        if (1 == (seenFields & 1)) {
            this.multiAttachments = multiAttachments;
        } else {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, AttachmentsRulesDtoSerializer.INSTANCE.getDescriptor());
            // The helper throws MissingFieldException. This throw ends the branch, so Java sees
            // multiAttachments assigned on every path that returns normally.
            throw null;
        }
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AttachmentsRulesDto)) {
            return false;
        }
        return this.multiAttachments == ((AttachmentsRulesDto) object).multiAttachments;
    }

    @NotNull
    public String toString() {
        return "AttachmentsRulesDto(multiAttachments=" + this.multiAttachments + ")";
    }

    public int hashCode() {
        return Boolean.hashCode(this.multiAttachments);
    }
}
