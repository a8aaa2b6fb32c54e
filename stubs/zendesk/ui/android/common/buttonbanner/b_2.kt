// Stand-in for the messaging SDK's shrunk button-banner state (UrlLauncher's no-argument
// constructor, names only): the nine values it is built with.
package zendesk.ui.android.common.buttonbanner

class b_2(
    @JvmField val a: Any?, @JvmField val b: String, @JvmField val c: Boolean, @JvmField val d: Any?, @JvmField val e: Any?,
    @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: Boolean
)
