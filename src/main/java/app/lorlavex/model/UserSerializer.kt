/*
 * Reads and writes a User by hand as a thirteen-element structure. The descriptor fixes each
 * element's index, and childSerializers, deserialize and serialize share that numbering, so a
 * change to one must be matched in all three. Elements 0 to 9 must appear in the input even when
 * their value is null, while sessionToken, jwt and hasMore may be left out. Decoding marks each
 * element it sees as bit 1 shl index in a mask, checks the low ten bits, then builds the User.
 * Encoding leaves out the three optional elements when they are null or false.
 */
package app.lorlavex.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object UserSerializer : GeneratedSerializer<User> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "zendesk.lorlavex.android.model.User",
        generatedSerializer = this,
        elementsCount = 13
    ).apply {
        addElement("id", isOptional = false)
        addElement("externalId", isOptional = false)
        addElement("givenName", isOptional = false)
        addElement("surname", isOptional = false)
        addElement("email", isOptional = false)
        addElement("locale", isOptional = false)
        addElement("signedUpAt", isOptional = false)
        addElement("conversations", isOptional = false)
        addElement("realtimeSettings", isOptional = false)
        addElement("typingSettings", isOptional = false)
        // Only the last three elements are optional; externalId through signedUpAt are nullable in
        // value but still required as keys.
        addElement("sessionToken", isOptional = true)
        addElement("jwt", isOptional = true)
        addElement("hasMore", isOptional = true)
    }

    /**
     * Entries line up with the descriptor: index 0 is a non-null String, 1 to 6 and 10 to 11 are
     * nullable Strings, 7 comes from the lazy serializers on User, 8 and 9 use the settings
     * serializers directly, and 12 is a Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = User.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            lazySerializers[7].value,
            RealtimeSettingsSerializer,
            TypingSettingsSerializer,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): User {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers = User.childSerializers
        // Each element sets bit 1 shl its index, so element 7, conversations, sets 0x80, and
        // element 12, hasMore, sets 0x1000.
        var bitField = 0
        var idField: String? = null
        var externalId: String? = null
        var givenName: String? = null
        var surname: String? = null
        var email: String? = null
        var locale: String? = null
        var signedUpAt: String? = null
        var conversations: List<Conversation>? = null
        var realtimeSettings: RealtimeSettings? = null
        var typingSettings: TypingSettings? = null
        var sessionToken: String? = null
        var jwt: String? = null
        var hasMore: Boolean? = null

        // Elements may arrive in any order. The loop ends when the decoder reports DECODE_DONE,
        // and an index outside 0 to 12 raises UnknownFieldException.
        loop@ while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                CompositeDecoder.DECODE_DONE -> { break@loop }
                0 -> {
                    // id uses the primitive String decoder, so it is never null once read.
                    idField = compositeDecoder.decodeStringElement(serialDescriptor, elementIndex)
                    bitField = bitField or 0x1
                }
                1 -> {
                    // A null in the input is kept as null, but the element still counts as present
                    // for the required check.
                    externalId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, elementIndex, String.serializer(), externalId)
                    bitField = bitField or 0x2
                }
                2 -> {
                    givenName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, elementIndex, String.serializer(), givenName)
                    bitField = bitField or 0x4
                }
                3 -> {
                    surname = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, elementIndex, String.serializer(), surname)
                    bitField = bitField or 0x8
                }
                4 -> {
                    email = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, elementIndex, String.serializer(), email)
                    bitField = bitField or 0x10
                }
                5 -> {
                    locale = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, elementIndex, String.serializer(), locale)
                    bitField = bitField or 0x20
                }
                6 -> {
                    signedUpAt = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, elementIndex, String.serializer(), signedUpAt)
                    bitField = bitField or 0x40
                }
                7 -> {
                    // conversations uses the element serializer from User.childSerializers, the
                    // same one that childSerializers and serialize use at index 7.
                    conversations = compositeDecoder.decodeSerializableElement(serialDescriptor, elementIndex, lazySerializers[7].value, conversations)
                    bitField = bitField or 0x80
                }
                8 -> {
                    realtimeSettings = compositeDecoder.decodeSerializableElement(serialDescriptor, elementIndex, RealtimeSettingsSerializer, realtimeSettings)
                    bitField = bitField or 0x100
                }
                9 -> {
                    typingSettings = compositeDecoder.decodeSerializableElement(serialDescriptor, elementIndex, TypingSettingsSerializer, typingSettings)
                    bitField = bitField or 0x200
                }
                10 -> {
                    sessionToken = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, elementIndex, String.serializer(), sessionToken)
                    bitField = bitField or 0x400
                }
                11 -> {
                    jwt = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, elementIndex, String.serializer(), jwt)
                    bitField = bitField or 0x800
                }
                12 -> {
                    // Read as a primitive, so a value that is present cannot be null; an absent
                    // key leaves hasMore null until the fallback below.
                    hasMore = compositeDecoder.decodeBooleanElement(serialDescriptor, elementIndex)
                    bitField = bitField or 0x1000
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        compositeDecoder.endStructure(serialDescriptor)
        // Elements 0 to 9 are required
        if ((bitField and 0x3FF) != 0x3FF) {
            // 0x3FF is the ten low bits, one for each of elements 0 to 9. If email (bit 0x10) is
            // absent, masking with 0x3FF gives 0x3EF whatever optional bits are set, so this
            // throws and names email.
            throwMissingFieldException(bitField, 0x3FF, serialDescriptor)
        }
        // The !! on id, conversations and both settings objects hold once the check above has
        // passed. The nullable strings pass through as read, and hasMore falls back to false when
        // absent.
        return User(
            id = idField!!,
            externalId = externalId,
            givenName = givenName,
            surname = surname,
            email = email,
            locale = locale,
            signedUpAt = signedUpAt,
            conversations = conversations!!,
            realtimeSettings = realtimeSettings!!,
            typingSettings = typingSettings!!,
            sessionToken = sessionToken,
            jwt = jwt,
            hasMore = hasMore ?: false
        )
    }

    override fun serialize(encoder: Encoder, value: User) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        // Elements 0 to 9 are always written in index order, nulls included, since the decoder
        // requires each of them.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.id)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.externalId)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), value.givenName)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), value.surname)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), value.email)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), value.locale)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), value.signedUpAt)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 7, User.childSerializers[7].value, value.conversations)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 8, RealtimeSettingsSerializer, value.realtimeSettings)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 9, TypingSettingsSerializer, value.typingSettings)

        val hasSessionTokenDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10)
        // sessionToken is skipped when null unless the encoder asks for defaults; jwt below
        // follows the same rule.
        if (hasSessionTokenDefault || value.sessionToken != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), value.sessionToken)
        }

        val hasJwtDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11)
        if (hasJwtDefault || value.jwt != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, String.serializer(), value.jwt)
        }

        val hasHasMoreDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12)
        // hasMore is written only when true, unless defaults are requested, since a missing key
        // decodes back to false.
        if (hasHasMoreDefault || value.hasMore) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 12, value.hasMore)
        }

        compositeEncoder.endStructure(serialDescriptor)
    }
}
