package app.events

import android.content.Context
import android.os.Build
import com.aldabex.mobile.fortersdk.Y2
import com.aldabex.mobile.fortersdk.l1
import kotlinx.coroutines.coroutineScope

/**
 * The device's description: its build and OS values, and (l1) whether the maker's own system
 * features are present. Each field is sent unless the event's rules switch it off.
 */
class DeviceInfoSignal : SdkEvent(Y2.DEVICE_INFO), SignalSource {
    /** The field rules, under the name l1 reads them by. */
    val filter: Lazy<EventRules> get() = rulesConfig

    override val isEnabled: Boolean
        get() = EventFilter2.isEnabled(this)

    override suspend fun collect(context: Context) {
        val values = linkedMapOf<String, Any?>(
            "model" to Build.MODEL,
            "manufacturer" to Build.MANUFACTURER,
            "brand" to Build.BRAND,
            "device" to Build.DEVICE,
            "osVersion" to Build.VERSION.RELEASE,
            "sdkInt" to Build.VERSION.SDK_INT,
        )
        for ((key, value) in values) {
            if (rulesConfig.value.isAllowed(key)) properties.put(key, value)
        }
        coroutineScope { l1(context, this@DeviceInfoSignal, properties).invoke(this) }
    }
}
