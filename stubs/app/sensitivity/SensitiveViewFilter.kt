// Stand-in for the Facebook SDK's sensitive-view check (name only, DeferredAction kind 21).
package app.sensitivity

object SensitiveViewFilter {
    @JvmStatic
    fun isSensitive(view: android.view.View): Boolean = false
}
