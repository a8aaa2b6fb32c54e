// Stand-in (name only) for a media3 subtitle parser that MediaUtils.createParser builds.
package ssa

import subtitle.SubtitleParser

class SsaParser(val initializationData: List<ByteArray>?) : SubtitleParser
