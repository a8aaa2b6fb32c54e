package zendesk.android.internal.usercolors

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** User colours as persisted: {light, dark}, each required and nullable. */
class UserColorsJsonTest {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun schemeRoundTripsAndNeedsBothKeys() {
        val scheme = UserColorsSchemePersistence(UserColor(primary = "#112233"), null)
        val serializer = UserColorsSetCompanion().serializer() as KSerializer<UserColorsSchemePersistence>
        val text = Json.encodeToString(serializer, scheme)
        assertEquals("""{"light":{"primary":"#112233"},"dark":null}""", text)
        assertEquals(scheme, Json.decodeFromString(serializer, text))
        val color = UserColorsCompanion().serializer() as KSerializer<UserColor>
        assertEquals(UserColor(action = "#000000"), Json.decodeFromString(color, """{"action":"#000000"}"""))
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(serializer, """{"light":null}""") }
    }
}
