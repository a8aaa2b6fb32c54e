/*
 * Holds a select field's available options, the currently chosen ones, placeholder and styling.
 * The private label and colors are exposed through FieldState's getter overrides.
 */
package app.form

import app.form.FieldState

/**
 * select is a list, but FieldStateUpdater reports only its first entry's id, so it must be
 * non-empty when passed there. Unset colors default to 0.
 */
data class SelectState(
    val options: List<SelectOption>,
    val select: List<SelectOption>,
    val placeholder: String?,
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
     * Prints every property under the name Select rather than the generated SelectState prefix.
     */
    override fun toString(): String =
        "Select(options=$options, select=$select, placeholder=$placeholder, label=$label, " +
            "onErrorColor=$onErrorColor, borderColor=$borderColor, focusedBorderColor=$focusedBorderColor, " +
            "inputTextColor=$inputTextColor, labelTextColor=$labelTextColor, " +
            "inputFieldBackgroundColor=$inputFieldBackgroundColor)"
}
