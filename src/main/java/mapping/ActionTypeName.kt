package mapping

import model.AnalyticsAction
import model.Article
import model.ConversationExtension
import model.CustomizationApi
import model.Default
import model.ShowMessaging

/** The actionType an event's action is sent under (AnalyticsRepository maps it back by these names). */
internal fun actionTypeName(action: AnalyticsAction): String = when (action) {
    is ShowMessaging -> "ShowMessaging"
    Default -> "Default"
    is ConversationExtension -> "ConversationExtension"
    is Article -> "Article"
    is CustomizationApi -> "CustomizationAPI"
}
