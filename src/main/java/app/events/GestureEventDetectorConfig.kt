/*
 * Holds the emit thresholds, collect timing in seconds and motion-event settings used for gesture
 * event detection.
 */
package app.events

import app.core.holder.MultiTypeHolder

data class GestureEventDetectorConfig(
    val emitThresholdMaxDurationSeconds: Long,
    val emitThresholdMaxItemsSize: Int,
    val collectIntervalSeconds: Long,
    val collectSleepDurationSeconds: Long,
    val motionEventConfig: MultiTypeHolder
)
