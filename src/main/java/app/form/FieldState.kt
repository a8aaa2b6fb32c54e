package app.form

/** State of one form field: its label and the colours it is drawn with. */
abstract class FieldState {
    abstract fun getLabel(): String?

    abstract fun getOnErrorColor(): Int

    abstract fun getBorderColor(): Int

    abstract fun getFocusedBorderColor(): Int

    abstract fun getInputTextColor(): Int

    abstract fun getLabelTextColor(): Int

    abstract fun getInputFieldBackgroundColor(): Int
}
