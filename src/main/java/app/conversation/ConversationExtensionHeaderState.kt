package app.conversation

import androidx.annotation.ColorInt

/**
 * Colour fields are packed ARGB ints; title may be null.
 */
public data class ConversationExtensionHeaderState(

    @ColorInt
    public val backgroundColor: Int,
    @ColorInt
    public val buttonBackgroundColor: Int,
    @ColorInt
    public val iconColor: Int,
    @ColorInt
    public val focusedBorderColor: Int,
    public val showBackButton: Boolean,
    public val title: String?,
    @ColorInt
    public val titleColor: Int
) {
    /** The header's buttons, handed to its click callback (SharedLambda kind 28; names only). */
    public enum class ButtonName
}
