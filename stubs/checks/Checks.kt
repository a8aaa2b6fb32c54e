// Stand-in for Dagger's shrunk Preconditions.checkNotNull.
package checks

object Checks {
    @JvmStatic
    fun checkNotNull(value: Any?): Any = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}

/** The same check under the name MediaUtils calls. */
typealias Preconditions = Checks

/** Play services' shrunk Preconditions.checkNotEmpty (DispatchTask case 11). */
object ClientDto {
    @JvmStatic
    fun requireNotEmpty(value: String?, message: String): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException(message)
        return value
    }
}
