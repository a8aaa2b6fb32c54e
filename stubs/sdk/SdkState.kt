// Stand-in for the Facebook SDK's settings check under a shrunk name (DispatchingClickListener kind
// 13); hands on to the served FacebookSdk.
package sdk

import com.facebook.FacebookSdk

object SdkState {
    @JvmStatic
    fun isEventLoggingEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
