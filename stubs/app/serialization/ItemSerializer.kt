// Stand-in for the messaging SDK's shrunk list-item serializer, which this slice does not hold and
// which ServiceFactory kind 26 wraps in a list serializer: the REST carousel item's serializer, the
// one list-item serializer of the SDK that this slice holds.
package app.serialization

import kotlinx.serialization.KSerializer
import rest.model.MessageItemDto
import rest.model.MessageItemDtoSerializer

object ItemSerializer {
    val instance: KSerializer<MessageItemDto> = MessageItemDtoSerializer
}
