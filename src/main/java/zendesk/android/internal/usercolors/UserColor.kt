package zendesk.android.internal.usercolors

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The colours the host set for one theme of the messaging UI, as #RRGGBB text; null keeps the default. */
@Serializable
public data class UserColor(
    public val primary: String? = null,
    public val onPrimary: String? = null,
    public val message: String? = null,
    public val onMessage: String? = null,
    public val action: String? = null,
    public val onAction: String? = null,
)

/** UserColor's serializer, under the name the persistence serializer and UserColorsCompanion use. */
public object UserColorSerializer : KSerializer<UserColor> by UserColor.serializer()
