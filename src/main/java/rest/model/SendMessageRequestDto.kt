/*
 * Pairs an author with a message for a send request, serialized through
 * SendMessageRequestDtoSerializer.
 */
package rest.model

import app.lorlavex.model.seen
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SendMessageRequestDtoSerializer::class)
internal data class SendMessageRequestDto(
    val author: Author,
    val message: MessageDto,
) {
    /**
     * The mask 3 covers two properties; the result of seen and message are both forced non-null.
     */
    constructor(seen: Int, author: Author?, message: MessageDto?) :
        this(author.seen(seen, 3, SendMessageRequestDtoSerializer.descriptor)!!, message!!)

    companion object {
        // Entry 0 is null and entry 1 builds the MessageDto serializer only on first use.
        internal val sendMessageRequestDtoSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, lazy { MessageDto.serializer() })
    }
}
