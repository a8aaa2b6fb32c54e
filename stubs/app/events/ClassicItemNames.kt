// Stand-ins for Zendesk classic messaging's item-tap path under the shrunk names UrlLauncher uses:
// the event sink, a conversation item and its file-bearing variant, the click dispatcher (its
// clock), and the two tap events handed to the sink.
package app.events

import java.util.Date

typealias EventHandler = di.ConversationEventSink
typealias Item = di.MessagingItem
typealias ItemVariant = di.EndUserFileItem
typealias ItemContext = di.ClickDispatcher

class ItemEvent(@JvmField val item: Item, @JvmField val date: Date)

class ItemVariantEvent(@JvmField val item: ItemVariant, @JvmField val date: Date)
