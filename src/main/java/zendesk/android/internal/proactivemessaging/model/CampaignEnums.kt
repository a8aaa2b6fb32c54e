package zendesk.android.internal.proactivemessaging.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether a proactive campaign runs. */
@Serializable
enum class Status { @SerialName("active") ACTIVE, @SerialName("inactive") INACTIVE }

/** The kind of integration a campaign belongs to. */
@Serializable
enum class IntegrationType { @SerialName("android") ANDROID, @SerialName("ios") IOS, @SerialName("web") WEB }

/** What starts a campaign: a page view, or a time spent on the page (Trigger.duration). */
@Serializable
enum class TriggerType { @SerialName("page_view") PAGE_VIEW, @SerialName("time_on_page") TIME_ON_PAGE }

/** How often a campaign may be shown to one user. */
@Serializable
enum class Frequency { @SerialName("once_per_user") ONCE_PER_USER, @SerialName("once_per_session") ONCE_PER_SESSION, @SerialName("every_time") EVERY_TIME }

@Serializable
enum class ConditionType { @SerialName("expression") EXPRESSION }

/** How a condition joins its args. */
@Serializable
enum class ConditionFunction { @SerialName("and") AND, @SerialName("or") OR }

@Serializable
enum class ExpressionType { @SerialName("expression") EXPRESSION }

/** How an expression compares its target with its args. */
@Serializable
enum class ExpressionFunction {
    @SerialName("equals") EQUALS, @SerialName("not_equals") NOT_EQUALS,
    @SerialName("contains") CONTAINS, @SerialName("not_contains") NOT_CONTAINS,
}

/** What an expression looks at. */
@Serializable
enum class ExpressionTarget { @SerialName("visitor_page_url") VISITOR_PAGE_URL, @SerialName("visitor_page_title") VISITOR_PAGE_TITLE }
