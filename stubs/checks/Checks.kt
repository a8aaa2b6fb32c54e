// Stand-in for Dagger's shrunk Preconditions.checkNotNull.
package checks

object Checks {
    @JvmStatic
    fun checkNotNull(value: Any?): Any = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}

/** The same check under the name MediaUtils calls. */
typealias Preconditions = Checks
