// media3's Util and Log under the names the RTSP and track-output roles use.
package mediacommon


object Log2 {
    @JvmStatic
    fun warn(tag: String, message: String) = androidx.media3.common.util.Log.w(tag, message)
}
