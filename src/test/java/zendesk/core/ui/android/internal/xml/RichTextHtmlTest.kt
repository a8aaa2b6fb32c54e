package zendesk.core.ui.android.internal.xml

import android.text.style.BulletSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zendesk.core.ui.android.internal.InternalZendeskUIApi

/** Rich text: lists get their own lines, bullets and numbers; code blocks keep their lines. */
@RunWith(RobolectricTestRunner::class)
@OptIn(InternalZendeskUIApi::class)
class RichTextHtmlTest {
    @Test
    fun listsAndCodeBlocksAreLaidOut() {
        val bullets = "<p>Hi</p><ul><li>one</li><li>two</li></ul>".toHtmlFormatted(30, 10)!!
        assertEquals(listOf("Hi", "one", "two"), bullets.toString().lines().filter { it.isNotBlank() })
        assertEquals(2, bullets.getSpans(0, bullets.length, BulletSpan::class.java).size)
        val numbered = "<ol><li>a</li><li>b</li></ol>".toHtmlFormatted()!!
        assertEquals(listOf("1. a", "2. b"), numbered.toString().lines().filter { it.isNotBlank() })
        val code = "<pre>x = 1\ny = 2</pre>".toHtmlFormatted()!!
        assertEquals(listOf("x = 1", "y = 2"), code.toString().lines().filter { it.isNotBlank() })
    }
}
