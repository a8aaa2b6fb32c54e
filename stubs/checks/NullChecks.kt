// Stand-in: Dagger's provided-value null check (TaggedWrapper's component tag).
package checks

object NullChecks {
    @JvmStatic
    fun checkProvided(value: Any?) {
        if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
