package app.policy

import app.flag.NamedFlag

/**
 * Holds a set of flags and the violations allowed per key.
 */
class ViolationPolicy(val flags: Set<NamedFlag>, allowedViolations: Map<String, Set<Violation>>) {
    /**
     * Copy of the allowed violations, kept in the order they were given.
     */
    val allowedViolations: MutableMap<String, Set<Violation>> = LinkedHashMap()

    /**
     * Entries are copied in the given map's iteration order; later changes to that map are not
     * seen, but the Set values are the same objects.
     */
    init {
        for ((key, value) in allowedViolations) {
            this.allowedViolations[key] = value
        }
    }

    /**
     * DEFAULT is one shared instance, so anything added to its mutable map is seen by every
     * holder.
     */
    companion object {
        /**
         * DEFAULT represents the empty policy.
         */
        @JvmField
        val DEFAULT: ViolationPolicy =
            ViolationPolicy(emptySet(), emptyMap())
    }
}
