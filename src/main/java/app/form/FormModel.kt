package app.form

/** Colours and flags of a form: field colours, the Next/Send button colours, loading. */
data class FormModel(
    val textColor: Int,
    val hintColor: Int,
    val borderColor: Int,
    val accentColor: Int,
    val focusedBorderColor: Int,
    val errorColor: Int,
    val buttonColor: Int,
    val accentTextColor: Int,
    val backgroundColor: Int,
    val isLoading: Boolean,
    /** When set, a submit with an invalid field leaves the focus where it is. */
    val keepFocusOnInvalid: Boolean,
)
