/*
 * Navigation event whose collect copies the page fields into properties, each only when
 * rulesConfig allows its key. Its JSON form is that same properties object.
 */
package app.events

import android.content.Context
import com.aldabex.mobile.fortersdk.Y2
import com.aldabex.mobile.fortersdk.models.NavigationType
import org.json.JSONObject
import java.util.Locale

class PageViewEvent(
    val pageId: String?,
    val pageTitle: String,
    val pageCategory: String? = null,
    @JvmField val navigationType: NavigationType,
    val sessionId: String? = null,
    val otherData: String? = null
) : SdkEvent(Y2.NAVIGATION), SignalSource {
    override val isEnabled: Boolean
        get() = EventFilter2.isEnabled(this)

    override val isActive: Boolean
        get() = false

    override suspend fun collect(context: Context) {
        if (rulesConfig.value.isAllowed("pageTitle")) properties.put("pageTitle", pageTitle)
        // In org.json, putting null removes the key, so unset optional fields are left out rather
        // than written as null. The keys here use "ID" spelling, unlike the property names.
        if (rulesConfig.value.isAllowed("pageID")) properties.put("pageID", pageId)
        if (rulesConfig.value.isAllowed("pageCategory")) properties.put("pageCategory", pageCategory)
        if (rulesConfig.value.isAllowed("sessionID")) properties.put("sessionID", sessionId)
        if (rulesConfig.value.isAllowed("other")) properties.put("other", otherData)
    }

    /**
     * Locale.ROOT keeps the lowercase suffix the same on every device locale; it is appended to
     * eventType.a.
     */
    override val name: String get() = eventType.a + navigationType.toString().lowercase(Locale.ROOT)

    /**
     * Returns properties itself, which holds none of the page fields until collect has run.
     */
    override fun toJsonObject(): JSONObject = properties
}
