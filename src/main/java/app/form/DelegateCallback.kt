/*
 * Packs many small callbacks into one Function1 object. The constructor captures a selector and
 * two values. invoke casts those values and its argument to the types the chosen branch expects,
 * then forwards them to a form, a JavaScript prompt, a notification service, a preferences editor,
 * or a conversation-screen view or view holder. Types are not checked at construction, so a kind
 * paired with the wrong values fails with ClassCastException only when invoke runs. Branches share
 * no state. Each returns Unit, null, a new rendering or the forwarded call's result, so a caller
 * must know which kind it holds.
 */
package app.form

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.webkit.JsPromptResult

import app.lorlavex.model.MessageContent

import braleza.BraleZaRendering

import bridge.BridgeResult
import bridge.PromptBridge

import com.teltalio.halara.push.model.PushNotification
import com.teltalio.halara.push.service.HalaraFirebaseMessagingService

import content.ContentState

import kotlin.jvm.functions.Function1

import loadmore.LoadMoreRendering

import logging.LogSettings

import quickreply.QuickReplyOption
import quickreply.QuickReplyRendering

import timing.TimeoutScheduler

import ui.button.ButtonRendering

import zendesk.core.ui.android.internal.model.ConversationEntry
import zendesk.logger.Logger
import zendesk.messaging.android.internal.UriHandler
import zendesk.messaging.android.internal.conversationscreen.delegates.FileMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.delegates.MessageLoadMoreAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.delegates.QuickReplyAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerState
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListLoadMoreViewHolder
import zendesk.messaging.android.internal.model.MessageLogEntry
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView
import zendesk.ui.android.conversation.composer.MessageComposerView
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView
import zendesk.ui.android.conversation.form.FormView

// Runs one of several callbacks, chosen by [kind], over the two captured values.
class DelegateCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Every branch casts input on its first line, so an argument of the wrong type throws before
     * that branch does anything else.
     */
    override fun invoke(input: Any?): Any? =
        when (kind) {
            // Kind 0 rebuilds the incoming button through its builder, so only the click handler
            // changes; the new handler is a FormButtonClickHandler bound to the captured FormView.
            0 -> {
                val formButtonRendering = input as ButtonRendering
                val builder = formButtonRendering.toBuilder()
                val view = first as FormView
                val onButtonClicked = FormButtonClickHandler(view, 0)
                builder.onButtonClicked = onButtonClicked
                ButtonRendering(builder)
            }
            // Kind 1 hands the chosen option strings to the captured FormViewCallback first and to
            // the SelectField's own onSelected second; FormFieldUpdater builds this kind with a
            // mode 1 callback indexed by position.
            1 -> {
                val selectOptions = input as MutableList<String>
                (first as FormViewCallback).invoke(selectOptions)
                (second as SelectField).onSelected(selectOptions)
                Unit
            }
            // Kind 2 settles a JavaScript prompt from a bridge result. A failed result goes to the
            // bridge controller's error handler, and the JsPromptResult is left untouched. A
            // failed result must carry an error, or the !! below throws. A success confirms the
            // prompt with the string value, or cancels it when the value is null.
            2 -> {
                val result = input as BridgeResult
                val promptBridge = first as PromptBridge
                if (result.failed) {
                    val errorHandler = promptBridge.controller.errorHandler
                    val error = result.error!!
                    errorHandler.report(error)
                } else {
                    val value = result.value as String?
                    val promptResult = second as JsPromptResult
                    if (value != null) {
                        promptResult.confirm(value)
                    } else {
                        promptResult.cancel()
                    }
                }
                null
            }
            // Kind 3 shows the captured push notification, passing the bitmap through as given
            // even when it is null.
            3 -> {
                val bitmap = input as Bitmap?
                val notification = second as PushNotification
                (first as HalaraFirebaseMessagingService).showNotification(notification, bitmap)
                Unit
            }
            // Kind 4 passes the captured second value to removeCallbacks on the scheduler's
            // handler.
            4 -> {
                val e = input as Throwable?
                (first as TimeoutScheduler).handler.removeCallbacks(second as com.google.firebase.perf.config.v_2)
                Unit
            }
            // Kind 5 writes one preference through the editor it is given, with the key in second
            // and the value in first. A null value removes the key instead of storing anything.
            // Otherwise the value's runtime type picks putString, putInt, putBoolean, putFloat or
            // putLong. Nothing here calls apply or commit, so that is left to whoever supplied the
            // editor.
            5 -> {
                val editor = input as SharedPreferences.Editor
                val key = second as String
                if (first == null) {
                    editor.remove(key)
                    Unit
                } else {
                    when (first) {
                        is String -> editor.putString(key, first)
                        is Int -> editor.putInt(key, first)
                        is Boolean -> editor.putBoolean(key, first)
                        is Float -> editor.putFloat(key, first)
                        is Long -> editor.putLong(key, first)
                        else -> {
                            val level = LogSettings.level
                            val priority = Logger.Priority.VERBOSE
                        }
                    }
                    Unit
                }
            }
            6 -> {
                val e = input as Throwable?
                val owner = (second as kotlinx.coroutines.sync.b_2).b
                (first as kotlinx.coroutines.sync.d_2).f(owner)
                Unit
            }
            // Kind 7 returns a copy of the incoming content state built from the captured string,
            // the article view's text color in both color slots, and the localized tap-to-retry
            // label. The color is read when invoke runs, not when the callback is built.
            7 -> {
                val state = input as ContentState
                val view = first as ArticleContentView
                val textColor = view.a.stateBuilder.textColor
                val string = view.context
                    .getString(com.teltalio.halara.R.string.zuia_guide_article_view_tap_to_retry_label)
                val retryColor = view.a.stateBuilder.textColor
                state.copy(second as String, retryColor, textColor, string)
            }
            // Kinds 8 to 13 forward the string or rendering to static helpers of message-log view
            // holders, with the captured values in the order each helper takes them. Kind 11
            // passes the entry before the holder, and kind 12 passes a callback before the entry.
            8 -> {
                val s = input as String
                FileMessageContainerAdapterDelegate.ViewHolder.a(
                    first as Function1<Any?, Unit>,
                    second as MessageLogEntry.FileMessageContainer,
                    s,
                )
            }
            9 -> {
                val s = input as String
                ImageMessageContainerAdapterDelegate.ViewHolder.d(first as UriHandler, second as MessageContent, s)
            }
            10 -> {
                val loadMore = input as LoadMoreRendering
                MessageLoadMoreAdapterDelegate.ViewHolder.a(
                    first as MessageLoadMoreAdapterDelegate.ViewHolder,
                    second as MessageLogEntry.LoadMore,
                    loadMore,
                )
            }
            11 -> {
                val quickReply = input as QuickReplyRendering
                QuickReplyAdapterDelegate.ViewHolder.b(
                    first as MessageLogEntry.QuickReply,
                    second as QuickReplyAdapterDelegate.ViewHolder,
                    quickReply,
                )
            }
            12 -> {
                val option = input as QuickReplyOption
                QuickReplyAdapterDelegate.ViewHolder.c(
                    first as Function1<Any?, Unit>,
                    second as MessageLogEntry.QuickReply,
                    option,
                )
            }
            13 -> {
                val s = input as String
                TextMessageContainerAdapterDelegate.ViewHolder.j(
                    first as UriHandler,
                    second as MessageLogEntry.TextMessageContainer,
                    s,
                )
            }
            // Kind 14 passes the clicked item's integer to onMenuItemClicked on the composer, then
            // calls dismiss on the second value. The listener therefore runs before the dismiss.
            14 -> {
                val integer = input as Int
                (first as MessageComposerView).e.onMenuItemClicked(integer)
                (second as com.google.android.material.bottomsheet.l_2).dismiss()
                Unit
            }
            15 -> {
                val buttonBanner = input as zendesk.ui.android.common.buttonbanner.a_2
                MessageLogView.c(first as MessageLogView, second as List<*>, buttonBanner)
            }
            // Kind 16 mirrors kind 7 but takes the text color from the extension view's style.
            16 -> {
                val state = input as ContentState
                val view = first as ConversationExtensionView
                val textColor = view.a.style.textColor
                val string = view.context
                    .getString(com.teltalio.halara.R.string.zuia_guide_article_view_tap_to_retry_label)
                val retryColor = view.a.style.textColor
                state.copy(second as String, retryColor, textColor, string)
            }
            17 -> {
                val loadMore = input as LoadMoreRendering
                ConversationsListLoadMoreViewHolder.a(
                    first as ConversationsListLoadMoreViewHolder,
                    second as ConversationEntry.LoadMore,
                    loadMore,
                )
            }
            // Kind 18 renders the viewer for a Loading state.
            18 -> {
                val viewerRendering = input as BraleZaRendering
                GuideArticleViewerBottomSheetFragment.h(
                    first as GuideArticleViewerBottomSheetFragment,
                    second as GuideArticleViewerState.Loading,
                    viewerRendering,
                )
            }
            else -> {
                // Every kind not matched above, including negatives and values over 18, takes this
                // Error-state path.
                val viewerRendering = input as BraleZaRendering
                GuideArticleViewerBottomSheetFragment.p(
                    first as GuideArticleViewerBottomSheetFragment,
                    second as GuideArticleViewerState.Error,
                    viewerRendering,
                )
            }
        }
}
