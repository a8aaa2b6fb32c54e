/*
 * Encodes and decodes AppUserDto as a ten-element structure by element index, and the descriptor's
 * element order fixes each index used by childSerializers, serialize and deserialize. Elements 0–6
 * are plain or nullable strings. The list and map elements at 7–9 take their serializers from
 * AppUserDto.typeSerializers, so that table must hold entries at those indices. Decoding collects
 * values in whatever order the input gives them and records each index seen in a bit mask. It
 * builds the DTO only after the structure is closed and all ten bits are present.
 */
package rest.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object AppUserDtoSerializer : GeneratedSerializer<AppUserDto> {
    /**
     * Element indices come from the order of the addElement calls below, so moving one shifts
     * every later index and breaks the numbered reads and writes in serialize and deserialize.
     * Each element is added with optional set to false, so none may be left out of the input. The
     * wire name _id at index 0 is read into the property id.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.lorlavex.android.internal.rest.model.AppUserDto", this, 10
    ).apply {
        addElement("_id", false)
        addElement("userId", false)
        addElement("givenName", false)
        addElement("surname", false)
        addElement("email", false)
        addElement("locale", false)
        addElement("signedUpAt", false)
        addElement("clients", false)
        addElement("pendingClients", false)
        addElement("properties", false)
    }

    /**
     * This must list one serializer per element in descriptor order. The nullable wrappers let
     * indices 1–6 accept null, and indices 7–9 reuse the lazily held serializers from
     * AppUserDto.typeSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeSerializers = AppUserDto.typeSerializers
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            typeSerializers[7].value,
            typeSerializers[8].value,
            typeSerializers[9].value,
        )
    }

    override fun serialize(encoder: Encoder, value: AppUserDto) {
        val composite = encoder.beginStructure(descriptor)
        val typeSerializers = AppUserDto.typeSerializers
        // Every element is written, nulls included, to match the ten elements that deserialize
        // expects. The list and map serializers are cast to the concrete property types so they
        // accept the values.
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.userId)
        composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.givenName)
        composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.surname)
        composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.email)
        composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.locale)
        composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.signedUpAt)
        composite.encodeSerializableElement(descriptor, 7, typeSerializers[7].value as KSerializer<List<AppUserClientDto>>, value.clients)
        composite.encodeSerializableElement(descriptor, 8, typeSerializers[8].value as KSerializer<List<AppUserClientDto>>, value.pendingClients)
        composite.encodeSerializableElement(descriptor, 9, typeSerializers[9].value as KSerializer<Map<String, String>>, value.properties)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AppUserDto {
        val dec = decoder.beginStructure(descriptor)
        val typeSerializers = AppUserDto.typeSerializers
        var id: String? = null
        var userId: String? = null
        var givenName: String? = null
        var surname: String? = null
        var email: String? = null
        var locale: String? = null
        var signedUpAt: String? = null
        var clients: List<AppUserClientDto>? = null
        var pendingClients: List<AppUserClientDto>? = null
        var properties: Map<String, String>? = null
        var bits = 0
        // Indices arrive in input order, not descriptor order, so each branch stores its value and
        // sets its own bit: index n sets 1 shl n, so signedUpAt at index 6 sets 0x40. When a key
        // repeats, it is read again with the value already held passed in as the previous value.
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { id = dec.decodeStringElement(descriptor, 0); bits = bits or 0x1 }
                1 -> { userId = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), userId); bits = bits or 0x2 }
                2 -> { givenName = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), givenName); bits = bits or 0x4 }
                3 -> { surname = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), surname); bits = bits or 0x8 }
                4 -> { email = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), email); bits = bits or 0x10 }
                5 -> { locale = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), locale); bits = bits or 0x20 }
                6 -> { signedUpAt = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), signedUpAt); bits = bits or 0x40 }
                7 -> { clients = dec.decodeSerializableElement(descriptor, 7, typeSerializers[7].value as KSerializer<List<AppUserClientDto>>, clients); bits = bits or 0x80 }
                8 -> { pendingClients = dec.decodeSerializableElement(descriptor, 8, typeSerializers[8].value as KSerializer<List<AppUserClientDto>>, pendingClients); bits = bits or 0x100 }
                9 -> { properties = dec.decodeSerializableElement(descriptor, 9, typeSerializers[9].value as KSerializer<Map<String, String>>, properties); bits = bits or 0x200 }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is ended before the mask is checked. If the input lacks email (index 4),
        // bits ends as 0x3ff minus 0x10, which is 0x3ef. That fails the comparison, and
        // throwMissingFieldException names the missing elements using the descriptor.
        dec.endStructure(descriptor)
        // every element is required, nullable ones included
        if ((bits and 0x3ff) != 0x3ff) throwMissingFieldException(bits, 0x3ff, descriptor)
        // Once all ten bits are set, id and the three collections have each been assigned a
        // non-null value, so the elvis fallbacks only narrow the nullable locals to the
        // constructor's non-null parameters.
        return AppUserDto(
            id = id ?: error("missing _id"),
            userId = userId,
            givenName = givenName,
            surname = surname,
            email = email,
            locale = locale,
            signedUpAt = signedUpAt,
            clients = clients ?: error("missing clients"),
            pendingClients = pendingClients ?: error("missing pendingClients"),
            properties = properties ?: error("missing properties"),
        )
    }
}
