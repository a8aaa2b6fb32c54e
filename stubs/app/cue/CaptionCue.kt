// Stand-in for media3's Cue under its shrunk name: the cue fields SharedPrefsStorage kind 0 copies.
package app.cue

class CaptionCue(
    @JvmField val text: CharSequence?,
    @JvmField val textAlignment: Any?,
    @JvmField val multiRowAlignment: Any?,
    @JvmField val bitmap: Any?,
    @JvmField val line: Float,
    @JvmField val lineType: Int,
    @JvmField val lineAnchor: Int,
    @JvmField val position: Float,
    @JvmField val positionAnchor: Int,
    @JvmField val textSizeType: Int,
    @JvmField val textSize: Float,
    @JvmField val size: Float,
    @JvmField val bitmapHeight: Float,
    @JvmField val windowColorSet: Boolean,
    @JvmField val windowColor: Int,
    @JvmField val verticalType: Int,
    @JvmField val shearDegrees: Float,
    @JvmField val zIndex: Int,
)
