package app.events

import android.content.Context
import app.storage.Sha256Digester
import app.storage.toStringArray
import com.aldabex.mobile.fortersdk.Y2
import org.json.JSONArray

/**
 * Collects the hash and the list of the directories named under "dirs" in the SDK configuration.
 */
internal class SystemIntegrityEvent : SdkEvent(Y2.SYSTEM_INTEGRITY), SignalSource {

    override val isOptional: Boolean = true

    /**
     * This is enabled whenever the SDK configuration has any entry, instead of following the base
     * session rule.
     */
    override val isEnabled: Boolean
        get() = sdkConfig.value.isNotEmpty()

    override suspend fun collect(context: Context) {
        val propertyConfig = sdkConfig.value.findValue("dirs", JSONArray::class.java)
        // Without a "dirs" array nothing is written. The hash and the ";"-joined list come from
        // the same strings.
        propertyConfig?.toStringArray()?.apply {
            val dirsHashed = Sha256Digester.sha256OfStrings(this)
            properties.put("hash", dirsHashed)
            properties.put("dirs", this.joinToString(";"))
        }
    }
}
