/*
 * Packs many small callbacks into one function type, picked by id. Several branches only cast
 * their argument and return false or Unit, acting as do-nothing handlers. Ids 6 and 12 hand their
 * argument back unchanged. Ids 7, 8, 13 to 20 and 23 to 27 forward to functions of other classes
 * and return their result. Id 5 and every unmatched id turn on ignoreUnknownKeys on a JsonBuilder.
 */
package app.braleza

import app.attachmentcarousel.AttachmentItem
import app.avatar.AvatarState
import composer.ComposerState
import app.events.ViewEvent
import app.messagelog.MessageLogEvent
import app.messages.MessageEntry
import app.lorlavex.model.Reply
import kotlinx.serialization.json.JsonBuilder
import zendesk.core.ui.android.internal.model.ConversationEntry
import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogRendering
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationscreen.messagelog.a
import zendesk.messaging.android.internal.conversationscreen.messagelog.b
import zendesk.messaging.android.internal.conversationscreen.messagelog.c
import zendesk.messaging.android.internal.conversationscreen.messagelog.e
import zendesk.messaging.android.internal.conversationscreen.messagelog.h
import zendesk.messaging.android.internal.conversationscreen.messagelog.j
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListAdapter
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListViewRendering
import app.braleza.ArticleContentState.ArticleLoadingStatus
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderState.ButtonName
import app.conversation.ConversationExtensionHeaderState.ButtonName as ExtensionButtonName

/**
 * Shared callbacks, the behaviour is selected by [id].
 */
class SharedLambda(val id: Int) : (Any?) -> Any? {

    /**
     * Each branch casts before anything else, so an argument of the wrong type throws
     * ClassCastException even in branches that then ignore it.
     */
    override fun invoke(o: Any?): Any? =
        when (id) {
            0 -> {
                // The nullable cast lets null through, and any string or null gets false.
                o as String?
                false
            }
            1 -> {
                o as ArticleLoadingStatus
                Unit
            }
            2 -> {
                o as AttachmentItem
                Unit
            }
            3 -> {
                o as ButtonName
                Unit
            }
            4 -> {
                o as ViewEvent
                Unit
            }
            5 -> {
                // Same effect as the else branch: sets c to true on the given JsonBuilder.
                val jsonBuilder = o as JsonBuilder
                // With this set, a Json built from the builder skips JSON keys the target class
                // does not declare instead of failing on them.
                jsonBuilder.ignoreUnknownKeys = true
                Unit
            }
            // Returns its argument, so it works as an identity state update.
            6 -> o as AvatarState
            7 -> ImageMessageContainerAdapterDelegate.ViewHolder.n(o as String)
            8 -> ImageMessageContainerAdapterDelegate.ViewHolder.c(o as MessageEntry)
            9 -> {
                // This cast is non-null, so passing null here throws, unlike ids 0 and 21.
                o as String
                Unit
            }
            10 -> {
                // A boxed Int cast: null or another number type such as Long throws.
                o as Int
                Unit
            }
            11 -> {
                o as String
                Unit
            }
            12 -> o as ComposerState
            13 -> e(o as Reply)
            14 -> a(o as MessageEntry)
            15 -> c(o as MessageLogEvent)
            16 -> j(o as String)
            17 -> b(o as Boolean)
            18 -> h(o as MessageEntry)
            19 -> MessageLogRendering.Builder.c(o as Boolean)
            20 -> MessageLogView.s(o as MessageLogRendering)
            21 -> {
                o as String?
                Unit
            }
            22 -> {
                o as String
                Unit
            }
            23 -> ConversationsListAdapter.d(o as ConversationEntry.ConversationItem)
            24 -> ConversationsListAdapter.b(o as ConversationEntry.LoadMore)
            25 -> ConversationsListView.a(o as ConversationsListViewRendering)
            26 -> ConversationsListViewRendering.Builder.c(o as ConversationEntry.ConversationItem)
            27 -> ConversationsListViewRendering.Builder.a(o as ConversationEntry.LoadMore)
            28 -> {
                o as ExtensionButtonName
                Unit
            }
            else -> {
                // Any id outside 0..28, negatives included, lands here and must receive a JsonBuilder.
                val jsonBuilder = o as JsonBuilder
                jsonBuilder.ignoreUnknownKeys = true
                Unit
            }
        }
}
