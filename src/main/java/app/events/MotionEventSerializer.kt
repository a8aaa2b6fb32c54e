/*
 * Turns each touch-gesture wrapper from an upstream flow into a JSON record and forwards it, or
 * null, downstream. The tracker's motion-event config supplies up to five optional filters:
 * gesture codes, input sources, pointer tool types, device field names and classifications. An
 * unset filter allows everything. A gesture that a set filter rejects, or that keeps no pointers,
 * is emitted as null rather than skipped, and so is any throwable raised while building.
 */
package app.events

import android.os.Build
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject

class MotionEventSerializer(
    val downstream: FlowCollector<JSONObject?>,
    val tracker: GestureTracker,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast sits outside the try, so a value that is not a TouchEventWrapper throws from
        // emit instead of becoming null.
        val event = value as TouchEventWrapper
        val snapshot = tracker.config.motionEventConfig

        val result = run {
            try {
                val motion = event.event ?: return@run null

                // Codes: double tap 0, scroll 1, fling 2, show press 3, tap 4; e.g. a FlingEvent
                // gets 2 and is rejected by a primary filter of [0, 4].
                val type = when (event) {
                    is DoubleTapEvent -> 0
                    is ScrollEvent -> 1
                    is FlingEvent -> 2
                    is ShowPressEvent -> 3
                    is TapEvent -> 4
                    else -> return@run null
                }

                val primary = snapshot.first as IntArray?
                if (primary != null) {
                    if (!primary.contains(type)) return@run null
                }

                val source = motion.source
                val secondary = snapshot.second as IntArray?
                if (secondary != null) {
                    if (!secondary.contains(source)) return@run null
                }

                val pointers = JSONArray()
                val tertiary = snapshot.third as IntArray?
                for (idx in 0 until motion.pointerCount) {
                    val tool = motion.getToolType(idx)
                    if (tertiary != null) {
                        if (!tertiary.contains(tool)) {
                            continue
                        }
                    }
                    val pointer = JSONObject()
                    pointer.put("id", motion.getPointerId(idx))
                    pointer.put("toolType", tool)
                    pointer.put("pressure", motion.getPressure(idx))
                    pointer.put("size", motion.getSize(idx))
                    pointers.put(pointer)
                }
                if (pointers.length() == 0) return@run null

                var deviceJson: JSONObject? = null
                // The key list only picks which of the four known device fields are written;
                // unknown keys are ignored, and a null device still adds an empty object.
                val quinary = snapshot.fourth as Array<String>?
                if (quinary != null) {
                    deviceJson = JSONObject()
                    val inputDevice = motion.device
                    if (inputDevice != null) {
                        for (key in quinary) {
                            when (key) {
                                "name" -> deviceJson.put(key, inputDevice.name)
                                "isVirtual" -> deviceJson.put(key, inputDevice.isVirtual)
                                "productId" -> deviceJson.put(key, inputDevice.productId)
                                "vendorId" -> deviceJson.put(key, inputDevice.vendorId)
                            }
                        }
                    }
                }

                val out = JSONObject()
                out.put("gestureType", type)
                out.put("source", source)
                if (deviceJson != null) out.put("device", deviceJson)
                // Latency is the time since the gesture's down event, e.g. eventTime 1250 and
                // downTime 1000 give 250.
                out.put("latency", motion.eventTime - motion.downTime)
                out.put("pointerDetails", pointers)

                // Classification exists from API 29 and is written only when the senary filter is
                // set and contains it, so an unset filter omits it.
                if (Build.VERSION.SDK_INT >= 29) {
                    val cls = motion.classification
                    val senary = snapshot.fifth as IntArray?
                    if (senary != null) {
                        if (senary.contains(cls)) {
                            out.put("classification", cls)
                        }
                    }
                }

                out
            } catch (_: Throwable) {
                null
            }
        }

        downstream.emit(result)
    }
}
