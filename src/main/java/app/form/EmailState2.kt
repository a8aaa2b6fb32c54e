/*
 * Holds an email field's value, placeholder and styling as an immutable data class. It satisfies
 * FieldState by returning its private constructor values from the overridden getters.
 */
package app.form

import app.form.FieldState

/**
 * Each color defaults to 0 when not supplied, and email and placeholder stay null until set.
 */
data class EmailState(
    val email: String? = null,
    val placeholder: String? = null,
    private val label: String? = null,
    private val onErrorColor: Int = 0,
    private val borderColor: Int = 0,
    private val focusedBorderColor: Int = 0,
    private val inputTextColor: Int = 0,
    private val labelTextColor: Int = 0,
    private val inputFieldBackgroundColor: Int = 0
) : FieldState() {
    override fun getLabel(): String? = label

    override fun getOnErrorColor() = onErrorColor

    override fun getBorderColor(): Int = borderColor

    override fun getFocusedBorderColor(): Int = focusedBorderColor

    override fun getInputTextColor(): Int = inputTextColor

    override fun getLabelTextColor(): Int = labelTextColor

    override fun getInputFieldBackgroundColor(): Int = inputFieldBackgroundColor

    /**
     * Prints every constructor property, private ones included, under the name Email rather than
     * the generated EmailState prefix.
     */
    override fun toString(): String =
        "Email(email=$email, placeholder=$placeholder, label=$label, onErrorColor=$onErrorColor, " +
            "borderColor=$borderColor, focusedBorderColor=$focusedBorderColor, inputTextColor=$inputTextColor, " +
            "labelTextColor=$labelTextColor, inputFieldBackgroundColor=$inputFieldBackgroundColor)"
}
