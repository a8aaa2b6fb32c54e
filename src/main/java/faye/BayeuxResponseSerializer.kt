/*
 * Reads and writes BayeuxResponse by hand against a five-element descriptor whose indices 0 to 4
 * map to channel, successful, clientId, subscription and data. deserialize keeps each field in a
 * local, fills in whatever indices the decoder reports in whatever order they arrive, and builds
 * the response once the decoder signals the end. Keys that never appear keep their defaults.
 * serialize writes a field only when it differs from its default or the format asks for defaults.
 * The descriptor's element order, the childSerializers order and the index branches must stay
 * aligned, or values land in the wrong field.
 */
package faye

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object BayeuxResponseSerializer : GeneratedSerializer<BayeuxResponse> {
    /**
     * All five elements are marked optional, so no key is required when decoding; the serial name
     * given here is the name formats see for this type.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.faye.internal.BayeuxResponse", this, 5).apply {
            addElement("channel", isOptional = true)
            addElement("successful", isOptional = true)
            addElement("clientId", isOptional = true)
            addElement("subscription", isOptional = true)
            addElement("data", isOptional = true)
        }

    /**
     * One serializer per element in descriptor index order; successful is the only one that is not
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            JsonElement.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): BayeuxResponse {
        val dec = decoder.beginStructure(descriptor)
        var channel: String? = null
        // These start at the same values as the BayeuxResponse defaults, so an absent key gives
        // the same result as the constructor default.
        var successful: Boolean = false
        var clientId: String? = null
        var subscription: String? = null
        var data: JsonElement? = null

        loop@ while (true) {
            // Indices arrive in stream order, not declaration order; for example,
            // {"successful":true,"channel":"/x"} yields 1, then 0, then DECODE_DONE, and any index
            // above 4 throws UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 ->
                    channel =
                        dec.decodeNullableSerializableElement(
                            descriptor, i, String.serializer(), channel
                        )
                1 -> successful = dec.decodeBooleanElement(descriptor, i)
                2 ->
                    clientId =
                        dec.decodeNullableSerializableElement(
                            descriptor, i, String.serializer(), clientId
                        )
                3 ->
                    subscription =
                        dec.decodeNullableSerializableElement(
                            descriptor, i, String.serializer(), subscription
                        )
                4 ->
                    data =
                        dec.decodeNullableSerializableElement(
                            descriptor, i, JsonElement.serializer(), data
                        )
                else -> throw UnknownFieldException(i)
            }
        }

        // Closes the structure opened above; this must come after the loop and before the object
        // is built.
        dec.endStructure(descriptor)
        return BayeuxResponse(channel, successful, clientId, subscription, data)
    }

    override fun serialize(encoder: Encoder, value: BayeuxResponse) {
        val comp = encoder.beginStructure(descriptor)
        // With default Json settings, false and null count as defaults and are skipped, so
        // BayeuxResponse() encodes as {} while successful=true adds only "successful":true.
        if (comp.shouldEncodeElementDefault(descriptor, 0) || value.channel != null)
            comp.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.channel)
        if (comp.shouldEncodeElementDefault(descriptor, 1) || value.successful)
            comp.encodeBooleanElement(descriptor, 1, value.successful)
        if (comp.shouldEncodeElementDefault(descriptor, 2) || value.clientId != null)
            comp.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.clientId)
        if (comp.shouldEncodeElementDefault(descriptor, 3) || value.subscription != null)
            comp.encodeNullableSerializableElement(
                descriptor, 3, String.serializer(), value.subscription
            )
        if (comp.shouldEncodeElementDefault(descriptor, 4) || value.data != null)
            comp.encodeNullableSerializableElement(descriptor, 4, JsonElement.serializer(), value.data)

        comp.endStructure(descriptor)
    }
}
