/*
 * Returns a fresh object for an integer kind fixed at construction: method channels for kinds 0
 * and 1, kotlinx serializers for kinds 2, 3, 4 and 26, and the results of static calls on
 * messaging classes for kinds 5 to 21. Kinds 22 to 25 and every unknown kind yield Unit, so
 * callers must not expect a usable object from them.
 */
package app.init2

import app.serialization.ItemSerializer
import com.teltalio.halara.channel.method.HttpDnsMethodChannel
import com.teltalio.halara.channel.method.WebAttributionChannel
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import zendesk.conversationkit.android.internal.faye.WsFayeMessageType
import zendesk.conversationkit.android.model.ConversationStatus
import zendesk.logger.Logger
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenRendering
import zendesk.messaging.android.internal.conversationscreen.MessageContainerFactory
import zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence
import zendesk.messaging.android.internal.conversationscreen.cache.StoredForm
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenRendering

internal class ServiceFactory(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Kinds 1 and 0 pass the same arguments, 5 and false, to two different channel classes.
        1 -> WebAttributionChannel(5, false)
        2 -> ListSerializer(String.serializer())
        3 -> ConversationStatus.Companion.serializer()
        // Kind 4 maps string keys to values whose serializer is looked up contextually at runtime,
        // with no fallback serializer and no type-argument serializers.
        4 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf<KSerializer<*>>()))
        5 -> WsFayeMessageType.a()
        6 -> ConversationScreenRendering.Builder.g()
        7 -> ConversationScreenRendering.Builder.j()
        8 -> ConversationScreenRendering.Builder.l()
        9 -> ConversationScreenRendering.Builder.m()
        10 -> ConversationScreenRendering.Builder.k()
        11 -> ConversationScreenRendering.Builder.b()
        12 -> ConversationScreenRendering.Builder.a()
        13 -> MessageContainerFactory.a()
        14 -> MessagingUIPersistence.a()
        15 -> StoredForm.a()
        16 -> ConversationsListScreenRendering.Builder.b()
        17 -> ConversationsListScreenRendering.Builder.c()
        18 -> ConversationsListScreenRendering.Builder.a()
        19 -> ConversationsListScreenRendering.Builder.g()
        20 -> ConversationsListScreenRendering.Builder.f()
        21 -> ConversationsListScreenRendering.Builder.e()
        // Kinds 22 to 25 return Unit, the same value as the else branch; UrlLauncher's no-argument
        // constructor stores factories for kinds 22 and 23.
        23 -> {
            val priority = Logger.Priority.VERBOSE
            Unit
        }
        25, 24, 22 -> {
            val priority = Logger.Priority.VERBOSE
            Unit
        }
        // A list of ItemSerializer.instance, as kind 2 is a list of strings.
        26 -> ListSerializer(ItemSerializer.instance)
        0 -> HttpDnsMethodChannel(5, false)
        else -> Unit
    }
}
