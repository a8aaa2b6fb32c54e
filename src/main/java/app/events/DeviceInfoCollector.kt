/*
 * Collects one of four device signals into the event's properties, chosen by the constructor type,
 * which also picks the event type. Type 0 reads /proc/cpuinfo entries, 1 checks whether configured
 * file paths exist, 2 scans sockets per protocol through NetworkSocketScanner, and 3 lists
 * user-installed CA certificates. Each branch reads its rules from sdkConfig.value, and types 0 to
 * 2 refuse to send when that config is empty. Errors are swallowed inside collect, so most
 * branches still write their property with whatever was gathered.
 */
package app.events

import android.content.Context
import android.text.TextUtils
import app.storage.AppUtils
import com.aldabex.mobile.fortersdk.EventType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.cert.X509Certificate
import java.util.HashSet
import java.util.regex.Pattern

/**
 * Any type other than 1, 2 or 3 maps to CPU_INFO.
 */
class DeviceInfoCollector(val type: Int) : SdkEvent(
    when (type) {
        1 -> EventType.FILES
        2 -> EventType.NETSTAT
        3 -> EventType.USER_CERTS
        else -> EventType.CPU_INFO
    }
), SignalSource {
    // All branches here and in isActive make the same call, so type does not affect either result.
    override val isEnabled: Boolean get() = when(type) {
        0 -> EventFilter2.isEnabled(this)
        1 -> EventFilter2.isEnabled(this)
        2 -> EventFilter2.isEnabled(this)
        else -> EventFilter2.isEnabled(this)
    }
    override val isActive: Boolean get() = when(type) {
        0 -> EventUtils.isActive(this)
        1 -> EventUtils.isActive(this)
        2 -> EventUtils.isActive(this)
        else -> EventUtils.isActive(this)
    }

    // Types 0, 1 and 2 are sent only when the config has entries; other types follow the inherited
    // rule.
    override fun shouldSend(): Boolean = when (type) {
        0 -> !sdkConfig.value.isEmpty()
        1 -> !sdkConfig.value.isEmpty()
        2 -> !sdkConfig.value.isEmpty()
        else -> super.shouldSend()
    }

    // Only type 0 overrides the name, giving "cpuInfo".
    override val displayName: String
        get() = when(type) {
            0 -> "cpuInfo"
            else -> super.displayName
        }

    override val isOptional: Boolean = true

    override suspend fun collect(context: Context) {
        val config = sdkConfig.value
        val eventProperties = properties

        when (type) {
            0 -> {
                val cpuInfoJson = JSONObject()
                try {
                    // A missing or empty "struct" object jumps to the outer catch, so cpuInfo is
                    // still written, as an empty object.
                    val structObj = EventUtils.findConfig(config, "struct", JSONObject::class.java) as JSONObject?
                    if (structObj == null || structObj.length() == 0) throw IllegalStateException()
                    
                    val keysJson = structObj.optJSONArray("keys")
                    var keysToCollect: HashSet<String>? = null
                    if (!AppUtils.isNullOrEmpty(keysJson)) {
                        keysToCollect = HashSet()
                        for (i in 0 until keysJson!!.length()) {
                            val key = keysJson.optString(i)
                            if (!TextUtils.isEmpty(key)) keysToCollect.add(key!!)
                        }
                    }
                    val getAllKeys = structObj.optBoolean("getAllKeys")
                    var foundKeys: HashSet<String>? = if (getAllKeys) HashSet() else null
                    // With no requested keys and getAllKeys off there is nothing to read, which
                    // also ends with an empty cpuInfo.
                    if ((keysToCollect == null || keysToCollect.isEmpty()) && !getAllKeys) throw IllegalStateException()

                    // A failed read still reports the keys found so far
                    try {
                        BufferedReader(FileReader("/proc/cpuinfo")).use { br ->
                            val pattern = Pattern.compile("\\t*:\\s*")
                            var line: String?
                            while (br.readLine().also { line = it } != null) {
                                if (!(line as String).contains(":")) continue
                                // Splits at the first colon, absorbing tabs before it and
                                // whitespace after; limit 2 keeps later colons in the value, so
                                // "model name\t: ARMv8" gives "model name" and "ARMv8".
                                val values = pattern.split(line, 2)
                                if (values.isEmpty()) continue
                                
                                // Lowercases and turns spaces into underscores, so "model name"
                                // becomes "model_name", the form compared with the configured
                                // keys.
                                val formattedKey = StringBuilder().apply {
                                    for (c in values[0]) {
                                        if (' ' == c) append('_') else append(c.lowercaseChar())
                                    }
                                }.toString()
                                
                                if (TextUtils.isEmpty(formattedKey)) continue
                                
                                foundKeys?.add(formattedKey)
                                if (keysToCollect != null && keysToCollect.contains(formattedKey)) {
                                    val value = if (values.size > 1) values[1] else "N/A"
                                    try {
                                        cpuInfoJson.put(formattedKey, value)
                                        // Removing the key means a name repeated per core, such as
                                        // "processor", keeps only its first value.
                                        keysToCollect.remove(formattedKey)
                                        // Reading stops once every requested key is found, unless
                                        // getAllKeys needs the whole file.
                                        if (!getAllKeys && keysToCollect.size <= 0) break
                                    } catch (ignored: JSONException) {}
                                }
                            }
                        }
                    } catch (ignored: Throwable) {}
                    try {
                        // Distinct names seen are joined with commas under "keys"; HashSet gives
                        // them no fixed order.
                        if (foundKeys != null && !foundKeys.isEmpty()) cpuInfoJson.put("keys", TextUtils.join(",", foundKeys))
                    } catch (ignored: Throwable) {}
                } catch (ignored: Throwable) {}
                eventProperties.put("cpuInfo", cpuInfoJson)
            }
            1 -> {
                // Each entry maps a label to a JSON array of paths. The label gets true if any
                // listed path exists, else false: "a" with ["/x","/y"] and only /y present gives
                // a: true. Entries that fail to parse are left out.
                config.forEach { entry ->
                    val eventLabel = entry.key
                    val list = entry.value
                    try {
                        val filesArray = JSONArray(list)
                        var exists = false
                        for (i in 0 until filesArray.length()) {
                            val filePath = filesArray.optString(i, null as String?)
                            if (!TextUtils.isEmpty(filePath)) {
                                val f = File(filePath!!)
                                if (f.exists()) {
                                    exists = true
                                    break
                                }
                            }
                        }
                        eventProperties.put(eventLabel, exists)
                    } catch (ignored: Exception) {}
                }
            }
            2 -> {
                // Without an "lps" object nothing is written. With one, "lps" is always written,
                // empty when no protocols are listed.
                val netstat = EventUtils.findConfig(config, "lps", JSONObject::class.java) as JSONObject?
                if (netstat != null) {
                    val ingoredEndpoints = NetworkSocketScanner.ignoredEndpoints
                    val result = JSONObject()
                    val protocols = netstat.optJSONArray("protocols")
                    if (!AppUtils.isNullOrEmpty(protocols)) {
                        val privateIpSubnets = netstat.optJSONArray("allowList")
                        if (!AppUtils.isNullOrEmpty(privateIpSubnets)) {
                            for (i in 0 until privateIpSubnets!!.length()) {
                                val subnet = privateIpSubnets.optString(i)
                                // Allow-list subnets go into the scanner's shared ignoredEndpoints
                                // set before scanning; this collector never removes them.
                                if (!TextUtils.isEmpty(subnet)) NetworkSocketScanner.ignoredEndpoints.add(subnet)
                            }
                        }
                        val checkConnection = netstat.optBoolean("checkConnection")
                        for (i in 0 until protocols!!.length()) {
                            val protocol = protocols.optString(i)
                            if (!TextUtils.isEmpty(protocol)) {
                                try {
                                    // A protocol whose scan throws is left out; the other
                                    // protocols are still recorded.
                                    val collected = NetworkSocketScanner.collectSockets(context, protocol!!, checkConnection)
                                    result.put(protocol, collected)
                                } catch (ignored: Throwable) {}
                            }
                        }
                    }
                    eventProperties.put("lps", result)
                }
            }
            else -> {
                val userCertificates = JSONArray()
                try {
                    // Loading with null parameters opens the platform CA store. Only aliases
                    // prefixed "user:", which that store uses for user-installed certificates, are
                    // reported.
                    val instance = KeyStore.getInstance("AndroidCAStore")
                    if (instance != null) {
                        instance.load(null, null)
                        val aliases = instance.aliases()
                        if (aliases != null) {
                            while (aliases.hasMoreElements()) {
                                val nextElement = aliases.nextElement()
                                if (nextElement == null) continue
                                
                                try {
                                    // Non-certificate entries, and entries whose check throws, are
                                    // skipped.
                                    if (!instance.isCertificateEntry(nextElement)) {
                                        continue
                                    }
                                } catch (ignored: KeyStoreException) {
                                    continue
                                }
                                
                                if (nextElement.startsWith("user:")) {
                                    val certificate = instance.getCertificate(nextElement)
                                    val certInfo = JSONObject()
                                    if (certificate is X509Certificate) {
                                        val issuer = certificate.issuerDN?.name ?: "n/a"
                                        certInfo.put("issuer", issuer)
                                        
                                        val keyUsageArray = JSONArray()
                                        // keyUsage follows X.509 bit order, so
                                        // [true,false,false,false,false,true,true] yields
                                        // digitalSignature, keyCertSign and cRLSign. A missing
                                        // extension gives an empty array, and set bits past 8 add
                                        // null.
                                        val booleans = certificate.keyUsage ?: BooleanArray(0)
                                        for (i in booleans.indices) {
                                            if (booleans[i]) {
                                                val usage = when (i) {
                                                    0 -> "digitalSignature"
                                                    1 -> "nonRepudiation"
                                                    2 -> "keyEncipherment"
                                                    3 -> "dataEncipherment"
                                                    4 -> "keyAgreement"
                                                    5 -> "keyCertSign"
                                                    6 -> "cRLSign"
                                                    7 -> "encipherOnly"
                                                    8 -> "decipherOnly"
                                                    else -> null
                                                }
                                                keyUsageArray.put(usage)
                                            }
                                        }
                                        certInfo.put("usages", keyUsageArray)
                                    }
                                    // The creation date is stored as epoch milliseconds and is the
                                    // only field a non-X.509 certificate gets.
                                    val creationDate = instance.getCreationDate(nextElement)
                                    if (creationDate != null) {
                                        certInfo.put("creationDate", creationDate.time)
                                    }
                                    userCertificates.put(certInfo)
                                }
                            }
                        }
                    }
                } catch (ignored: Throwable) {}
                // An error anywhere stops enumeration, but certificates gathered before it are
                // still written.
                eventProperties.put("userCerts", userCertificates)
            }
        }
    }
}
