package zendesk.core.ui.android.internal.xml.richtext

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import org.xml.sax.XMLReader

/**
 * Lays out the lists Html.fromHtml leaves flat: each item on its own line, indented by listIndent
 * per level (px), with a bullet (unordered) or its number (ordered) listSpacing px before the text.
 */
class HtmlTagHandler(private val listIndent: Int?, private val listSpacing: Int?) : Html.TagHandler {
    /** One entry per open list: null for unordered, else the next item's number. */
    private val lists = ArrayDeque<Int?>()
    private val itemStarts = ArrayDeque<Int>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        when (tag) {
            UL -> if (opening) lists.addLast(null) else lists.removeLastOrNull()
            OL -> if (opening) lists.addLast(1) else lists.removeLastOrNull()
            LI -> if (opening) {
                if (output.isNotEmpty() && output.last() != '\n') output.append('\n')
                itemStarts.addLast(output.length)
                val number = lists.lastOrNull()
                if (number != null) {
                    output.append("$number. ")
                    lists[lists.size - 1] = number + 1
                }
            } else {
                val start = itemStarts.removeLastOrNull() ?: return
                if (output.isEmpty() || output.last() != '\n') output.append('\n')
                val indent = (listIndent ?: DEFAULT_INDENT) * lists.size.coerceAtLeast(1)
                output.setSpan(LeadingMarginSpan.Standard(indent), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (lists.lastOrNull() == null) {
                    output.setSpan(BulletSpan(listSpacing ?: DEFAULT_SPACING), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    companion object {
        private const val UL = "zuia_ul"
        private const val OL = "zuia_ol"
        private const val LI = "zuia_li"
        private const val DEFAULT_INDENT = 40
        private const val DEFAULT_SPACING = 20

        /** Renames the list tags so Html hands them to this handler. */
        fun replaceListTags(html: String): String = html
            .replace(Regex("(?i)<(/?)ul(\\s[^>]*)?>"), "<$1$UL>")
            .replace(Regex("(?i)<(/?)ol(\\s[^>]*)?>"), "<$1$OL>")
            .replace(Regex("(?i)<(/?)li(\\s[^>]*)?>"), "<$1$LI>")

        /** Keeps the line breaks and spaces of code blocks, which HTML would collapse. */
        fun formatCodeBlockContent(html: String): String =
            Regex("(?is)<pre>(.*?)</pre>").replace(html) { match ->
                "<pre>" + match.groupValues[1].replace("\n", "<br>").replace("  ", "&nbsp;&nbsp;") + "</pre>"
            }
    }
}
