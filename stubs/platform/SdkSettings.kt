// Stands in for the Facebook SDK's shrunk FacebookSdk settings: the served FacebookSdk's own.
package platform

import com.facebook.FacebookSdk
import java.util.concurrent.Executor

object SdkSettings {
    @JvmStatic
    fun getApplicationId(): String = FacebookSdk.getApplicationId()

    @JvmStatic
    fun getExecutor(): Executor = FacebookSdk.getExecutor()
}
