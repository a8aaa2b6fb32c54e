// Stand-in for Dagger's shrunk Preconditions (requireProvided = checkNotNullFromComponent).
package checks

object NullChecks {
    @JvmStatic
    fun requireProvided(value: Any?): Any =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
}
