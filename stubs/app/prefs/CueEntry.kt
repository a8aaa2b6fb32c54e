// Stand-in for media3's WebVTT cue info (a cue with its start and end time in microseconds), as
// SharedPrefsStorage kind 0 reads it.
package app.prefs

import app.cue.CaptionCue

class CueEntry(@JvmField val cue: CaptionCue, @JvmField val start: Long, @JvmField val end: Long)
