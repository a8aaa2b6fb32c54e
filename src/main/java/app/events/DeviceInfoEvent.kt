/*
 * Builds a device-info event whose type and payload key follow kind: collect turns items into a
 * JSON array and stores it in payload. isEnabled and shouldSend only pass this event on to
 * EventFilter2 and AndroidUtils.
 */
package app.events

import android.content.Context
import com.aldabex.mobile.fortersdk.Y2
import org.json.JSONArray
import org.json.JSONObject

// kind 1 carries gesture events, any other kind carries media codecs.
class DeviceInfoEvent(val kind: Int, val items: List<*>) : SdkEvent(
    if (kind == 1) {
        Y2.MOTION_GESTURE
    } else {
        Y2.MEDIA_CODECS
    }
),
    SignalSource {
    override val isEnabled: Boolean get() {
        return EventFilter2.isEnabled(this)
    }

    override fun shouldSend(): Boolean {
        return AndroidUtils.shouldCollect(this)
    }

    override suspend fun collect(context: Context) {
        // Only kind 1 is written as gestures, so its items must be JSONObject or the cast throws.
        // Any other kind is written as codecs.
        if (this.kind != 1) {
            val codecs = JSONArray()
            for (entity in this.items as Iterable<*>) {
                // Each item must be a MediaCodecInfoEntity, or the cast throws.
                val codec = entity as MediaCodecInfoEntity
                val item = JSONObject()
                AndroidUtils.putValue(item, "name", codec.name)
                AndroidUtils.putValue(item, "isEncoder", codec.isEncoder)
                // The three nullable flags are written only when known, so unknown values leave
                // their keys out instead of storing null.
                val vendor = codec.isVendor
                if (vendor != null) {
                    AndroidUtils.putValue(item, "isVendor", vendor)
                }
                val hw = codec.isHardwareAccelerated
                if (hw != null) {
                    AndroidUtils.putValue(item, "isHardwareAccelerated", hw)
                }
                val sw = codec.isSoftwareOnly
                if (sw != null) {
                    AndroidUtils.putValue(item, "isSoftwareOnly", sw)
                }
                codecs.put(item)
            }
            this.payload.put("mediaCodecs", codecs)
            // Returning here keeps codec events from also getting a gestures key.
            return
        }
        val gestures = JSONArray()
        for (entity in this.items as Iterable<*>) {
            gestures.put(entity as JSONObject)
        }
        this.payload.put("gestures", gestures)
    }
}
