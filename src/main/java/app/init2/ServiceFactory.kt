package app.init2

import app.serialization.ItemSerializer
import com.teltalio.halara.channel.method.HttpDnsMethodChannel
import com.teltalio.halara.channel.method.WebAttributionChannel
import mk.d_2
import mk.f0_2
import mk.g1_2
import ik.a_2
import ik.b_2
import zendesk.conversationkit.android.internal.faye.WsFayeMessageType
import zendesk.conversationkit.android.model.ConversationStatus
import zendesk.logger.Logger
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenRendering
import zendesk.messaging.android.internal.conversationscreen.MessageContainerFactory
import zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence
import zendesk.messaging.android.internal.conversationscreen.cache.StoredForm
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenRendering

/**
 * kind picks what invoke returns; no kind throws, and unlisted kinds return Unit.
 */
internal class ServiceFactory(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        1 -> WebAttributionChannel(5, false)
        2 -> d_2(g1_2.a, 0)
        3 -> ConversationStatus.Companion.serializer()
        // Built with Any::class and an empty array.
        4 -> f0_2(g1_2.a, a_2(Any::class, arrayOf<b_2<*>>()))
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
        23 -> {
            val priority = Logger.Priority.VERBOSE
            Unit
        }
        // Kinds 22 to 25, like kind 23 above, yield only Unit.
        25, 24, 22 -> {
            val priority = Logger.Priority.VERBOSE
            Unit
        }
        // Wraps ItemSerializer.instance with 0, the same way kind 2 wraps g1_2.a.
        26 -> d_2(ItemSerializer.instance, 0)
        0 -> HttpDnsMethodChannel(5, false)
        else -> Unit
    }
}
