package app.storage

import org.junit.Assert.assertEquals
import org.junit.Test

class LzwStringCodecTest {

    @Test
    fun compressedTextDecompressesToTheSameText() {
        for (text in listOf(
            """[{"name":"globalConfiguration","priority":"1","keysOverride":{"BUFFER_MAX_EVENTS":"50"}}]""",
            "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaabababababab",
            "Grüße, 東京 ✓",
        )) {
            val packed = LzwStringCodec.compress(text)
            assertEquals(text, LzwStringCodec.decompress(packed))
            // A '+' turned into a space by form decoding is restored.
            assertEquals(text, LzwStringCodec.decompress(packed.replace('+', ' ')))
        }
        assertEquals("", LzwStringCodec.decompress(""))
    }
}
