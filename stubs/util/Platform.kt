// Stand-in for a shrunk media3 platform helper: the name of the platform it runs on.
package util

object Platform {
    @JvmField
    val name: String = System.getProperty("os.name") ?: "Android"
}
