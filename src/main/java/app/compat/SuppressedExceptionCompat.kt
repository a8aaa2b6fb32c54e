/*
 * Records one throwable as suppressed by another. It calls Throwable.addSuppressed directly unless
 * a known SDK version is below 19, in which case the PlatformCompat fallback is used.
 */
package app.compat

import app.platform.PlatformCompat

open class SuppressedExceptionCompat : PlatformCompat {

    constructor() : super(0)

    constructor(marker: Int) : super(0)

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkVersion = SdkVersionHolder.sdkVersion
        // Older SDK versions fall back to the base implementation
        if (sdkVersion != null && sdkVersion < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

}
