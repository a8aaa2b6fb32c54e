package header

import android.net.Uri

/**
 * Visible properties of a conversation header.
 *
 * @param title The title of the header.
 * @param description The description of the header.
 * @param imageUrl The URI of the header image.
 * @param accessibilityTitle The title used for accessibility.
 * @param backgroundColor The background color of the header.
 * @param statusBarColor The color of the status bar.
 * @param titleColor The color of the title.
 * @param backButtonColor The color of the back button.
 */
public data class ConversationHeaderState(
    public val title: String,
    public val description: String? = null,
    public val imageUrl: Uri? = null,
    public val accessibilityTitle: String,
    public val backgroundColor: Int? = null,
    public val statusBarColor: Int? = null,
    public val titleColor: Int? = null,
    public val backButtonColor: Int? = null
)
