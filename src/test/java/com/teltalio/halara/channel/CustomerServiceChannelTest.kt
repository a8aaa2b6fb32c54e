package com.teltalio.halara.channel

import android.util.Base64
import androidx.recyclerview.widget.RecyclerView
import com.teltalio.halara.MainActivity
import com.teltalio.halara.R
import com.teltalio.halara.callFromDart
import com.teltalio.halara.callsToDart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.android.Messaging
import zendesk.classic.messaging.MessagingActivity
import zendesk.classic.messaging.ui.InputBox
import zendesk.classic.messaging.ui.MessagingView
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.support.request.RequestActivity

/** method_channel.dfs.halara/zendesk-support, played from Dart through MainActivity's engine. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceChannelTest {
    private val channel = "method_channel.dfs.halara/zendesk-support"
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val jwt = "e30." + Base64.encodeToString("""{"external_id":"u1"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".sig"

    @Test
    fun chatLogsInWithSiteAndFieldsOpensMessagingAndForwardsUnreadCounts() {
        assertEquals(true, activity.callFromDart(channel, "setZendeskMessageChannelKey", mapOf("channelKey" to "key-1")).value)

        val reply = activity.callFromDart(channel, "zendeskMessageChat",
            mapOf("site" to "us", "jwt" to jwt, "conversationFields" to mapOf("360001" to "order-9")))
        assertEquals(true, reply.value)
        val zendesk = zendesk.android.c_2.a()
        assertEquals("u1", zendesk.user!!.externalId)
        assertEquals(listOf("us"), zendesk.e.conversationTags)
        assertEquals(mapOf("360001" to "order-9"), zendesk.e.conversationFields)
        assertEquals(Messaging.ACTION_SHOW_MESSAGING, shadowOf(activity).nextStartedActivity.action)

        val calls = activity.callsToDart(channel)
        assertEquals(true, activity.callFromDart(channel, "startListeningUnreadMessages").value)
        zendesk.e.updateUnreadMessageCount(3)
        assertEquals(listOf("onUnreadMessageCountChanged" to 3), calls)
        assertEquals(3, activity.callFromDart(channel, "getUnreadMessageCount").value)
        assertEquals(true, activity.callFromDart(channel, "stopListeningUnreadMessages").value)
        zendesk.e.updateUnreadMessageCount(4)
        assertEquals(1, calls.size)

        assertEquals(true, activity.callFromDart(channel, "invalidateMessagingInstance").value)
        assertEquals("UNREAD_COUNT_ERROR", activity.callFromDart(channel, "getUnreadMessageCount").value)
    }

    @Test
    fun rejectsMissingKeyMissingJwtAndABadJwt() {
        assertEquals("channelKey can't been null.", activity.callFromDart(channel, "setZendeskMessageChannelKey", mapOf("channelKey" to "")).value)
        activity.callFromDart(channel, "setZendeskMessageChannelKey", mapOf("channelKey" to "key-1"))
        assertEquals("jwt can't been null.", activity.callFromDart(channel, "zendeskMessageChat", mapOf("site" to "us")).value)
        val bad = activity.callFromDart(channel, "zendeskMessageChat", mapOf("site" to "us", "jwt" to "not-a-jwt"))
        assertEquals("LOGIN_FAILURE", bad.value)
        assertEquals("Invalid JWT", bad.errorMessage)
    }

    @Test
    fun classicIdentityTicketsAndChatOpenTheirScreens() {
        assertEquals(true, activity.callFromDart(channel, "setIdentity", mapOf("email" to "a@b.c")).value)
        assertEquals("""{"email":"a@b.c"}""", (Zendesk.INSTANCE.identity as JwtIdentity).jwtUserIdentifier)

        assertEquals(true, activity.callFromDart(channel, "startTickets", mapOf("email" to "a@b.c", "site" to "us")).value)
        val tickets = shadowOf(activity).nextStartedActivity
        assertEquals(RequestActivity.ACTION_SHOW_REQUEST, tickets.action)
        assertEquals(RequestActivity.Config("a@b.c", listOf("us")), tickets.getSerializableExtra("ZENDESK_CONFIGURATION"))

        assertEquals(true, activity.callFromDart(channel, "startChat", mapOf("email" to "a@b.c", "site" to "us")).value)
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(MessagingActivity::class.java.name, chat.component!!.className)
        // The chat screen shows the classic MessagingView: its recycler and input box.
        val screen = Robolectric.buildActivity(MessagingActivity::class.java, chat).setup().get()
        val view = screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as MessagingView
        assertNotNull(view.findViewById<RecyclerView>(R.id.zui_recycler_view))
        assertNotNull(view.findViewById<InputBox>(R.id.zui_input_box))
    }
}
