/*
 * Runs as a suspend step over a coroutine scope that may add one entry, "hasManufacturerFeatures",
 * to the JSON payload it was handed, mutating that payload in place. The entry is written only
 * when the signal's current filter allows that key. Its value is the string "true", "false" or
 * "FAILURE" from manufacturerFeatureResult. That check compares the device manufacturer and brand
 * with the dot-separated parts of system feature names that lie outside the platform's own
 * prefixes.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.os.Build
import app.events.DeviceInfoSignal
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.storage.AppUtils
import java.util.regex.Pattern

class l1(
    val context: Context,
    val deviceInfoSignal: DeviceInfoSignal,
    val payload: JSONObject
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the key is filtered out the payload gets no entry at all, rather than "false".
        val deviceInfoFilter = deviceInfoSignal.filter.value
        if (deviceInfoFilter.isAllowed(KEY_HAS_MANUFACTURER_FEATURES)) {
            payload.put(KEY_HAS_MANUFACTURER_FEATURES, manufacturerFeatureResult(context))
        }
    }

    // "true" when a non-platform system feature name has the manufacturer or brand as a dot-separated part
    private fun manufacturerFeatureResult(context: Context): String {
        val keyword: String?
        return try {
            var manufacturer: String? = Build.MANUFACTURER
            val brand = Build.BRAND
            // If the manufacturer is missing or "unknown", only the brand is matched, and if both
            // are missing the result is FAILURE. Equal names collapse to one: MANUFACTURER "Acme"
            // with BRAND "ACME" matches only "Acme", while "Acme" with "Zed" lets either name
            // match.
            if (manufacturer == null || manufacturer.isEmpty() || "unknown".equals(
                    manufacturer,
                    ignoreCase = true
                )
            ) {
                if (brand == null || brand.isEmpty() || "unknown".equals(
                        brand,
                        ignoreCase = true
                    )
                ) {
                    return FAILURE
                }
                keyword = brand
                manufacturer = null
            } else if (manufacturer.equals(brand, ignoreCase = true)) {
                keyword = manufacturer
                manufacturer = null
            } else {
                keyword = brand
            }
            val features = context.packageManager.systemAvailableFeatures
            // An empty or null feature list yields "false", not FAILURE.
            if (AppUtils.isNullOrEmpty(features)) {
                return false.toString()
            }
            for (feature in features) {
                val featureName = feature.name
                // The prefix test skips every name under "android.hardware" or "android.software",
                // such as "android.hardware.camera".
                if (featureName != null && !featureName.startsWith("android.hardware") && !featureName.startsWith(
                        "android.software"
                    )
                ) {
                    // A part must equal a name as a whole, ignoring case: "com.acme.cam" matches
                    // "Acme", but "com.acmex.cam" does not.
                    val parts = Pattern.compile("\\.").split(featureName)
                    for (part in parts) {
                        if (manufacturer != null && manufacturer.equals(
                                part,
                                ignoreCase = true
                            ) || keyword != null && keyword.equals(part, ignoreCase = true)
                        ) {
                            return true.toString()
                        }
                    }
                }
            }
            false.toString()
        } catch (e: Exception) {
            // Any exception, including one from the package manager, becomes FAILURE.
            FAILURE
        }
    }

    companion object {
        const val FAILURE = "FAILURE"
        const val KEY_HAS_MANUFACTURER_FEATURES = "hasManufacturerFeatures"
    }
}
