// Stand-in for flutter_secure_storage's storage (plugin not served) under a shrunk name, as
// MultiTask kind 14 uses it: options of the last call, the preferences file, the cipher
// algorithms, and plain (not encrypted) writes and reads; the app registers no such plugin.
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.it_nomads.fluttersecurestorage.ciphers.d_2

class PreferencesStore(private val context: Context) {
    @JvmField var options: Any? = HashMap<String, Any?>()
    @JvmField var preferences: Any? = null
    @JvmField var algorithms: Any? = d_2(Algorithm.RSA_ECB_PKCS1Padding, Algorithm.AES_CBC_PKCS7Padding)

    enum class Algorithm { RSA_ECB_PKCS1Padding, AES_CBC_PKCS7Padding }

    fun applyOptions() {}

    fun ensureInitialized() {
        if (preferences == null) preferences = context.getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE)
    }

    fun usesEncryptedPreferences(): Boolean = false

    fun decodeValue(value: String?): Any? = value

    @Throws(Exception::class)
    fun write(key: String, value: String) {
        ensureInitialized()
        (preferences as SharedPreferences).edit().putString(key, value).apply()
    }

    @Throws(Exception::class)
    fun readAll(): Any? {
        ensureInitialized()
        return (preferences as SharedPreferences).all
    }
}
