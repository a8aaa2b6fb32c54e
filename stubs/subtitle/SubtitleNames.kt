// Stand-ins for media3's subtitle parser types (media3-extractor is not served) under the names
// MediaUtils uses: the parser (nothing calls its members) and the factory that picks one by MIME type.
package subtitle

import androidx.media3.common.p_2

interface SubtitleParser

interface SubtitleParserFactory {
    fun supportsFormat(format: p_2): Boolean

    fun getReplacementBehavior(format: p_2): Int

    fun createParser(format: p_2): SubtitleParser
}
