/*
 * Builds one SDK event that reports either a clipboard label or a location snapshot, depending on
 * which public constructor was used. collect fills the inherited properties. The clipboard case
 * stores only the label. The location case adds coordinates, a reverse-geocoded address, the
 * device location mode and several mock-location signals. Each location field is written only when
 * the current value of rulesConfig allows its key.
 */
package app.events

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import com.aldabex.mobile.fortersdk.EventType
import java.io.IOException
import java.util.Locale

/**
 * Mode 0 means payload is a String label, and any other mode means it is a Location; collect casts
 * payload on that basis, so mode and payload must match.
 */
class ClipboardAndLocationEvent private constructor(private val mode: Int, private val payload: Any, eventType: EventType) :
    SdkEvent(eventType), SignalSource {
    constructor(label: String) : this(0, label, EventType.CLIPBOARD)
    constructor(location: Location) : this(
        1,
        location,
        EventType.LOCATION
    )

    override val isEnabled: Boolean get() = EventFilter2.isEnabled(this)

    override val isActive: Boolean
        get() = AndroidUtils.isSignalActive(this)


    override suspend fun collect(context: Context) {
        when (mode) {
            0 -> {
                properties.put("label", payload as String)
            }
            else -> {
                val location = payload as Location
                val config = rulesConfig.value
                if (config.isAllowed("longitude")) {
                    properties.put("longitude", location.longitude.toString())
                }
                if (config.isAllowed("latitude")) {
                    properties.put("latitude", location.latitude.toString())
                }
                // The address parts stay null if geocoding is not allowed, finds nothing or throws
                // IOException; the city, country and zipcode keys are then still written, with
                // null values.
                var locality: String? = null
                var countryName: String? = null
                var postalCode: String? = null
                var thoroughfare: String? = null
                var subThoroughfare: String? = null
                if (config.isAllowed("geocodeing")) {
                    try {
                        // Asks for at most one address for these coordinates, in the default
                        // locale.
                        val addresses: List<Address>? = Geocoder(
                            context,
                            Locale.getDefault()
                        ).getFromLocation(location.latitude, location.longitude, 1)
                        if (!addresses.isNullOrEmpty()) {
                            val address = addresses.firstOrNull()
                            address?.let {
                                locality = it.locality
                                countryName = it.countryName
                                postalCode = it.postalCode
                                thoroughfare = it.thoroughfare
                                subThoroughfare = it.subThoroughfare
                            }
                        }
                    } catch (ignore: IOException) {

                    }
                }
                if (config.isAllowed("city")) {
                    properties.put("city", locality)
                }
                if (config.isAllowed("country")) {
                    properties.put("country", countryName)
                }
                if (config.isAllowed("zipcode")) {
                    properties.put("zipcode", postalCode)
                }
                // Joins the two street parts as "%s|%s"; with no address both are null, so the
                // value becomes "null|null".
                if (config.isAllowed("additionalInfo")) {
                    properties.put(
                        "additionalInfo",
                        String.format(Locale.ENGLISH, "%s|%s", thoroughfare, subThoroughfare)
                    )
                }
                if (config.isAllowed("locationAccuracy")) {
                    val locationAccuracy = try {
                        // From API 28 on, the mode is derived from which providers are enabled;
                        // the fused provider is only checked from API 31, so below that
                        // isFusedEnabled is false.
                        if (Build.VERSION.SDK_INT >= 28) {
                            val locationManager = AndroidUtils.getSystemService(
                                context,
                                LocationManager::class.java,
                                "location"
                            ) as? LocationManager
                            if (locationManager == null) {
                                "LOCATION_MODE_FAILED"
                            } else {
                                val isGpsEnabled = locationManager.isProviderEnabled("gps")
                                val isNetworkEnabled = locationManager.isProviderEnabled("network")
                                val isFusedEnabled = Build.VERSION.SDK_INT >= 31 &&
                                        locationManager.isProviderEnabled("fused")
                                // Order matters: fused being on wins over any gps/network mix, gps
                                // plus network with fused off falls through to HIGH_ACCURACY, and
                                // all three off gives LOCATION_MODE_OFF.
                                when {
                                    !isGpsEnabled && !isNetworkEnabled && !isFusedEnabled -> "LOCATION_MODE_OFF"
                                    isGpsEnabled && !isNetworkEnabled && !isFusedEnabled -> "LOCATION_MODE_SENSORS_ONLY"
                                    !isGpsEnabled && isNetworkEnabled && !isFusedEnabled -> "LOCATION_MODE_BATTERY_SAVING"
                                    isFusedEnabled -> "LOCATION_MODE_FUSED"
                                    else -> "LOCATION_MODE_HIGH_ACCURACY"
                                }
                            }
                        } else {
                            // Below API 28, the raw location_mode setting 0 to 3 maps to a name;
                            // getInt without a default throws when the setting is missing, which
                            // the catch turns into LOCATION_MODE_FAILED.
                            when (Settings.Secure.getInt(context.contentResolver, "location_mode")) {
                                0 -> "LOCATION_MODE_OFF"
                                1 -> "LOCATION_MODE_SENSORS_ONLY"
                                2 -> "LOCATION_MODE_BATTERY_SAVING"
                                3 -> "LOCATION_MODE_HIGH_ACCURACY"
                                else -> "LOCATION_MODE_FAILED"
                            }
                        }
                    } catch (e: Throwable) {
                        "LOCATION_MODE_FAILED"
                    }
                    properties.put("locationAccuracy", locationAccuracy)
                }
                if (config.isAllowed("isMocked")) {
                    // The value is a Boolean from isMock on API 31+ or from isFromMockProvider
                    // before that, or the string FAILURE on any error, so the stored text is
                    // "true", "false" or "FAILURE".
                    val isMocked = try {
                        if (Build.VERSION.SDK_INT >= 31) location.isMock else
                            location.isFromMockProvider
                    } catch (e: Throwable) {
                        "FAILURE"
                    }
                    properties.put("isMocked", isMocked.toString())
                }

                if (config.isAllowed("mockLocationAppsCount")) {
                    properties.put(
                        "mockLocationAppsCount",
                        AndroidUtils.mockLocationAppsCount(context).toString()
                    )
                }
                if (config.isAllowed("isMockedLocationAllowed")) {
                    // When allowed, this key always carries the fixed text N/A.
                    properties.put("isMockedLocationAllowed", "N/A")
                }
                if (config.isAllowed("isMockedHooked")) {
                    properties.put("isMockedHooked", AndroidUtils.isMockedHooked())
                }
            }
        }
    }
}
