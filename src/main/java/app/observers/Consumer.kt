package app.observers

/** Listener of an ObservableValue: gets each new value. */
fun interface Consumer {
    fun accept(value: Any?)
}
