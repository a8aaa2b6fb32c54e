package rest.model

import app.lorlavex.model.seen
import kotlinx.serialization.Serializable

/** The postback a referral or a button sends: the id of the action that was pressed. */
@Serializable(with = PostbackDtoSerializer::class)
data class PostbackDto(val actionId: String) {
    constructor(seen: Int, actionId: String?) :
        this(actionId.seen(seen, 1, PostbackDtoSerializer.descriptor)!!)
}

/** PostbackDtoSerializer's name for the same class. */
typealias Postback = PostbackDto
