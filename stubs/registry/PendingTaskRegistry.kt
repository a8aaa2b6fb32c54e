// Stand-in for a Play services registry of pending task callbacks (internal, not served).
package registry

class PendingTaskRegistry {
    @JvmField val lock = Any()
    @JvmField val pendingTasks: MutableSet<Any?> = HashSet()
}
