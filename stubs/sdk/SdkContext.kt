// Stand-ins for the Facebook SDK's shrunk SDK state, handing on to the served FacebookSdk; and
// its work queue under the shrunk name.
package sdk

import android.content.Context
import com.facebook.FacebookSdk

class SdkContext private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SdkContext()

        @JvmStatic
        fun apiVersion(): String = FacebookSdk.getGraphApiVersion()

        @JvmStatic
        fun applicationContext(): Context = FacebookSdk.getApplicationContext()
    }
}

