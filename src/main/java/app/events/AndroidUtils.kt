package app.events

import com.aldabex.mobile.fortersdk.Z2
import configuration.Config
import org.json.JSONArray
import org.json.JSONObject

/** Helpers of the SDK's remote configuration. */
object AndroidUtils {
    /** "true" or a positive number switches a section or value on. */
    @JvmStatic
    fun parseFlag(value: String?): Boolean {
        val text = value?.trim() ?: return false
        return text.equals("true", ignoreCase = true) || (text.toIntOrNull() ?: 0) > 0
    }

    @JvmStatic
    fun isFlagged(value: String?): Boolean = parseFlag(value)

    @JvmStatic
    fun findByName(sections: JSONArray, name: String): JSONObject? {
        for (i in 0 until sections.length()) {
            val section = sections.optJSONObject(i) ?: continue
            if (section.optString("name") == name) return section
        }
        return null
    }

    @JvmStatic
    fun findEntry(entries: List<FeatureConfig.ConfigEntry>, name: String): FeatureConfig.ConfigEntry? =
        entries.firstOrNull { it.name == name }

    /** A copy of the configuration with the settings the globalConfiguration section overrides. */
    @JvmStatic
    fun mergeConfig(config: Config, sections: JSONArray?): Config {
        val merged = Config(config)
        val global = sections?.let { findByName(it, "globalConfiguration") } ?: return merged
        for (entry in FeatureConfig(global).keysOverride) {
            val key = Z2.values().firstOrNull { it.name == entry.name } ?: continue
            merged.settings.rawValues[key] = entry.type
        }
        return merged
    }
}
