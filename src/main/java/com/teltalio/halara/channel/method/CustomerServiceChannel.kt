/*
 * Connects a Flutter method channel to the Zendesk SDKs for messaging, support tickets, chat and
 * unread counts. Each method name in onMethodCall has its own branch. Some branches reply
 * directly. Others pass the MethodChannel.Result to ZendeskChatCallback, ResultHandler or
 * StartMessagingRunnable, which reply later. The unreadListener field holds the one
 * CustomerServiceUnreadListener this channel created last. The start and stop branches read and
 * clear it, so they are meant to be called in pairs. Screens are opened through the activity's
 * runOnUiThread.
 */
package com.teltalio.halara.channel.method

import android.app.Activity
import android.util.Log
import androidx.compose.ui.platform.t1_2
import callbacks.InvalidateCallback
import io.flutter.embedding.engine.FlutterEngine
import kotlin.Pair
import kotlin.text.isNullOrBlank
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import platform.results.ResultHandler
import zendesk.answerbot.AnswerBotEngine
import zendesk.chat.ChatEngine
import zendesk.configurations.Configuration
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.messaging.android.DefaultMessagingFactory
import zendesk.support.SupportEngine
import zendesk.support.request.RequestActivity

class CustomerServiceChannel(
    val activity: Activity,
) : t1_2(5, false) {

    /**
     * The channel name must match the name the Dart side opens, or calls from Dart never reach
     * this handler.
     */
    override fun C(
        flutterEngine: FlutterEngine
    ): MethodChannel {
        return MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "method_channel.dfs.halara/zendesk-support"
        )
    }

    /**
     * This is null until "startListeningUnreadMessages" succeeds in setting it, and null again
     * after "stopListeningUnreadMessages".
     */
    var unreadListener: CustomerServiceUnreadListener? = null

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "zendeskMessageChat" -> {
                // No reply is sent in this branch on the normal path. ZendeskChatCallback and
                // ResultHandler(result, 3) both receive the Result, and the callback's onSuccess
                // replies true.
                try {
                    val site = call.argument<String>("site")
                    val jwt = call.argument<String>("jwt")
                    // The conversation fields are optional; ZendeskChatCallback skips them when
                    // they are null or empty.
                    val map = call.argument<Map<*, *>>("conversationFields")

                    // A missing or blank JWT stops here before any SDK call, and the message text
                    // is sent in the error-code slot.
                    if (jwt.isNullOrBlank()) {
                        result.error("jwt can't been null.", null, null)
                        return
                    }

                    // 调用 loginUser 登录用户
                    zendesk.android.c_2.a().d(
                        jwt,  // 第一个参数是 JWT token
                        ZendeskChatCallback(
                            site,
                            map,
                            this,
                            result
                        ),
                        ResultHandler(result, 3)
                    )
                } catch (e: Exception) {
                    // Only exceptions thrown while this branch runs end up here; anything reported
                    // later goes through the handlers instead.
                    result.error(
                        "LOGIN_FAILURE",
                        "Get site or jwt argument error",
                        null
                    )
                }
            }

            "setZendeskMessageChannelKey" -> {
                // Any exception while reading the argument becomes null, so it gets the same error
                // reply as a missing key.
                val channelKey = try {
                    call.argument<String?>("channelKey")
                } catch (_: Exception) {
                    null
                }

                if (channelKey.isNullOrBlank()) {
                    result.error("channelKey can't been null.", null, null)
                    return
                }

                // The two ResultHandler instances, numbered 1 and 2, share the one Result; this
                // branch sends no reply itself.
                zendesk.android.c_2.c(
                    activity,
                    channelKey,
                    ResultHandler(result, 1),
                    ResultHandler(result, 2),
                    DefaultMessagingFactory()
                )
            }

            "setIdentity" -> {
                try {
                    val email = call.argument<String?>("email")
                    val data = mapOf(
                        Pair("email", email)
                    )
                    val s = com.google.gson.Gson().toJson(data)
                    val jwtIdentity =
                        JwtIdentity(s)
                    Zendesk.INSTANCE.setIdentity(
                        jwtIdentity
                    )
                    result.success(true)
                } catch (e: Exception) {
                    // Any failure replies false rather than an error, so Dart has to check the
                    // boolean value.
                    result.success(false)
                }
            }

            "startTickets" -> {
                try {
                    val email = call.argument<String?>("email")
                    val site = call.argument<String?>("site")

                    // This config carries the subject (the email, or an empty string) and the site
                    // tag. show is then called on a new builder with this config.
                    val config: Configuration = RequestActivity.builder()
                        .withRequestSubject(email ?: "")
                        .withTags(site)
                        .config()

                    // Showing the screen and replying both happen inside the runnable, so the
                    // reply follows the show call.
                    activity.runOnUiThread {
                        RequestActivity.builder().show(activity, config)
                        result.success(true)
                    }
                } catch (e: Exception) {
                    result.success(false)
                }
            }

            "startChat" -> {
                try {
                    val email = call.argument<String?>("email")
                    val site = call.argument<String?>("site")

                    // The three engines, this channel, the config and the Result all go to
                    // StartMessagingRunnable, which sends the reply for this branch.
                    val supportEngine = SupportEngine.engine()
                    val answerBotEngine = AnswerBotEngine.engine()
                    val chatEngine = ChatEngine.engine()

                    val config = RequestActivity.builder()
                        .withRequestSubject(email ?: "")
                        .withTags(site)
                        .config()

                    activity.runOnUiThread(
                        StartMessagingRunnable(
                            answerBotEngine,
                            chatEngine,
                            supportEngine,
                            this,
                            config,
                            result
                        )
                    )
                } catch (e: Exception) {
                    result.success(false)
                }
            }

            "startListeningUnreadMessages" -> {
                try {
                    // A listener from an earlier start is passed to g before the field is
                    // overwritten, so a repeated start doesn't lose track of it.
                    unreadListener?.let { listener ->
                        zendesk.android.c_2.a().g(listener)
                    }

                    // The field is set before the listener is passed to a, so a later stop can
                    // still find it even if that call throws.
                    CustomerServiceUnreadListener(this).also {
                        unreadListener = it
                        zendesk.android.c_2.a().a(it)
                    }

                    Log.d("CustomerServiceChannel", "Started listening to unread message count changes")
                    result.success(true)
                } catch (e: Exception) {
                    Log.e("CustomerServiceChannel", "Failed to start listening unread messages", e)
                    result.error("START_LISTENING_ERROR", e.localizedMessage, null)
                }
            }

            "stopListeningUnreadMessages" -> {
                try {
                    // Stopping when nothing was started changes nothing and still replies true.
                    unreadListener?.let { listener ->
                        zendesk.android.c_2.a().g(listener)
                        unreadListener = null
                        Log.d("CustomerServiceChannel", "Stopped listening to unread message count changes")
                    }
                    result.success(true)
                } catch (e: Exception) {
                    Log.e("CustomerServiceChannel", "Failed to stop listening unread messages", e)
                    result.error("STOP_LISTENING_ERROR", e.localizedMessage, null)
                }
            }

            "getUnreadMessageCount" -> {
                try {
                    // This reads the count once from e, while the listener path pushes later
                    // changes to Dart.
                    val count = zendesk.android.c_2.a().e.getUnreadMessageCount()
                    result.success(count)
                } catch (e: Exception) {
                    result.error(
                        "UNREAD_COUNT_ERROR",
                        "Failed to get unread message count: ${e.localizedMessage}",
                        null
                    )
                }
            }

            "invalidateMessagingInstance" -> {
                // Both calls run without a try block, and the reply of true is sent only once they
                // have returned.
                zendesk.android.c_2.a().f(
                    InvalidateCallback(1),
                    InvalidateCallback(2)
                )
                zendesk.android.c_2.invalidate()

                result.success(true)
            }

            else -> {
                result.notImplemented()
            }


        }
    }
}
