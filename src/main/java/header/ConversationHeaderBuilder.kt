package header

/** Builder of a [ConversationHeaderFactory]: the click callback and the header state. */
class ConversationHeaderBuilder(val kind: Int) {
    var onClick: Any? = null
    var state: Any? = null
}
