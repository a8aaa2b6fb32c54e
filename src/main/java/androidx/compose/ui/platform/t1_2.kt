package androidx.compose.ui.platform

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * The base of the app's Flutter channel handlers (kind 5: a method channel built by [C]; kind 2:
 * a message channel built by [B] and bound by [D]). [attach] builds the channel on the engine,
 * keeps it in [b] and routes its calls to [onMethodCall] or [onMessage]. Kind 3 is the aldabex SDK's
 * HTTPS helper ([E], [G], [I]; TimeoutHttpsConnection).
 */
open class t1_2(kind: Int, flag: Boolean) {

    constructor(kind: Int) : this(kind, false)

    /** The channel built on the engine; null until [attach]. */
    @JvmField
    var b: Any? = null

    /** The message channel, for the handlers that send to Dart on it. */
    val channel: BasicMessageChannel<Any?>?
        @Suppress("UNCHECKED_CAST")
        get() = b as? BasicMessageChannel<Any?>

    open fun C(flutterEngine: FlutterEngine): MethodChannel? = null

    open fun B(flutterEngine: FlutterEngine): BasicMessageChannel<Any?>? = null

    open fun D(flutterEngine: FlutterEngine, messageChannel: BasicMessageChannel<Any?>) {
        messageChannel.setMessageHandler { message, reply -> onMessage(message, reply) }
    }

    open fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        result.notImplemented()
    }

    open fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        reply.reply(null)
    }

    /** Builds this handler's channel on the engine and starts handling its calls. */
    fun attach(flutterEngine: FlutterEngine) {
        val methodChannel = C(flutterEngine)
        if (methodChannel != null) {
            b = methodChannel
            methodChannel.setMethodCallHandler { call, result -> onMethodCall(call, result) }
            return
        }
        val messageChannel = B(flutterEngine) ?: return
        b = messageChannel
        D(flutterEngine, messageChannel)
    }

    /** Opens an HTTPS connection to url (a GET unless the caller changes it). */
    open fun E(url: String): HttpsURLConnection = URL(url).openConnection() as HttpsURLConnection

    /** Opens an HTTPS POST connection to url carrying the given headers. */
    open fun G(url: String, headers: HashMap<String, String>?): HttpsURLConnection {
        val connection = E(url)
        connection.requestMethod = "POST"
        connection.doOutput = true
        I(connection, headers)
        return connection
    }

    companion object {
        /** Sets each header on the connection. */
        @JvmStatic
        fun I(connection: HttpsURLConnection, headers: Map<*, *>?) {
            headers?.forEach { (key, value) -> connection.setRequestProperty(key.toString(), value.toString()) }
        }
    }
}
