// Stand-ins for media3's extractor output types (media3-extractor is not served), named as
// MultiRoleHolder's track-output roles name them.
package extractor

interface MediaChunkOutput

/** Takes samples and drops them. */
class DiscardingChunkOutput : MediaChunkOutput

class MediaChunkEvent

interface ChunkOutputCallback {
    fun track(i: Int, i2: Int): MediaChunkOutput
    fun endTracks()
    fun onSeekMap(seekMap: MediaChunkEvent)
}

/** Adjusts a chunk's timestamp (MediaUtils keeps it as it is). */
interface ChunkTiming {
    fun adjustTimestamp(value: Long): Long
}
