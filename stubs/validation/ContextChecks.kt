// Stands in for the Facebook SDK's shrunk Validate.notNull: the served one.
package validation

import com.facebook.internal.Validate

object ContextChecks {
    @JvmStatic
    fun checkNotNull(value: Any?, name: String) = Validate.notNull(value, name)
}
