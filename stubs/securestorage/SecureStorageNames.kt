// Stand-ins for flutter_secure_storage's method handler (plugin not served) under shrunk names
// (MultiTask kind 14): its storage, the key a call names, and the call's result.
package securestorage

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import prefs.PreferencesStore

interface MethodResultHandler : MethodChannel.Result

class SecureStorageHandler(@JvmField val storage: PreferencesStore) {
    companion object {
        @JvmStatic
        fun getKeyFromCall(handler: SecureStorageHandler, call: MethodCall): String = call.argument<String>("key")!!
    }
}
