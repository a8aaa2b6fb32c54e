package app.builder

/** Builder of a conversation-extension header rendering: its click callback and its state. */
class Builder {
    var callback: Any? = null
    var state: Any? = null
}
