/*
 * Maps an integer slot number to a serializer instance. Sealed hierarchies, enums, lists, DTOs,
 * Date and maps of contextual values each sit at fixed slots. Callers hold one supplier per slot
 * and call it to get that slot's serializer. The result is typed Any, so callers cast it to the
 * KSerializer type they expect.
 */
package app.lorlavex.model

import java.util.Date
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import zendesk.lorlavex.android.model.FieldType
import zendesk.lorlavex.android.model.MessageActionBuyState
import zendesk.lorlavex.android.model.MessageActionType
import zendesk.lorlavex.android.model.MessageSourceType

/**
 * Creates, on demand, the serializer selected by [index] for the lazily initialised serializer slots of the models.
 */
class SerializerSupplier(
    val index: Int,
) : () -> Any {
    /**
     * Each call builds or fetches the serializer anew for index; nothing is cached here. Indices 0
     * to 28 have explicit cases, and any other value, including a negative one, falls to the else
     * map serializer.
     */
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    override fun invoke(): Any =
        when (index) {
            // Polymorphic serializer for Field. The class array and the serializer array are
            // matched by position and must stay the same length and order.
            0 ->
                SealedClassSerializer(
                    "zendesk.lorlavex.android.model.Field",
                    Field::class,
                    arrayOf(EmailField::class, SelectField::class, TextField::class),
                    arrayOf(EmailField.serializer(), SelectField.serializer(), TextField.serializer()),
                )

            1 ->
                FieldType.serializer()

            2 ->
                FieldType.serializer()

            3 ->
                ListSerializer(ConversationUpdateDto.serializer())

            4 ->
                ListSerializer(ConversationUpdateDto.serializer())

            5 ->
                FieldType.serializer()

            6 ->
                FieldType.a()

            7 ->
                UpdateConversationRequestDto.serializer()

            // A Date serializer has no fallback here, so it is looked up in the format's
            // serializers module when used.
            8 ->
                ContextualSerializer(Date::class, null, arrayOf())

            9 ->
                ContextualSerializer(Date::class, null, arrayOf())

            10 ->
                MessageDto.serializer()

            // The string-keyed map has values of any type, each resolved contextually at runtime,
            // which matches metadata declared as Map<String, @Contextual Any>.
            11 ->
                MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf()))

            12 ->
                MessageActionType.serializer()

            // Polymorphic serializer for MessageAction covering seven subclasses, with the classes
            // and serializers paired by position.
            13 ->
                SealedClassSerializer(
                    "zendesk.lorlavex.android.model.MessageAction",
                    MessageAction::class,
                    arrayOf(
                        BuyMessageAction::class,
                        LinkMessageAction::class,
                        LocationRequestMessageAction::class,
                        PostbackMessageAction::class,
                        ReplyMessageAction::class,
                        ShareMessageAction::class,
                        WebViewMessageAction::class,
                    ),
                    arrayOf(
                        BuyMessageAction.serializer(),
                        LinkMessageAction.serializer(),
                        LocationRequestMessageAction.serializer(),
                        PostbackMessageAction.serializer(),
                        ReplyMessageAction.serializer(),
                        ShareMessageAction.serializer(),
                        WebViewMessageAction.serializer(),
                    ),
                )

            14 ->
                MessageActionType.serializer()

            15 ->
                MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf()))

            // Slot 16 is the only slot that yields the MessageActionBuyState serializer.
            16 ->
                MessageActionBuyState.serializer()

            17 ->
                MessageActionType.serializer()

            18 ->
                MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf()))

            // Slot 19 is the only slot that yields the MessageSourceType serializer.
            19 ->
                MessageSourceType.serializer()

            20 ->
                MessageActionType.serializer()

            21 ->
                MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf()))

            22 ->
                MessageActionType.serializer()

            23 ->
                MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf()))

            24 ->
                MessageActionType.serializer()

            25 ->
                MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf()))

            26 ->
                MessageActionType.serializer()

            27 ->
                MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf()))

            28 ->
                MessageActionType.serializer()

            else ->
                MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf()))
        }
}
