package app.plugins

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.t1_2
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.JSONMessageCodec
import android.content.Context
import v4.DeepLinkData
import org.json.JSONObject
import app.dispatch.DispatchRunnable

/** Handles deep link content messages (url, link, sourceType) from native to Flutter. */
class DeepLinkPlugin(kind: Int, flag: Boolean) : t1_2(kind, flag) {
    var serviceReady: Boolean = false
    var pendingContent: Map<*, *>? = null
    var deepLinkUrl: String? = null
    var deepLinkTarget: String? = null
    var sourceType: String? = null

    override fun B(flutterEngine: FlutterEngine): BasicMessageChannel<Any?> {
        return BasicMessageChannel<Any?>(
            flutterEngine.dartExecutor.binaryMessenger,
            "basic-message-channel.dfs.halara/deeplink",
            JSONMessageCodec.INSTANCE,
            null,
        )
    }

    override fun D(flutterEngine: FlutterEngine, messageChannel: BasicMessageChannel<Any?>) {
        super.D(flutterEngine, messageChannel)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        if (message !is JSONObject) return
        // getString throws JSONException when "event" is missing.
        val event = message.getString("event")
        if ("ServiceReady" != event) return
        serviceReady = true
        val json = JSONObject()
        json.put("url", deepLinkUrl)
        json.put("link", deepLinkTarget)
        json.put("sourceType", sourceType)
        reply.reply(json)

        val pending = pendingContent
        // pendingContent is cleared before sending, so a later ServiceReady does not resend it.
        if (pending != null) {
            pendingContent = null
            sendContent(pending)
        }
    }

    fun sendContent(content: Map<*, *>) {
        // Content waits in pendingContent until b is set and ServiceReady has arrived; a newer
        // call overwrites any earlier pending content.
        if (b == null || !serviceReady) {
            pendingContent = content
            return
        }
        // Flutter channel messages must be sent on the main thread, hence the post.
        Handler(Looper.getMainLooper()).post(DispatchRunnable(15, content, this))
    }

    /**
     * Sends {url, link, sourceType} to Dart at once when it is ready; the same values answer the
     * next ServiceReady.
     */
    fun sendDeepLink(url: String?, link: String?, sourceType: String?) {
        deepLinkUrl = url
        deepLinkTarget = link
        this.sourceType = sourceType
        if (b == null || !serviceReady) return
        Handler(Looper.getMainLooper()).post(DispatchTask(this, url, link, sourceType, 0))
    }

    /** A deep link found by a component (e.g. a deferred app link), with its referrer. */
    fun send(context: Context, data: DeepLinkData, referrer: String?, sourceType: String) {
        sendDeepLink(referrer, data.url, sourceType)
    }
}
