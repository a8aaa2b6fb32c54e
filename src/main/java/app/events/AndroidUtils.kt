package app.events

import android.os.Build
import com.aldabex.mobile.fortersdk.Z2
import configuration.Config
import org.json.JSONArray
import org.json.JSONObject

/** Helpers of the SDK's remote configuration. */
object AndroidUtils {
    /** "true" or a positive number switches a section or value on. */
    @JvmStatic
    /** A signal is sent only when its config section holds values (as DeviceInfoCollector's signals). */
    fun shouldCollect(event: SdkEvent): Boolean = event.sdkConfig.value.isNotEmpty()

    /** A signal is active while its data collection still runs (ServiceEvent's and the clipboard event's isActive). */
    fun isSignalActive(event: SdkEvent): Boolean = EventUtils.isActive(event)

    fun putValue(json: JSONObject, key: String, value: Any) {
        json.put(key, value)
    }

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

    /** Whether a configured property applies to this device: its optional minSdk/maxSdk bounds. */
    @JvmStatic
    fun isApplicable(prop: JSONObject): Boolean =
        Build.VERSION.SDK_INT >= prop.optInt("minSdk", 0) && Build.VERSION.SDK_INT <= prop.optInt("maxSdk", Int.MAX_VALUE)

    /** Writes a read property; one read per security level goes under that level's key. */
    @JvmStatic
    fun putProperty(name: String, value: Any, type: String, securityLevel: String?, prop: JSONObject, out: JSONObject) {
        if (securityLevel == null) {
            out.put(name, value)
        } else {
            out.put(name, (out.optJSONObject(name) ?: JSONObject()).put(securityLevel, value))
        }
    }

    /** The fetched configuration's text: the body gunzipped when it is gzip, else read as UTF-8. */
    @JvmStatic
    fun deDecompress(body: ByteArray?): String? {
        if (body == null) return null
        val gzip = body.size > 2 && body[0] == 0x1f.toByte() && body[1] == 0x8b.toByte()
        val bytes = if (gzip) java.util.zip.GZIPInputStream(body.inputStream()).use { it.readBytes() } else body
        return String(bytes, Charsets.UTF_8)
    }

    /** This device's id from the first source that gives one (ANDROID_ID). */
    @JvmStatic
    fun resolveDeviceId(context: android.content.Context?, sources: List<String>): String {
        for (source in sources) {
            val id = android.provider.Settings.Secure.getString(context?.contentResolver, source)
            if (!id.isNullOrEmpty()) return id
        }
        throw IllegalStateException("no device id")
    }

    /** The system service of [type] (LocationUpdater, the location event), or null. */
    @JvmStatic
    fun getSystemService(context: android.content.Context, type: Class<*>, name: String): Any? =
        systemServiceOrNull(context, type, name)

    /** How many installed apps ask for the mock location permission (the location event). */
    fun mockLocationAppsCount(context: android.content.Context): Int =
        context.packageManager.getInstalledPackages(android.content.pm.PackageManager.GET_PERMISSIONS)
            .count { it.requestedPermissions?.contains("android.permission.ACCESS_MOCK_LOCATION") == true }

    /** "true" when a hooking framework (Xposed) is loaded in this process, which can fake a location's mock flag. */
    fun isMockedHooked(): String =
        (runCatching { Class.forName("de.robv.android.xposed.XposedBridge") }.isSuccess).toString()

    /** The bytes the SDK hands its authenticator; the first commit holds none, so none stand in. */
    @JvmStatic
    val authBytes: ByteArray = ByteArray(0)
}

/** The system service of [type], or null when the context cannot give it (DisplayEventListener). */
fun <T> systemServiceOrNull(context: android.content.Context, type: Class<T>, name: String): T? =
    runCatching { context.getSystemService(type) ?: type.cast(context.getSystemService(name)) }.getOrNull()
