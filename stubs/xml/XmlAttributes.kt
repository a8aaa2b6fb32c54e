// Stand-in for AndroidX's TypedArrayUtils.hasAttribute under its shrunk name: whether an XML
// element sets an android: attribute.
package xml

import org.xmlpull.v1.XmlPullParser

object XmlAttributes {
    fun hasAttribute(parser: XmlPullParser, name: String?): Boolean =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
}
