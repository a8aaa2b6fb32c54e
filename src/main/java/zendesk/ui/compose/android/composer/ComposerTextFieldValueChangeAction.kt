package zendesk.ui.compose.android.composer

internal class ComposerTextFieldValueChangeAction(
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {

    /**
     * The typed text is passed on as it is ("007" stays "007").
     */
    override fun invoke(newText: String) {
        onValueChange(newText)
    }
}
