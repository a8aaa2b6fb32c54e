// Stand-in for the messaging SDK's events (not served), under the shrunk names the app uses:
// n0_2 = ZendeskEventListener, m0_2 = ZendeskEvent, l0_2 = UnreadMessageCountChanged (d = the count).
package messaging.events

fun interface n0_2 {
    fun a(zendeskEvent: m0_2)
}

open class m0_2

class l0_2(@JvmField val d: Int) : m0_2()
