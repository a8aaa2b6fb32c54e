// Stand-in for kotlin-stdlib's internal holder of the Android SDK version (null off Android).
package app.compat

object SdkVersionHolder {
    @JvmField
    val sdkVersion: Int? = android.os.Build.VERSION.SDK_INT
}
