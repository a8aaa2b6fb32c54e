// Stand-in for kotlin-stdlib's internal PlatformImplementations under its shrunk name: the base
// addSuppressed of platforms without Throwable.addSuppressed keeps nothing.
package app.platform

open class PlatformCompat(marker: Int) {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {}
}
