package app.lorlavex.model

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The presence check of the models' decoding constructors (the serializers pass the mask of the
 * elements they read first): a required element that is missing fails as the plugin's own
 * serializers do, with kotlinx's MissingFieldException. Returns the receiver.
 */
internal fun <T> T.seen(seen: Int, required: Int, descriptor: SerialDescriptor): T {
    if (seen and required != required) throwMissingFieldException(seen, required, descriptor)
    return this
}
