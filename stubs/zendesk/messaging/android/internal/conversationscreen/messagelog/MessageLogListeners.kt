// Stand-in for the messaging SDK's default message-log listeners (not served): the shrunk
// top-level callbacks SharedLambda kinds 13 to 18 and SwitchFunction2 kinds 14 to 16 run when the
// screen sets none (names only, they do nothing).
package zendesk.messaging.android.internal.conversationscreen.messagelog

import app.lorlavex.model.Reply
import app.messagelog.MessageLogEvent
import app.messages.MessageEntry
import zendesk.messaging.android.internal.model.MessageLogEntry
import zendesk.ui.android.conversation.form.DisplayedField

fun a(message: MessageEntry): Any? = Unit

fun b(value: Boolean): Any? = Unit

fun c(event: MessageLogEvent): Any? = Unit

fun e(reply: Reply): Any? = Unit

fun f(fields: List<*>, container: MessageLogEntry.FormMessageContainer): Any? = Unit

fun g(first: String, second: String): Any? = Unit

fun h(message: MessageEntry): Any? = Unit

fun i(field: DisplayedField, value: String): Any? = Unit

fun j(uri: String): Any? = Unit
