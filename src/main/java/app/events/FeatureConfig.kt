package app.events

import org.json.JSONObject

/**
 * One section of the remote configuration: `{"name": ..., "priority": ..., "keysOverride": {...}}`.
 * priority switches the section on ("1"/"true") or gives its version; keysOverride holds its values.
 */
class FeatureConfig(json: JSONObject) {
    @JvmField
    val name: String = json.optString("name")

    @JvmField
    val priority: String? = if (json.has("priority")) json.optString("priority") else null

    /** The section's values as JSON gives them (text, numbers, arrays, objects). */
    val values: Map<String, Any?> = json.optJSONObject("keysOverride")?.let { keys ->
        keys.keys().asSequence().associateWith { keys.opt(it) }
    } ?: emptyMap()

    @JvmField
    val keysOverride: List<ConfigEntry> = values.map { ConfigEntry(it.key, it.value.toString()) }

    /** The section's modules (the "analytics" section's endpoints): `{"modules": [{"endpoint": ...}]}`. */
    val modules: List<Module> = json.optJSONArray("modules")?.let { list ->
        (0 until list.length()).mapNotNull { list.optJSONObject(it) }.map { Module(it.optString("endpoint")) }
    } ?: emptyList()

    class Module(val endpoint: String)

    /** A value of a section; `type` is its text. */
    class ConfigEntry(val name: String, val type: String)
}
