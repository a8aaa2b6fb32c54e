// Stand-ins for Compose text's shrunk names that ActionInvoker kind 2 calls (names only; they
// measure nothing): p0_2 a text style and its copy `a`, n0_2 a text measurer (a font resolver, b
// density, c layout direction) and its measure `a` (result `c` the packed size), h an annotated string.
package androidx.compose.ui.text

import androidx.compose.ui.unit.LayoutDirection

class p0_2 {
    companion object {
        @JvmStatic
        fun a(
            style: p0_2, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
            textAlign: Int, lineHeight: Long, textDirection: Any?, lineHeightStyle: Any?, mask: Int
        ): p0_2 = style
    }
}

class n0_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: LayoutDirection) {
    class Result(@JvmField val c: Long)

    companion object {
        @JvmStatic
        fun a(
            measurer: n0_2, text: AnnotatedString, style: p0_2, overflow: Int, softWrap: Boolean, maxLines: Int,
            constraints: Long, layoutDirection: LayoutDirection, density: Any?, fontFamilyResolver: Any?,
            skipCache: Boolean, mask: Int
        ): Result = Result(0L)
    }
}

fun h(text: String): AnnotatedString = AnnotatedString(text)
