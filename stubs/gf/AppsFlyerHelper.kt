// Stands in for Dagger's Preconditions under the shrunk name the decompiled factories call.
package gf

import dagger.internal.Preconditions

object AppsFlyerHelper {
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?): T = Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method")!!
}
