// Stand-in (name only) for a media3 subtitle parser that MediaUtils.createParser builds.
package vtt

import subtitle.SubtitleParser

class Mp4VttParser(val kind: Int) : SubtitleParser
