/*
 * Holds a text field's current value, length bounds, placeholder and styling. FieldState's label
 * and color getters return the private constructor values.
 */
package app.form

import app.form.FieldState

/**
 * Length bounds default to 0 and Integer.MAX_VALUE, so an unconfigured field allows any length.
 * Nothing in this class checks text against those bounds.
 */
data class TextState(
    val text: String? = null,
    val minLength: Int = 0,
    val maxLength: Int = Integer.MAX_VALUE,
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

    override fun getOnErrorColor(): Int = onErrorColor

    override fun getBorderColor(): Int = borderColor

    override fun getFocusedBorderColor(): Int = focusedBorderColor

    override fun getInputTextColor(): Int = inputTextColor

    override fun getLabelTextColor(): Int = labelTextColor

    override fun getInputFieldBackgroundColor(): Int = inputFieldBackgroundColor

    /**
     * Prints every property under the name Text instead of the generated TextState prefix.
     */
    override fun toString(): String =
        "Text(text=$text, minLength=$minLength, maxLength=$maxLength, placeholder=$placeholder, label=$label, " +
            "onErrorColor=$onErrorColor, borderColor=$borderColor, focusedBorderColor=$focusedBorderColor, " +
            "inputTextColor=$inputTextColor, labelTextColor=$labelTextColor, " +
            "inputFieldBackgroundColor=$inputFieldBackgroundColor)"
}
