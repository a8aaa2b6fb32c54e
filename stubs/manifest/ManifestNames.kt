// Stand-ins for media3's shrunk XML manifest parser (not served): reads the manifest's root
// element; no streaming model is built.
package manifest

import org.xmlpull.v1.XmlPullParser

class Manifest(@JvmField val baseUri: String, @JvmField val rootElement: String)

class ManifestParser(private val baseUri: String) {
    fun parse(parser: XmlPullParser): Any {
        parser.nextTag()
        return Manifest(baseUri, parser.name)
    }
}
