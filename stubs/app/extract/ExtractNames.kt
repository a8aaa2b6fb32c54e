// Stand-ins for media3 extractor names the caption-track role (SharedPrefsStorage kind 1) uses:
// TrackOutput (TrackSink) and ExtractorOutput (AdBreak). Names only; nothing runs that role.
package app.extract

interface TrackSink {
    fun format(format: Any)
}

interface AdBreak {
    fun track(id: Int, type: Int): TrackSink
}
