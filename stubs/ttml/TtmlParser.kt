// Stand-in (name only) for a media3 subtitle parser that MediaUtils.createParser builds.
package ttml

import subtitle.SubtitleParser

class TtmlParser : SubtitleParser
