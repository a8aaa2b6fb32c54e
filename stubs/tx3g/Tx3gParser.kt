// Stand-in (name only) for a media3 subtitle parser that MediaUtils.createParser builds.
package tx3g

import subtitle.SubtitleParser

class Tx3gParser(val initializationData: List<ByteArray>) : SubtitleParser
