// Stand-in for the messaging SDK's public entry points (not served), under the shrunk names the app
// calls: c_2 = the Zendesk companion (initialize, instance, invalidate), d_2 = the Zendesk object
// (login/logout, event listeners, messaging), b_2/a_2 = its success/failure callbacks, l_2 = the
// signed-in user. It keeps the state the calls set and answers through the callbacks; no messaging
// server is rebuilt, so a JWT is only checked for its three-part form and its subject is the user.
package zendesk.android

import android.content.Context
import android.content.Intent
import android.util.Base64
import messaging.events.l0_2
import messaging.events.n0_2
import org.json.JSONObject
import zendesk.messaging.android.DefaultMessagingFactory

fun interface b_2<T> {
    fun onSuccess(value: T)
}

fun interface a_2 {
    fun onFailure(error: Throwable)
}

/** The signed-in user: the JWT's subject as external id. */
class l_2(val id: String, val externalId: String?)

/** The messaging part: conversation tags and fields, the unread count, the conversation screen. */
class Messaging internal constructor(private val zendesk: d_2) {
    var conversationTags: List<String> = emptyList()
        private set
    var conversationFields: Map<String, Any> = emptyMap()
        private set
    private var unreadCount = 0

    fun setConversationTags(tags: List<String>) {
        conversationTags = tags.toList()
    }

    fun setConversationFields(fields: Map<String, Any>) {
        conversationFields = fields.toMap()
    }

    fun getUnreadMessageCount(): Int = unreadCount

    /** Sets the unread count, as the SDK does when messages arrive or are read, and tells listeners. */
    fun updateUnreadMessageCount(count: Int) {
        unreadCount = count
        zendesk.listeners.toList().forEach { it.a(l0_2(count)) }
    }

    /** Opens the conversation screen. */
    fun showMessaging(context: Context) {
        context.startActivity(Intent(ACTION_SHOW_MESSAGING).setPackage(context.packageName))
    }

    companion object {
        const val ACTION_SHOW_MESSAGING = "zendesk.messaging.android.SHOW_MESSAGING"
    }
}

class d_2 internal constructor(val channelKey: String) {
    internal val listeners = mutableListOf<n0_2>()

    @JvmField
    val e = Messaging(this)

    var user: l_2? = null
        private set
    var jwt: String? = null
        private set

    /** loginUser */
    fun d(jwt: String, success: b_2<l_2>, failure: a_2) {
        val subject = runCatching {
            val parts = jwt.split('.')
            require(parts.size == 3)
            JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
                .optString("external_id").ifEmpty { null }
        }
        subject.onSuccess {
            this.jwt = jwt
            val loggedIn = l_2(java.util.UUID.randomUUID().toString(), it)
            user = loggedIn
            success.onSuccess(loggedIn)
        }.onFailure { failure.onFailure(IllegalArgumentException("Invalid JWT", it)) }
    }

    /** logoutUser */
    fun f(success: b_2<Unit>, failure: a_2) {
        if (user == null) {
            failure.onFailure(IllegalStateException("No user is logged in"))
        } else {
            user = null
            jwt = null
            success.onSuccess(Unit)
        }
    }

    /** addEventListener */
    fun a(listener: n0_2) {
        listeners += listener
    }

    /** removeEventListener */
    fun g(listener: n0_2) {
        listeners -= listener
    }
}

object c_2 {
    private var current: d_2? = null

    /** The initialized instance. */
    @JvmStatic
    fun a(): d_2 = current ?: throw IllegalStateException("Zendesk is not initialized")

    /** initialize: an empty channel key fails, as the SDK cannot fetch its settings without one. */
    @JvmStatic
    fun c(context: Context, channelKey: String, success: b_2<d_2>, failure: a_2, factory: DefaultMessagingFactory) {
        if (channelKey.isBlank()) {
            failure.onFailure(IllegalArgumentException("Invalid channel key"))
            return
        }
        val zendesk = current?.takeIf { it.channelKey == channelKey } ?: d_2(channelKey)
        current = zendesk
        success.onSuccess(zendesk)
    }

    /** invalidate: drops the instance, its user and listeners. */
    @JvmStatic
    fun invalidate() {
        current = null
    }
}
