/*
 * Value type holding field responses and three colors. Its hand-written equals, hashCode and
 * toString all use the same four properties.
 */
package app.form

public class FormResponseState(
    public val fieldResponses: List<FieldResponse>,
    public val textColor: Int,
    public val backgroundColor: Int,
    public val borderColor: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FormResponseState) {
            return false
        }
        // The Int color checks run before the list check, and the list comparison goes element by
        // element.
        if (textColor != other.textColor) {
            return false
        }
        if (backgroundColor != other.backgroundColor) {
            return false
        }
        if (borderColor != other.borderColor) {
            return false
        }
        if (fieldResponses != other.fieldResponses) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode() is the value itself, so colors 1, 2, 3 with an empty list (hash 1) give
        // ((1*31+2)*31+3)*31+1 = 31807.
        var result = textColor.hashCode()
        result = result * 31 + backgroundColor.hashCode()
        result = result * 31 + borderColor.hashCode()
        return result * 31 + fieldResponses.hashCode()
    }

    override fun toString(): String =
        "FormResponseState(textColor=" + textColor + ", backgroundColor=" + backgroundColor +
            ", borderColor=" + borderColor + ", fieldResponses=" + fieldResponses + ")"
}
