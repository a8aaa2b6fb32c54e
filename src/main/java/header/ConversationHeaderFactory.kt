package header

/**
 * Holds the click callback and the [ConversationHeaderState] of a conversation header,
 * taken from a [ConversationHeaderBuilder].
 */
class ConversationHeaderFactory(builder: ConversationHeaderBuilder) {

    /**
     * These casts throw if the builder's onClick or state is null or has another type. No partly
     * built instance escapes.
     */
    val onClick: () -> Unit = builder.onClick as () -> Unit

    val state: ConversationHeaderState = builder.state as ConversationHeaderState

    /**
     * Returns a new builder filled with this instance's callback and state.
     */
    fun toBuilder(): ConversationHeaderBuilder {
        val builder = ConversationHeaderBuilder(0)
        builder.onClick = onClick
        builder.state = state
        return builder
    }
}
