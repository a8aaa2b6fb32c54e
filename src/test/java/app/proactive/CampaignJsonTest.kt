package app.proactive

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import solsavel.campaign.dto.CampaignPathDto
import solsavel.campaign.dto.CtsRequestDto
import solsavel.campaign.dto.CtsResponseDto
import zendesk.android.internal.proactivemessaging.model.ConditionFunction
import zendesk.android.internal.proactivemessaging.model.ConditionType
import zendesk.android.internal.proactivemessaging.model.ExpressionFunction
import zendesk.android.internal.proactivemessaging.model.ExpressionTarget
import zendesk.android.internal.proactivemessaging.model.ExpressionType
import zendesk.android.internal.proactivemessaging.model.Frequency
import zendesk.android.internal.proactivemessaging.model.IntegrationType
import zendesk.android.internal.proactivemessaging.model.Status
import zendesk.android.internal.proactivemessaging.model.TriggerType

/** The proactive campaign model and the campaign-trigger-service DTOs. */
class CampaignJsonTest {
    @Test
    fun campaignWithNestedConditionArgsRoundTrips() {
        val expression = ExpressionClass(ExpressionType.EXPRESSION, ExpressionFunction.CONTAINS, ExpressionTarget.VISITOR_PAGE_URL, listOf("/checkout"))
        val campaign = Campaign(
            "c1", Integration("i1", IntegrationType.ANDROID), Trigger(TriggerType.TIME_ON_PAGE, 30), Schedule(Frequency.ONCE_PER_USER),
            Status.ACTIVE, listOf(Path("p1", "1", Condition(ConditionType.EXPRESSION, ConditionFunction.AND, listOf(expression, BoolValue(true))))), 2,
        )
        val text = Json.encodeToString(Campaign.serializer(), campaign)
        assertEquals(campaign, Json.decodeFromString(Campaign.serializer(), text))
        assert(text.contains("\"path_id\":\"p1\"") && text.contains("\"args\":[{\"type\""))

        val request = CtsRequestDto(listOf(CampaignPathDto("c1", listOf("p1"), 2)))
        val requestText = Json.encodeToString(CtsRequestDto.serializer(), request)
        assertEquals("""{"campaign_paths":[{"pcm_id":"c1","path_ids":["p1"],"version":2}]}""", requestText)
        assertEquals(request, Json.decodeFromString(CtsRequestDto.serializer(), requestText))
        assertEquals(CtsResponseDto(null, "ok", "c1"), Json.decodeFromString(CtsResponseDto.serializer(), """{"message":"ok","campaign_id":"c1"}"""))
    }

    @Test
    fun missingRequiredElementFails() {
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(Schedule.serializer(), "{}") }
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(CampaignPathDto.serializer(), """{"pcm_id":"c1","version":2}""")
        }
    }
}
