// Stand-in for media3's shrunk sample queue name (a track output); no samples are kept.
package androidx.media3.exoplayer.source

open class a1_2 : extractor.MediaChunkOutput
