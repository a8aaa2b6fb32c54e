// Stand-ins for a shrunk registry and an entry group merged into it under a shared lock
// (MultiTask kind 20).
package registry

class EntryGroup(@JvmField val entries: Map<String, Any?>)

class Registry {
    @JvmField val entries = HashMap<String, Any?>()

    companion object {
        @JvmField val LOCK = Any()

        @JvmStatic
        fun merge(registry: Registry, group: EntryGroup) = registry.entries.putAll(group.entries)
    }
}
