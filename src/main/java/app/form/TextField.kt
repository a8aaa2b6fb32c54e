/*
 * Immutable text field whose superclass receives the normalized state while state keeps the raw
 * value; the short constructor fills every callback with a no-op, so a field can exist before
 * FormFieldUpdater wires real handlers.
 */
package app.form

data class TextField(
    override val state: TextState,
    val onStateChanged: Function1<TextState, Unit>,
    val onTextChanged: Function1<String, Unit>,
    val normalize: Function1<TextState, TextState>,
    val onFieldFocusChanged: Function1<Boolean, Unit>,
    override val inputType: Int,
) : Field(normalize(state)) {
    constructor(
        state: TextState,
        normalize: Function1<TextState, TextState>,
        inputType: Int = 8192,
    ) : this(state, {}, {}, normalize, {}, inputType)

    // Reported as "Text" rather than by the class name.
    override fun toString(): String =
        "Text(state=$state, onStateChanged=$onStateChanged, onTextChanged=$onTextChanged, normalize=$normalize" +
            ", onFieldFocusChanged=$onFieldFocusChanged, inputType=$inputType)"
}
