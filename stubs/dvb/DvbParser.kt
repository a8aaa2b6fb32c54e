// Stand-in (name only) for a media3 subtitle parser that MediaUtils.createParser builds.
package dvb

import subtitle.SubtitleParser

class DvbParser(val initializationData: List<ByteArray>) : SubtitleParser
