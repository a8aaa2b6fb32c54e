package zendesk.conversationkit.android.internal.faye

/** The realtime (Faye) connection, as authentication handling uses it: it drops the connection. */
interface SunCoFayeClient {
    fun disconnect()
}
