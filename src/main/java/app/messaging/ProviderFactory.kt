/*
 * Maps an integer kind to a freshly built object, mostly kotlinx.serialization serializers, by
 * evaluating one when branch per invoke call. Kinds 0, 2, 3 and 4 give the same contextual Date
 * serializer. Kind 8 assembles a sealed-class serializer for MessagingScreen from four subclass
 * serializers, and kind 10 gives the object serializer that kind 8 also embeds. Kinds 17 and 21 to
 * 26 only read two static values and yield Unit. Any kind outside 0 to 28, negative ones included,
 * falls through to the final branch, which builds a MethodChannelHandler.
 */
package app.messaging

import bridge.BridgeHandler
import com.teltalio.halara.MainActivity
import com.teltalio.halara.channel.method.MethodChannelHandler
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.SealedClassSerializer
import unnamed.IndexedFactory
import zendesk.android.messaging.MessagingScreen
import zendesk.logger.Logger
import zendesk.messaging.android.DefaultMessagingFactory
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogListenersKt
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogRendering
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListViewRendering

/**
 * Implements a no-argument function type, so an instance can be passed anywhere a () -> Any
 * factory is expected; kind is fixed at construction and nothing is cached between calls.
 */
class ProviderFactory(
    @JvmField val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // A ContextualSerializer with a null fallback looks up the Date serializer in the
            // serializers module at use time, so encoding or decoding fails if that module
            // registers none for Date.
            0 -> ContextualSerializer(Date::class, null, arrayOf<KSerializer<*>>())
            1 -> ListSerializer(String.serializer())
            2 -> ContextualSerializer(Date::class, null, arrayOf<KSerializer<*>>())
            3 -> ContextualSerializer(Date::class, null, arrayOf<KSerializer<*>>())
            4 -> ContextualSerializer(Date::class, null, arrayOf<KSerializer<*>>())
            5 -> ListSerializer(RecordSerializer)
            6 -> ListSerializer(EntrySerializer)
            7 -> IndexedFactory(3)
            8 -> {
                // SealedClassSerializer pairs these classes with subclassSerializers by position
                // and requires both arrays to have the same length, so an entry added or reordered
                // here must be matched there.
                val subclasses = arrayOf<KClass<*>>(
                    vn.h::class,
                    MessagingScreen.ConversationsList::class,
                    vn.m_2::class,
                    vn.p_2::class
                )
                // ConversationsList is a singleton, so this serializer writes an empty structure
                // and hands back that same instance on decoding.
                val conversationsListSerializer = ObjectSerializer(
                    "zendesk.android.messaging.MessagingScreen.ConversationsList",
                    MessagingScreen.ConversationsList,
                    arrayOf<Annotation>()
                )
                val subclassSerializers = arrayOf<KSerializer<*>>(vn.f_2.a, conversationsListSerializer, vn.k_2.a, vn.n_2.a)
                SealedClassSerializer(
                    "zendesk.android.messaging.MessagingScreen",
                    MessagingScreen::class,
                    subclasses,
                    subclassSerializers,
                    arrayOf<Annotation>()
                )
            }
            9 -> MessagingScreen.ExitAction.serializer()
            10 -> ObjectSerializer(
                "zendesk.android.messaging.MessagingScreen.ConversationsList",
                MessagingScreen.ConversationsList,
                arrayOf<Annotation>()
            )
            11 -> MessagingScreen.ExitAction.a()
            12 -> MessagingScreen.ExitAction.serializer()
            13 -> MessagingScreen.ExitAction.serializer()
            14 -> DefaultMessagingFactory.b()
            15 -> DefaultMessagingFactory.a()
            16 -> IndexedFactory(4)
            // Only reads the logger state and returns Unit.
            17 -> {
                uo.a_2.a
                Logger.Priority.VERBOSE
                Unit
            }
            18 -> MessageLogListenersKt.d()
            19 -> MessageLogRendering.Builder.b()
            20 -> MessageLogRendering.Builder.a()
            // Kinds 21 to 26 repeat the kind 17 branch exactly.
            21 -> {
                uo.a_2.a
                Logger.Priority.VERBOSE
                Unit
            }
            22 -> {
                uo.a_2.a
                Logger.Priority.VERBOSE
                Unit
            }
            23 -> {
                uo.a_2.a
                Logger.Priority.VERBOSE
                Unit
            }
            24 -> {
                uo.a_2.a
                Logger.Priority.VERBOSE
                Unit
            }
            25 -> {
                uo.a_2.a
                Logger.Priority.VERBOSE
                Unit
            }
            26 -> {
                uo.a_2.a
                Logger.Priority.VERBOSE
                Unit
            }
            27 -> ConversationsListViewRendering.Builder.b()
            28 -> {
                MainActivity.stateCode
                // Unlike the final branch, kind 28 builds a BridgeHandler and assigns its name
                // before returning it.
                val handler = BridgeHandler(2, false)
                handler.name = ""
                handler
            }
            else -> {
                MainActivity.stateCode
                MethodChannelHandler(5, false)
            }
        }
    }
}
