package com.teltalio.halara.channel.method

import android.app.Activity
import android.util.Log
import androidx.compose.ui.platform.t1_2
import callbacks.InvalidateCallback
import io.flutter.embedding.engine.FlutterEngine
import kotlin.Pair
import kotlin.collections.p0_2
import kotlin.collections.v_2
import kotlin.text.isNullOrBlank
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.f1_2
import kotlinx.coroutines.m0_2
import qi.o_2
import qi.q_2
import qi.r_2
import platform.results.ResultHandler
import zendesk.answerbot.AnswerBotEngine
import zendesk.chat.ChatEngine
import zendesk.configurations.Configuration
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.logger.Logger.Priority
import zendesk.messaging.android.DefaultMessagingFactory
import zendesk.support.SupportEngine
import zendesk.support.request.RequestActivity

class CustomerServiceChannel(
    val activity: Activity,
) : t1_2(5, false) {

    override fun C(
        flutterEngine: FlutterEngine
    ): r_2 {
        return r_2(
            flutterEngine.dartExecutor.binaryMessenger,
            "method_channel.dfs.halara/zendesk-support"
        )
    }

    var unreadListener: CustomerServiceUnreadListener? = null

    override fun onMethodCall(call: o_2, result: q_2) {
        when (call.a) {
            "zendeskMessageChat" -> {
                try {
                    val site = call.a<String>("site")
                    val jwt = call.a<String>("jwt")
                    val map = call.a<Map<*, *>>("conversationFields")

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
                    result.error(
                        "LOGIN_FAILURE",
                        "Get site or jwt argument error",
                        null
                    )
                }
            }

            "setZendeskMessageChannelKey" -> {
                val channelKey = try {
                    call.a<String?>("channelKey")
                } catch (_: Exception) {
                    null
                }

                if (channelKey.isNullOrBlank()) {
                    result.error("channelKey can't been null.", null, null)
                    return
                }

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
                    val email = call.a<String?>("email")
                    val data = p0_2.c(
                        Pair("email", email)
                    )
                    val s = com.google.gson.e_2().j(data)
                    val jwtIdentity =
                        JwtIdentity(s)
                    Zendesk.INSTANCE.setIdentity(
                        jwtIdentity
                    )
                    result.success(true)
                } catch (e: Exception) {
                    result.success(false)
                }
            }

            "startTickets" -> {
                try {
                    val email = call.a<String?>("email")
                    val site = call.a<String?>("site")

                    val config: Configuration = RequestActivity.builder()
                        .withRequestSubject(email ?: "")
                        .withTags(site)
                        .config()

                    activity.runOnUiThread(
                        androidx.fragment.app.c_2(this, 11, config, result)
                    )
                } catch (e: Exception) {
                    result.success(false)
                }
            }

            "startChat" -> {
                try {
                    val email = call.a<String?>("email")
                    val site = call.a<String?>("site")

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
                    unreadListener?.let { listener ->
                        zendesk.android.c_2.a().g(listener)
                    }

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
                zendesk.android.c_2.a().f(
                    InvalidateCallback(1),
                    InvalidateCallback(2)
                )
                val logLevel = uo.a_2.a
                val priority = Priority.VERBOSE

                val instance = zendesk.android.d_2.j
                if (instance != null) {
                    instance.c?.invalidate()
                }

                // Reset the current instance to its inactive state
                val current = zendesk.android.d_2.j
                if (current != null) {
                    current.e = wn.b_2.a
                }
                if (current != null) {
                    current.c = zendesk.android.internal.d_2.a
                }
                if (current != null) {
                    current.d = zendesk.android.internal.frontendevents.pageviewevents.b_2.a
                }
                if (current != null) {
                    val eventDispatcher = current.b
                    if (eventDispatcher != null) {
                        eventDispatcher.b.clear()
                    }
                }

                // Cancel every child job and start over with a fresh scope
                @Suppress("UNCHECKED_CAST")
                val childJobs = kotlin.sequences.i_2.a(
                    (zendesk.android.d_2.g.L() as v_2).b as Function2<Any?, Any?, Any?>
                )
                while (childJobs.hasNext()) {
                    (childJobs.next() as f1_2).c(null)
                }
                zendesk.android.d_2.h = e0_2.b(m0_2.a.plus(zendesk.android.d_2.g))
                zendesk.android.d_2.j = null

                result.success(true)
            }

            else -> {
                result.notImplemented()
            }


        }
    }
}
