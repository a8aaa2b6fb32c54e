/*
 * Turns an HTML string into a styled Spanned for display by preprocessing it through
 * HtmlTagHandler, and returns null when any step throws.
 */
package zendesk.core.ui.android.internal.xml

import android.text.Html
import android.text.Spanned
import zendesk.core.ui.android.internal.InternalZendeskUIApi
import zendesk.core.ui.android.internal.xml.richtext.HtmlTagHandler

@SuppressWarnings("TooGenericExceptionCaught")
@InternalZendeskUIApi
fun String.toHtmlFormatted(listIndent: Int? = null, listSpacing: Int? = null): Spanned? {
    return try {
        val replacedListTagsContent = HtmlTagHandler.replaceListTags(this)
        val formattedContent = HtmlTagHandler.formatCodeBlockContent(replacedListTagsContent)
        // Legacy mode separates blocks with blank lines, and the handler, given the optional list
        // sizes, receives the tags that Html doesn't handle itself.
        Html
            .fromHtml(
                formattedContent,
                Html.FROM_HTML_MODE_LEGACY,
                null,
                HtmlTagHandler(listIndent, listSpacing),
            )
    } catch (e: Exception) {
        null
    }
}
