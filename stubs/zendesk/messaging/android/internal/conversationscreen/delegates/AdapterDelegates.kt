// Stand-ins for the messaging SDK's message-log adapter delegates (not served): the bodies of the
// callbacks their view holders hand to each cell (messaging/adapter holds those callbacks). Each
// forwards a click to the handler it was given, or fills a cell's state from the message,
// the log entry and the screen's colours.
package zendesk.messaging.android.internal.conversationscreen.delegates

import android.view.Gravity
import android.widget.LinearLayout
import app.lorlavex.model.FileMessage
import app.lorlavex.model.ImageMessage
import app.lorlavex.model.MediaMessage
import app.lorlavex.model.MessageStatus
import app.receipt.MessageReceiptRendering
import app.receipt.MessageReceiptState
import callback.MessageActionCallback
import com.google.firebase.sessions.settings.b_2
import container.ContainerEntry
import container.ContainerHolder
import divider.DividerEntry
import divider.DividerHolder
import textcell.TextCellEntry
import textcell.TextCellHolder
import typing.TypingMessage
import typing.TypingPayload
import typingtheme.TypingThemeEntry
import typingtheme.TypingThemeHolder
import zendesk.core.ui.android.internal.model.MessageDirection
import zendesk.lorlavex.android.model.MessageActionSize
import zendesk.lorlavex.android.model.MessageSourceType
import zendesk.messaging.android.internal.UriHandler
import zendesk.messaging.android.internal.WebViewUriHandler
import zendesk.messaging.android.internal.model.MessageLogEntry
import zendesk.messaging.android.internal.model.MessageReceipt
import zendesk.messaging.android.internal.model.MessagingTheme
import zendesk.ui.android.conversation.receipt.MessageReceiptPosition
import zendesk.ui.android.conversation.textcell.TextCellView

/** A failed message's tap goes to [onFailed]; any other tap opens [url]. */
@Suppress("UNCHECKED_CAST")
private fun <T : MessageLogEntry> tap(entry: T, failed: Boolean, onFailed: Function1<*, *>, uriHandler: UriHandler, url: String): Any {
    if (failed) (onFailed as (T) -> Any?)(entry) else uriHandler.onUriClicked(url)
    return Unit
}

private fun action(callback: MessageActionCallback, url: String, size: MessageActionSize, actionId: String, source: MessageSourceType): Any {
    callback.invoke(url, size, actionId, source)
    return Unit
}

private fun webView(handler: WebViewUriHandler, url: String, size: MessageActionSize, actionId: String, source: MessageSourceType): Any {
    handler.onWebViewUriClicked(url, size, actionId, source)
    return Unit
}

@Suppress("UNCHECKED_CAST")
private fun pair(callback: Function2<*, *, *>, first: String, second: String): Any {
    (callback as (String, String) -> Any?)(first, second)
    return Unit
}

class ImageMessageContainerAdapterDelegate {
    class ViewHolder {
        companion object {
            @JvmStatic fun f(callback: MessageActionCallback, url: String, size: MessageActionSize, actionId: String, source: MessageSourceType) =
                action(callback, url, size, actionId, source)

            @JvmStatic fun b(handler: WebViewUriHandler, url: String, size: MessageActionSize, actionId: String, source: MessageSourceType) =
                webView(handler, url, size, actionId, source)

            @JvmStatic fun g(container: MessageLogEntry.ImageMessageContainer, uriHandler: UriHandler, image: ImageMessage, onFailed: Function1<*, *>, url: String) =
                tap(container, container.failed, onFailed, uriHandler, url)

            @JvmStatic fun l(image: ImageMessage, textColor: Int, container: MessageLogEntry.ImageMessageContainer, backgroundColor: Int, unusedA: Int, unusedB: Int, state: ContainerHolder) =
                state.copy(label = image.text, uri = image.mediaUrl, textColor = textColor, backgroundColor = backgroundColor)

            @JvmStatic fun j(callback: Function2<*, *, *>, first: String, second: String) = pair(callback, first, second)

            /** DelegateCallback kind 9 (name only). */
            @JvmStatic fun d(uriHandler: UriHandler, content: app.lorlavex.model.MessageContent, uri: String) {}

            /** SharedLambda kinds 7 and 8 (names only). */
            @JvmStatic fun n(uri: String): Any? = Unit

            @JvmStatic fun c(message: app.messages.MessageEntry): Any? = Unit
        }
    }
}

class TextMessageContainerAdapterDelegate {
    class ViewHolder {
        companion object {
            @JvmStatic fun c(callback: MessageActionCallback, url: String, size: MessageActionSize, actionId: String, source: MessageSourceType) =
                action(callback, url, size, actionId, source)

            @JvmStatic fun e(handler: WebViewUriHandler, url: String, size: MessageActionSize, actionId: String, source: MessageSourceType) =
                webView(handler, url, size, actionId, source)

            @JvmStatic fun l(view: TextCellView, textColor: Int, backgroundColor: Int, container: MessageLogEntry.TextMessageContainer, state: TextCellHolder) =
                state.copy(text = container.text, textColor = textColor, backgroundColor = backgroundColor)

            @JvmStatic fun k(view: TextCellView, textColor: Int, backgroundColor: Int, container: MessageLogEntry.TextMessageContainer, rendering: TextCellEntry) =
                rendering.copy(state = l(view, textColor, backgroundColor, container, rendering.state))

            /** A tapped link of the text goes to [onLinkClicked]. */
            @JvmStatic fun i(container: MessageLogEntry.TextMessageContainer, onLinkClicked: Function1<*, *>, onCopy: Function1<*, *>, text: String) =
                @Suppress("UNCHECKED_CAST") (onLinkClicked as (String) -> Any?)(text)

            /** A copied text goes to [onCopy]. */
            @JvmStatic fun f(container: MessageLogEntry.TextMessageContainer, onLinkClicked: Function1<*, *>, onCopy: Function1<*, *>, text: String) =
                @Suppress("UNCHECKED_CAST") (onCopy as (String) -> Any?)(text)

            @JvmStatic fun b(callback: Function2<*, *, *>, first: String, second: String) = pair(callback, first, second)

            /** DelegateCallback kind 13 (name only). */
            @JvmStatic fun j(uriHandler: UriHandler, entry: MessageLogEntry.TextMessageContainer, uri: String) {}
        }
    }
}

class FileMessageContainerAdapterDelegate {
    class ViewHolder {
        companion object {
            @JvmStatic fun i(file: FileMessage, textColor: Int, backgroundColor: Int, container: MessageLogEntry.FileMessageContainer, state: ContainerHolder) =
                state.copy(label = file.text, uri = file.mediaUrl, textColor = textColor, backgroundColor = backgroundColor)

            @JvmStatic fun e(upload: MediaMessage, textColor: Int, backgroundColor: Int, container: MessageLogEntry.FileMessageContainer, state: ContainerHolder) =
                state.copy(label = upload.name, uri = upload.uri, textColor = textColor, backgroundColor = backgroundColor)

            @JvmStatic fun j(file: FileMessage, textColor: Int, backgroundColor: Int, container: MessageLogEntry.FileMessageContainer, onCellClicked: Function1<*, *>, rendering: ContainerEntry) =
                rendering.copy(state = i(file, textColor, backgroundColor, container, rendering.state), onCellClicked = onCellClicked)

            @JvmStatic fun g(upload: MediaMessage, textColor: Int, backgroundColor: Int, container: MessageLogEntry.FileMessageContainer, onCellClicked: Function1<*, *>, rendering: ContainerEntry) =
                rendering.copy(state = e(upload, textColor, backgroundColor, container, rendering.state), onCellClicked = onCellClicked)

            @JvmStatic fun d(container: MessageLogEntry.FileMessageContainer, onFailed: Function1<*, *>, uriHandler: UriHandler, upload: MediaMessage, url: String) =
                tap(container, container.failed, onFailed, uriHandler, url)

            /** DelegateCallback kind 8 (name only). */
            @JvmStatic fun a(onClick: kotlin.jvm.functions.Function1<Any?, Unit>, entry: MessageLogEntry.FileMessageContainer, url: String) {}

            /** ActionInvoker kind 3 (name only). */
            @JvmStatic fun c(container: MessageLogEntry.FileMessageContainer, onClick: Function1<*, *>, file: FileMessage): Any? = Unit

            /** DispatchFunction0 kind 8 (name only). */
            @JvmStatic fun b(container: MessageLogEntry.FileMessageContainer, onClick: (String) -> Unit): Any? = Unit
        }
    }
}

class FormMessageContainerAdapterDelegate {
    class ViewHolder {
        companion object {
            /** The form's fields go to [callback] with the form's log entry. */
            @Suppress("UNCHECKED_CAST")
            @JvmStatic fun b(callback: Function2<*, *, *>, container: MessageLogEntry.FormMessageContainer, fields: List<*>) =
                (callback as (List<*>, MessageLogEntry.FormMessageContainer) -> Any?)(fields, container)

            @JvmStatic fun a(callback: Function2<*, *, *>, container: MessageLogEntry.FormMessageContainer, fields: List<*>) = b(callback, container, fields)
        }
    }
}

class MessagesDividerAdapterDelegate {
    class ViewHolder {
        companion object {
            @JvmStatic fun a(divider: MessageLogEntry.MessagesDivider, style: DividerHolder, state: DividerHolder) =
                state.copy(text = divider.text, color = style.color)

            @JvmStatic fun b(divider: MessageLogEntry.MessagesDivider, style: DividerHolder, rendering: DividerEntry) =
                rendering.copy(state = a(divider, style, rendering.state))
        }
    }
}

class TypingIndicatorContainerAdapterDelegate {
    /** The typing indicator's view holder, with the screen's colours. */
    class ViewHolder(val theme: MessagingTheme) {
        companion object {
            @JvmStatic fun b(avatarUrl: String, holder: ViewHolder, state: TypingPayload) = AdapterDelegatesHelper.c(avatarUrl, holder.theme, state)

            @JvmStatic fun c(avatarUrl: String, holder: ViewHolder, rendering: TypingMessage) = AdapterDelegatesHelper.e(avatarUrl, holder.theme, rendering)

            @JvmStatic fun d(theme: MessagingTheme, state: TypingThemeHolder) = state.copy(color = theme.onBackgroundColor)

            @JvmStatic fun a(theme: MessagingTheme, rendering: TypingThemeEntry) = rendering.copy(state = d(theme, rendering.state))
        }
    }
}

object AdapterDelegatesHelper {
    /** Inbound cells and receipts sit at the start, outbound ones at the end. */
    private fun gravity(direction: MessageDirection) = if (direction == MessageDirection.OUTBOUND) Gravity.END else Gravity.START

    /** The cell container: aligned by direction, with the given start, top and end margins. */
    @JvmStatic fun b(direction: MessageDirection, start: Int, top: Int, end: Int, params: LinearLayout.LayoutParams): Any {
        params.gravity = gravity(direction)
        params.setMargins(start, top, end, params.bottomMargin)
        return Unit
    }

    /** The receipt under a cell: aligned by direction, with the same margins. */
    @JvmStatic fun g(direction: MessageDirection, start: Int, top: Int, end: Int, params: LinearLayout.LayoutParams) = b(direction, start, top, end, params)

    @JvmStatic fun c(avatarUrl: String, theme: MessagingTheme, state: TypingPayload) = state.copy(avatarUrl = avatarUrl, color = theme.inboundMessageColor)

    @JvmStatic fun e(avatarUrl: String, theme: MessagingTheme, rendering: TypingMessage) = rendering.copy(state = c(avatarUrl, theme, rendering.state))

    /** A receipt's label and position from the message's direction and status; failed outbound messages show theirs. */
    @JvmStatic fun f(
        theme: MessagingTheme, receipt: MessageReceipt, showIcon: Boolean, direction: MessageDirection,
        status: MessageStatus, grouped: Boolean, state: MessageReceiptState,
    ): MessageReceiptState {
        val failed = status.type == MessageStatus.StatusType.FAILED
        val position = when {
            direction == MessageDirection.INBOUND -> if (failed) MessageReceiptPosition.INBOUND_FAILED else MessageReceiptPosition.INBOUND
            failed -> MessageReceiptPosition.OUTBOUND_FAILED
            status.type == MessageStatus.StatusType.SENT -> MessageReceiptPosition.OUTBOUND_SENT
            else -> MessageReceiptPosition.OUTBOUND_SENDING
        }
        return state.copy(
            label = receipt.label,
            messageReceiptPosition = position,
            showIcon = showIcon,
            labelColor = theme.onBackgroundColor,
            iconColor = theme.onBackgroundColor,
        )
    }

    @JvmStatic fun a(
        theme: MessagingTheme, receipt: MessageReceipt, showIcon: Boolean, direction: MessageDirection,
        status: MessageStatus, grouped: Boolean, rendering: MessageReceiptRendering,
    ) = MessageReceiptRendering(b_2(8).apply { b = f(theme, receipt, showIcon, direction, status, grouped, rendering.state) })
}
