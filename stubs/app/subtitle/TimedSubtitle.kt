// Stand-in for media3's Subtitle under its shrunk name (SharedPrefsStorage kind 0, the WebVTT
// subtitle role): the event times and the cues active at a time.
package app.subtitle

interface TimedSubtitle {
    fun nextEventIndex(timeUs: Long): Int
    fun eventTime(index: Int): Long
    fun toCues(timeUs: Long): List<Any?>
    fun eventCount(): Int
}
