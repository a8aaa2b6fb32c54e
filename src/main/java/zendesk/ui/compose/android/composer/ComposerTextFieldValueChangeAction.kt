package zendesk.ui.compose.android.composer

private class ComposerTextFieldValueChangeAction(
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {

    /**
     * For example, "007" arrives as "7", and "000" arrives as an empty string.
     */
    override fun invoke(newText: String) {
        // Leading '0' characters are dropped before the value is passed on.
        onValueChange(newText.trimStart('0'))
    }
}
