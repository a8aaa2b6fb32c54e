package app.form

/**
 * A form field rendering (text, email or select): its state as given, the state after the
 * field's normalize, and the keyboard input type.
 */
abstract class Field(val normalizedState: FieldState) {
    abstract val state: FieldState
    abstract val inputType: Int
}
