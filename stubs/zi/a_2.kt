// Stand-in for the url_launcher_android plugin's shrunk browser options (not on Maven Central):
// a, whether a custom tab shows the page title.
package zi

class a_2(@JvmField val a: Boolean)
