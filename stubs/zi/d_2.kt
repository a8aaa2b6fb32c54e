// Stand-in for the url_launcher_android plugin's shrunk web view options (not on Maven Central):
// a JavaScript, b DOM storage, c the request headers.
package zi

class d_2(@JvmField val a: Boolean, @JvmField val b: Boolean, @JvmField val c: Map<String, String>)
