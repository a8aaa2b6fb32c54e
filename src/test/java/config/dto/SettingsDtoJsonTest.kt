package config.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import zendesk.core.android.internal.parseUrl

/** The settings DTOs through the serializers their companions hand out, and the settings URL helper. */
class SettingsDtoJsonTest {
    @Suppress("UNCHECKED_CAST")
    private fun <T> roundTrip(serializer: KSerializer<*>, text: String): T {
        val s = serializer as KSerializer<T>
        val value = Json.decodeFromString(s, text)
        assertEquals(text, Json.encodeToString(s, value))
        return value
    }

    @Test
    fun settingsRoundTripAndMissingElementFails() {
        val retry: RetryIntervalDto = roundTrip(RetryIntervalDto.Companion.serializer(), """{"regular":15,"aggressive":2}""")
        assertEquals(15, retry.regular)
        val app: AppSettingsDto = roundTrip(AppSettingsDto.Companion.serializer(), """{"isMultiConvoEnabled":true}""")
        assertEquals(AppSettingsDto(1, true), app)
        roundTrip<AttachmentsRulesDto>(AttachmentsRulesDto.Companion.serializer(), """{"multiAttachments":false}""")
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(RetryIntervalDtoSerializer, """{"regular":15}""")
        }
    }

    @Test
    @OptIn(zendesk.core.android.internal.InternalZendeskApi::class)
    fun parseUrlKeepsSchemeAndHostOrGivesEmpty() {
        assertEquals("https://example.com", "https://example.com:8443/a?b=c".parseUrl())
        assertEquals("", "example.com/a".parseUrl())
    }
}
