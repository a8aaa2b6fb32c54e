// Stand-in (name only) for a media3 subtitle parser that MediaUtils.createParser builds.
package shared

import subtitle.SubtitleParser

class MultiDelegate(val kind: Int) : SubtitleParser
