// Stand-in for the shrunk callback media3's caption reader (SharedPrefsStorage kind 1) hands its
// SEI reader; name only.
package app.media

class CaptionCallback(@JvmField val owner: Any, @JvmField val kind: Int)
