// Stand-in (name only) for a media3 subtitle parser that MediaUtils.createParser builds.
package subrip

import subtitle.SubtitleParser

class SubripParser : SubtitleParser
