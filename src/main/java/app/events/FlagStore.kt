package app.events

import app.api.ApiClient
import app.storage.ObservableValue
import com.aldabex.mobile.fortersdk.Z2
import java.util.HashMap
import java.util.LinkedHashMap

@Suppress("UNCHECKED_CAST")
class FlagStore {
    companion object {
        @JvmField
        @Volatile
        var instance: FlagStore? = null

        @JvmField
        val factory = com.google.android.material.search.b_2(9)

        /** The shared event API store (ClientInitTask's benchmark): it tells the event now in process. */
        fun defaultInstance(): FlagStore = instance ?: FlagStore(ObservableValue(null)).also { instance = it }
    }

    // Holds the flag map, or the listenable / API client passed to the matching constructor
    var flags: Any

    constructor() {
        flags = HashMap<Z2, String>()
    }

    constructor(other: FlagStore) {
        flags = HashMap<Z2, String>()
        flags = HashMap(other.flags as HashMap<Z2, String>)
    }

    constructor(eventApiEventListenable: ObservableValue) {
        flags = eventApiEventListenable
        LinkedHashMap<Any, Any>()
        LinkedHashMap<Any, Any>()
        LinkedHashMap<Any, Any>()
        LinkedHashMap<Any, Any>()
        LinkedHashMap<Any, Any>()
    }

    constructor(deviceInfoProvider: device.DeviceInfoProvider) {
        flags = deviceInfoProvider
    }

    constructor(aldabexAPIClient: ApiClient) {
        flags = aldabexAPIClient
    }

    /**
     * The flag methods cast flags to a HashMap, so they only work on instances built with the
     * no-argument or copy constructor.
     */
    /** The event API listenable of a store built around one: the event now in process. */
    val events: ObservableValue get() = flags as ObservableValue

    fun setFlag(flagName: Z2, value: Boolean) {
        (flags as HashMap<Z2, String>)[flagName] = if (value) "true" else "false"
    }

    fun isFlagSet(flagName: Z2): Boolean {
        val flagValue = (flags as HashMap<Z2, String>)[flagName]
        // Only a case-insensitive "true" counts as set; "false", any other text or a missing flag
        // reads as false.
        return flagValue != null && (flagValue.equals("true", ignoreCase = true)
                || flagValue.equals("false", ignoreCase = true)) && flagValue.toBoolean()
    }

    fun getIntFlag(flagName: Z2): Int {
        val flagValue = (flags as HashMap<Z2, String>)[flagName]
        // A missing flag gives -1; a non-numeric value makes toInt throw NumberFormatException.
        return flagValue?.toInt() ?: -1
    }
}
