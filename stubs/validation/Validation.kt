// Stand-in for Play services' Preconditions.checkNotEmpty under a shrunk name (MultiTask kind 6).
package validation

object Validation {
    @JvmStatic
    fun checkValue(value: String?): String {
        require(!value.isNullOrEmpty()) { "Given String is empty or null" }
        return value
    }
}
