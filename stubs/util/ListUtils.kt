// Stand-in for Zendesk's list helpers (not served): a mutable copy and an emptiness check that
// takes null.
package util

object ListUtils {
    @JvmStatic
    fun <T> copyOf(list: List<T>?): MutableList<T> = if (list == null) ArrayList() else ArrayList(list)

    @JvmStatic
    fun isEmpty(list: List<*>?): Boolean = list == null || list.isEmpty()
}
