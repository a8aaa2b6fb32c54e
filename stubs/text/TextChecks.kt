// Stand-in for a text helper of the Zendesk SDK (not served).
package text

object TextChecks {
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()
}
