// Stand-in for androidsvg's shrunk SVG parser (SwitchFunction0 kind 4): reads the root <svg>
// element's width (d), height (e) and view box (o) into a document whose root is [o2.Document.a];
// `t` makes a length from its text. Paths and shapes are not read (the renderer is a stand-in).
package com.caverock.androidsvg

import android.util.Xml
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser

class o2 {
    fun f(input: InputStream): Document {
        val parser = Xml.newPullParser()
        parser.setInput(input, null)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "svg") {
                val box = parser.getAttributeValue(null, "viewBox")?.trim()?.split(Regex("[\\s,]+"))?.map { it.toFloat() }
                return Document(Root(size(parser.getAttributeValue(null, "width")), size(parser.getAttributeValue(null, "height")),
                    box?.let { u_2(it[0], it[1], it[2], it[3]) }))
            }
        }
        return Document(null)
    }

    private fun size(value: String?): Float = value?.trimEnd('p', 'x')?.toFloatOrNull() ?: -1f

    class Document(@JvmField var a: Root?) {
        fun a(): Root = a ?: throw IllegalArgumentException("SVG document is empty")
    }

    class Root(@JvmField val d: Float, @JvmField val e: Float, @JvmField var o: u_2?) {
        @JvmField
        var r: Any? = null

        @JvmField
        var s: Any? = null
    }

    companion object {
        @JvmStatic
        fun t(value: String): Any = value
    }
}
