// Stand-in: Dagger's provided-value null checks (TaggedWrapper's component tag: checkProvided;
// reflect/g_2's kind 12: requireProvided, which hands the value on).
package checks

object NullChecks {
    @JvmStatic
    fun checkProvided(value: Any?) {
        if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    @JvmStatic
    fun requireProvided(value: Any?): Any =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
}
