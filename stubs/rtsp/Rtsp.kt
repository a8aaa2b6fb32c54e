// Stand-ins for the media3 RTSP client internals (not served) that MultiRoleHolder's RTSP roles
// name: fields and calls only, no protocol.
package rtsp

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.ParserException

class RtspTimeRange(@JvmField val startTimeMs: Long, @JvmField val endTimeMs: Long) {
    companion object {
        @JvmField val DEFAULT = RtspTimeRange(0L, -9223372036854775807L)

        /** Parses "npt=start-end" in seconds. */
        @JvmStatic
        fun parse(range: String): RtspTimeRange {
            val parts = range.substringAfter("npt=").split("-")
            val start = parts[0].toDoubleOrNull() ?: throw ParserException.createForMalformedManifest(range, null)
            val end = parts.getOrNull(1)?.toDoubleOrNull()
            return RtspTimeRange((start * 1000).toLong(), if (end == null) -9223372036854775807L else (end * 1000).toLong())
        }
    }
}

class RtspUri(@JvmField val uri: Uri, @JvmField val rtpTimestamp: Long, @JvmField val sequenceNumber: Int)

class RtpMapAttribute(@JvmField val mediaEncoding: String)

class RtspMediaDescription(@JvmField val rtpMapAttribute: RtpMapAttribute)

class RtspSessionDescription(
    @JvmField val attributes: Map<String, String>,
    @JvmField val mediaDescriptionList: List<RtspMediaDescription>,
)

open class RtspTrackSource

class RtspMediaTrack(val source: RtspTrackSource, val description: RtspMediaDescription, val uri: Uri)

interface RtspTrack {
    fun getTrackUri(): Uri
}

class RtspExtractor {
    @JvmField var firstPacketRead = false
    @JvmField var firstTimestamp = 0L
    @JvmField var firstSequenceNumber = 0
}

class RtspTrackOutput {
    @JvmField val extractor = RtspExtractor()
    @JvmField var pendingSeekPositionUs = 0L
    @JvmField var nextRtpTimestamp = 0L
}

class RtspLoadInfo(private val uri: Uri) {
    @JvmField val loadable = RtspTrackOutput()
    fun getTrackUri(): Uri = uri
}

class RtspTrackState(session: RtspClientSession, track: RtspMediaTrack, index: Int, channelFactory: Any?) {
    @JvmField var canceled = false
    @JvmField val loadInfo = RtspLoadInfo(track.uri)
    fun startLoading() {}
}

class RtspTrackOptions {
    @JvmField var timelineDurationUs = 0L
    @JvmField var timelineIsSeekable = false
    @JvmField var timelineIsLive = false
    @JvmField var timelineIsPlaceholder = true
    fun notifySourceInfoRefreshed() {}
}

class RtspSourceListener(@JvmField val b: Any?)

class RtspClientSession(@JvmField val channelFactory: Any?) {
    @JvmField val trackStates = ArrayList<RtspTrackState>()
    @JvmField val selectedTracks = ArrayList<RtspTrack>()
    @JvmField val sourceListener = RtspSourceListener(RtspTrackOptions())
    @JvmField var notifyDiscontinuity = false
    @JvmField var isUsingRtpTcp = false
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var pendingSeekPositionUs = -9223372036854775807L
    @JvmField var requestedSeekPositionUs = -9223372036854775807L
    @JvmField var tcpRetrySeekPositionUs = -9223372036854775807L

    fun seekToUs(positionUs: Long) {
        pendingSeekPositionUs = positionUs
        requestedSeekPositionUs = positionUs
    }

    companion object {
        @JvmStatic fun getSourceListener(s: RtspClientSession) = s.sourceListener
        @JvmStatic fun getSelectedTracks(s: RtspClientSession): List<RtspTrack> = s.selectedTracks
        @JvmStatic fun isSeekPending(s: RtspClientSession) = s.pendingSeekPositionUs != -9223372036854775807L
        @JvmStatic fun getPendingSeekPositionUs(s: RtspClientSession) = s.pendingSeekPositionUs
        @JvmStatic fun getRequestedSeekPositionUs(s: RtspClientSession) = s.requestedSeekPositionUs
        @JvmStatic fun getTcpRetrySeekPositionUs(s: RtspClientSession) = s.tcpRetrySeekPositionUs
        @JvmStatic fun clearPendingSeek(s: RtspClientSession) { s.pendingSeekPositionUs = -9223372036854775807L }
        @JvmStatic fun clearRequestedSeek(s: RtspClientSession) { s.requestedSeekPositionUs = -9223372036854775807L }
        @JvmStatic fun clearTcpRetrySeek(s: RtspClientSession) { s.tcpRetrySeekPositionUs = -9223372036854775807L }
    }
}

class RtspSessionTask(val session: RtspClientSession, val kind: Int) : Runnable {
    override fun run() {}
}

interface RtspSessionInfoListener {
    val session: Any?
    fun onFailure(message: String, cause: Throwable?)
}

interface RtspPlaybackEventListener {
    val session: Any?
}

interface RtspMessageSender {
    fun sendDescribeRequest(uri: Uri, sessionId: String?)
}

class RtspKeepAliveTask(val state: RtspClientState, val intervalMs: Long) : Runnable {
    @JvmField var isStarted = false
    @JvmField val handler = Handler(Looper.getMainLooper())
    override fun run() {}
}

abstract class RtspClientState(
    @JvmField val uri: Uri,
    @JvmField val sessionInfoListener: RtspSessionInfoListener,
    @JvmField val playbackEventListener: RtspPlaybackEventListener,
    @JvmField val messageSender: RtspMessageSender,
) {
    @JvmField var keepAliveMonitor: RtspKeepAliveTask? = null
    @JvmField var sessionId: String? = null
    @JvmField var rtspState = -1
    @JvmField var hasPendingPauseRequest = false
    @JvmField var pendingSeekPositionUs = -9223372036854775807L
    @JvmField var sessionTimeoutMs = 60000L
    @JvmField var hasUpdatedTimelineAndTracks = false
    abstract fun startPlayback(positionMs: Long)
    abstract fun continueSetup()
}

/** The headers reflect/g_2's RTSP header builder (kind 6) has collected. */
class RtspHeaderSet(builder: com.google.common.reflect.g_2) {
    @JvmField val headers = (builder.b as com.google.common.collect.c3_2).builder.build()

    companion object {
        private val STANDARD = listOf(
            "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
            "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
            "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
            "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate",
        )

        /** The standard spelling of a header name, matched regardless of case. */
        @JvmStatic
        fun standardName(name: String): String = STANDARD.firstOrNull { it.equals(name, ignoreCase = true) } ?: name
    }
}
