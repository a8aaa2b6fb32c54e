/*
 * One event class with two forms chosen by constructor: DISPLAY (mode 0) and TRACK (mode 1). mode
 * then steers each override. Only the display form can be active, through SdkUtils.isExcluded. The
 * track form always sends and returns its json directly, while the display form defers to the
 * superclass. collect fills json with the fields of its form.
 */
package app.events

import android.content.Context
import android.text.TextUtils
import com.aldabex.mobile.fortersdk.Y2
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType
import com.aldabex.mobile.fortersdk.models.TrackType
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class TrackingEvent : SdkEvent, SignalSource {
    /**
     * Display event with an action and the display's details
     */
    constructor(action: String, displayInfo: NetworkRecord) : super(Y2.DISPLAY) {
        mode = 0
        this.action = action
        payload = displayInfo
    }

    /**
     * Track event of the given type with optional extra info
     */
    constructor(trackType: TrackType, trackInfo: String? = null) : super(Y2.TRACK) {
        mode = 1
        payload = trackType
        action = trackInfo
    }

    /**
     * Fixed by the constructor; collect casts payload by it, 0 to a NetworkRecord and 1 to a
     * TrackType.
     */
    private var mode: Int
    val action: String?
    val payload: Any

    /**
     * Both branches make the same call, so isEnabled does not depend on mode.
     */
    override val isEnabled: Boolean
        get() = when(mode) {
            0 -> EventFilter2.isAllowed(this)
            else -> EventFilter2.isAllowed(this)
        }

    override val isActive: Boolean
        get() = when(mode) {
            0 -> SdkUtils.isExcluded(this)
            else -> false
        }

    override fun toJsonObject(): JSONObject {
        return when (mode) {
            1 -> json
            else -> super.toJsonObject()
        }
    }

    override fun shouldSend(): Boolean {
        return when (mode) {
            1 -> true
            else -> super.shouldSend()
        }
    }

    override suspend fun collect(context: Context) {
        when (mode) {
            0 -> {
                val displayInfo: NetworkRecord = payload as NetworkRecord
                json.put("action", action)
                json.put("id", displayInfo.code)
                val name = displayInfo.name
                // TextUtils.isEmpty is true for null or length zero, so a record without name or
                // owner gives only action and id.
                if (!TextUtils.isEmpty(name)) {
                    json.put("name", name)
                }
                val ownerPackageName = displayInfo.ownerPackageName
                if (!TextUtils.isEmpty(ownerPackageName)) {
                    json.put("ownerPkgName", ownerPackageName)
                }
            }
            else -> {
                val obj = json
                // Each track field has its own rules flag; e.g. with only trackType flagged, the
                // json holds trackType alone.
                if (rulesConfig.value.flagged("trackInfo")) {
                    action?.let {
                        obj.put(
                            "trackInfo",
                            it
                        )
                    }
                }
                if (rulesConfig.value.flagged("trackType")) {
                    obj.put(
                        "trackType", payload as TrackType
                    )
                }
                // Account ids are added only for ACCOUNT_ID_ADDED with the unique_ids flag; each
                // id becomes a one-key object keyed by its lowercase type name.
                if (rulesConfig.value.flagged("unique_ids") && payload == TrackType.ACCOUNT_ID_ADDED) {
                    val unique_ids = JSONArray()
                    // Iteration and lookups share the AccountIds class monitor; a failing entry is
                    // skipped, while a failure reading the map is logged and keeps the partial
                    // array.
                    synchronized(AccountIds::class.java) {
                        try {
                            val keys = AccountIds.Companion.all!!.keys
                            val iterator = keys.iterator()
                            while (iterator.hasNext()) {
                                val enum = iterator.next()
                                val unique_id = JSONObject()
                                try {
                                    unique_id.put(
                                        (enum as AldabexAccountIDType).toString().lowercase(
                                            Locale.getDefault()
                                        ),
                                        AccountIds.Companion.all!!.get(enum) as String?
                                    )
                                    unique_ids.put(unique_id)
                                } catch (e: Exception) {
                                }
                            }
                        } catch (e: Exception) {
                            AldabexManager.INSTANCE.logError(
                                "AccountIDs::getAllIDs() -> got exception: " + e.message, null
                            )
                        }
                    }
                    obj.put(
                        "unique_ids", unique_ids
                    )
                }
            }
        }
    }
}
