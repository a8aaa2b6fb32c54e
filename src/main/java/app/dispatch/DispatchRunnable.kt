/*
 * Runs one of several unrelated small jobs as a Runnable, picked by an integer kind set at
 * construction. Each kind value from 0 to 27 has its own branch, and any other value falls to the
 * final one. Every branch casts target and argument to the types it expects, so a kind paired with
 * the wrong objects fails with a ClassCastException when run. The runnable holds no state of its
 * own; all changes land on the target objects. Two branches chain to further instances: kind 19
 * posts a kind-20 instance to the UI thread, and kind 13 runs a nested instance while holding a
 * lock.
 */
package app.dispatch

import android.graphics.drawable.BitmapDrawable
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import androidx.compose.ui.node.v0_2
import androidx.constraintlayout.motion.widget.g0_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.d0_2
import androidx.media3.exoplayer.h1_2
import androidx.media3.exoplayer.k1_2
import androidx.media3.exoplayer.l0_2
import androidx.media3.exoplayer.m1_2
import androidx.media3.exoplayer.source.t0_2
import androidx.window.layout.i_2
import app.core.holder.WebViewInstance
import app.init.ComposeLayoutHolder
import app.init.LockedDispatcher
import app.init.ViewModelHolder
import app.plugins.DeepLinkPlugin
import callbacks.DispatchCallback
import chunk.MediaChunkEvent
import com.adyen.checkout.components.api.LogoConnectionTask
import com.teltalio.halara.R
import com.facebook.login.s_2
import com.facebook.login.widget.LoginButton
import com.google.android.material.datepicker.c0_2
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.w_2
import com.google.firebase.messaging.FirebaseMessaging
import events.EventData
import events.EventListener
import helpers.AppsFlyerHelper
import instrument.CrashReporter
import io.flutter.plugins.firebase.crashlytics.FlutterError
import java.util.ArrayDeque
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference
import metadata.MetadataSanitizer
import org.json.JSONObject
import playlist.HlsSampleQueue
import providers.ValueProvider
import settings.LoginResponse
import settings.LoginResultFactory
import tasks.TaskResultCallback

/**
 * Runnable that carries out one of several small tasks, chosen by [kind],
 * on the given [target] with the given [argument].
 */
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Work happens on the thread that calls run; only kind 19 moves any of it elsewhere, by
     * handing the follow-up to the activity's UI thread.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as ProviderHolder
                val result = argument as ValueProvider
                // The delegate still equal to the EMPTY_PROVIDER sentinel is what marks the holder
                // as unset, so a second call throws.
                if (holder.delegate != ProviderHolder.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the holder's lock the pending handler is taken out and cleared while the
                // delegate is installed, so the handler is handed over once; it is then called
                // after the lock is released.
                val completer = synchronized(holder) {
                    val c = holder.pendingHandler
                    holder.pendingHandler = null
                    holder.delegate = result
                    c
                }
                completer.handle(result)
            }

            1 -> {
                val queue = target as PendingQueue
                val result = argument as ValueProvider
                synchronized(queue) {
                    // While the values list is null, the provider itself is queued for later; once
                    // the list exists, the provider is resolved at once with get() and only its
                    // value is kept.
                    if (queue.values == null) queue.providers.add(result)
                    else queue.values.add(result.get())
                }
            }

            // Only the entry's key is used, as the listener; the entry's value is ignored.
            2 -> {
                val entry = target as Map.Entry<*, *>
                (entry.key as EventListener).handle(argument as EventData)
            }

            3 -> {
                val tracker = target as androidx.appcompat.app.r_2
                val task = argument as Runnable
                // The finally block makes tracker.a() run even when the task throws, and the
                // exception still propagates to the caller.
                try {
                    task.run()
                } finally {
                    tracker.a()
                }
            }

            4 -> {
                val session = target as androidx.compose.ui.contentcapture.d_2
                AppsFlyerHelper.notifyContentCapture(session, argument as LongSparseArray<*>)
            }

            5 -> {
                val viewTags = target as g0_2
                val views = argument as Array<View>
                // A tag id of -1 skips that pass: views get the current System.nanoTime() under
                // tag p and have tag q cleared to null.
                if (viewTags.p != -1) {
                    for (v in views) {
                        v.setTag(viewTags.p, System.nanoTime())
                    }
                }
                if (viewTags.q != -1) {
                    for (v in views) {
                        v.setTag(viewTags.q, null)
                    }
                }
            }

            6 -> {
                val executor = target as androidx.lifecycle.k_2
                val task = argument as Runnable
                // The task is appended to the tail of the deque, and executor.a() is called only
                // after it has been added.
                if (!(executor.d as ArrayDeque<Runnable>).offer(task)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                executor.a()
            }

            7 -> {
                val player = target as androidx.media3.exoplayer.g0_2
                val update = argument as l0_2
                // player.Q is decreased by update.a, and the rest of the work runs only when it
                // reaches zero; for example Q=3 with a=2 leaves 1 and stops, then a later update
                // with a=1 brings it to 0 and proceeds.
                player.Q -= update.a
                val pendingDepth = player.Q
                if (update.c) {
                    player.U = update.d
                    player.X = true
                }
                if (pendingDepth == 0) {
                    val info = update.e as h1_2
                    val timelineUpdate = info.a
                    if (!player.B1.a.p() && timelineUpdate.p()) {
                        player.C1 = -1
                        player.D1 = 0
                    }
                    if (!timelineUpdate.p()) {
                        val periods = (timelineUpdate as m1_2).h.asList()
                        // The loop pairs periods[i] with player.q[i] by index, and the size
                        // equality of the two lists is passed to w_2.v first.
                        w_2.v(periods.size == player.q.size)
                        for (i in periods.indices) {
                            (player.q[i] as d0_2).b = periods[i]
                        }
                    }
                    var processPositionDiscontinuity = false
                    // These start values are passed on unchanged when no discontinuity is found:
                    // Long.MIN_VALUE + 1 for the position and -1 for the reason.
                    var discontinuityEndPositionMs = -9223372036854775807L
                    var discontinuityReason = -1
                    if (player.X) {
                        // Nothing changes when both timelines' p() are true, or when info.b equals
                        // B1.b and info.d equals B1.s; any other case counts as a change.
                        val oldMaskingMediaItemIndicesChanged =
                            !(info.a.p() && player.B1.a.p() ||
                                info.b == player.B1.b && info.d == player.B1.s)
                        if (oldMaskingMediaItemIndicesChanged) {
                            processPositionDiscontinuity = true
                            discontinuityReason = player.Y()
                            // Otherwise, g fills the shared period object for info.b.a, and its e
                            // is added to info.d to give the end position.
                            if (timelineUpdate.p() || info.b.b()) {
                                discontinuityEndPositionMs = info.d
                            } else {
                                val period = player.p
                                timelineUpdate.g(info.b.a, period)
                                discontinuityEndPositionMs = info.d + period.e
                            }
                        }
                    }
                    // X is cleared before x0 runs, so the next batch of updates starts without a
                    // leftover flag.
                    player.X = false
                    player.x0(
                        info,
                        1,
                        processPositionDiscontinuity,
                        player.U,
                        discontinuityEndPositionMs,
                        discontinuityReason
                    )
                }
            }

            8 -> {
                val message = argument as k1_2
                try {
                    // The empty synchronized block waits until no other thread holds the message's
                    // monitor before delivery starts.
                    synchronized(message) { }
                    try {
                        message.a.d(message.c, message.d)
                    } finally {
                        message.a(true)
                    }
                } catch (e: ExoPlaybackException) {
                    r2.a_2.h(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }

            9 -> {
                // The sample queue is looked up in b.d by reference.m and refreshed with true.
                val playlistHolder = (target as androidx.media3.exoplayer.hls.q_2).c
                val reference = argument as androidx.media3.exoplayer.hls.j_2
                ((playlistHolder.delegate as androidx.media3.exoplayer.hls.k_2).b.d.get(reference.m) as HlsSampleQueue)
                    .refresh(true)
            }

            // The argument is handed to accept unchanged, with no type check.
            10 -> {
                (target as r2.f_2<Any?>).accept(argument)
            }

            11 -> (target as t0_2).E(argument as MediaChunkEvent)

            12 -> {
                val publisher = target as androidx.window.layout.adapter.sidecar.g_2
                val info = argument as i_2
                // The layout info is forwarded to publisher.c on the calling thread.
                publisher.c.accept(info)
            }

            13 -> {
                val section = target as v0_2
                (section.e as ComposeLayoutHolder).update()
                val tracker = section.d as LockedDispatcher
                val r = argument as DispatchRunnable
                synchronized(tracker.lock) {
                    tracker.flush()
                    r.run()
                }
            }

            14 -> {
                val vm = target as ViewModelHolder
                // The resolved state is computed from the argument, the holder's config and 0,
                // then stored with a single set call.
                vm.state.set(
                    vm.resolveState(argument as android.support.v4.media.d_2, vm.config, 0)
                )
            }

            15 -> {
                val conversionData = JSONObject()
                // The map is nested under the "conversionData" key as a JSON object. A null
                // channel means nothing is sent.
                conversionData.put("conversionData", JSONObject.wrap(target as Map<*, *>))
                val plugin = argument as DeepLinkPlugin
                val channel = plugin.channel
                channel?.send(conversionData, null)
            }

            16 -> {
                // The callback is created before the instance check but is used only on the send
                // path, wrapped as ReplyCallback(callback, 29).
                val callback = DispatchCallback(17)
                val instance = target as WebViewInstance
                val api = instance.api
                val message = argument as String
                val registrar = api.registrar
                // When the instance manager's d check fails for this instance, an error is built
                // with code "missing-instance-error" and no message is sent.
                if (!(registrar.instanceManager as cj.b_2).d(instance)) {
                    androidx.recyclerview.widget.j_2.A(
                        "missing-instance-error",
                        "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val codec = registrar.getCodec()
                    // The channel carries a two-element list of the instance and the message
                    // string, encoded with the registrar's codec.
                    io.flutter.plugin.common.BasicMessageChannel(
                        registrar.binaryMessenger as io.flutter.plugin.common.BinaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                        codec,
                        null
                    ).send(listOf(instance, message), ReplyCallback(callback, 29))
                }
            }

            17 -> {
                val task = target as LogoConnectionTask
                val logo = argument as BitmapDrawable
                // Every registered callback receives the same drawable, in list order.
                task.callbacks.forEach { it.onLogoReceived(logo) }
            }

            18 -> {
                val loginHeartbeat = target as s_2
                val data = argument as Bundle
                // When CrashReporter reports the class as blocked, the call is skipped; otherwise
                // any Throwable it raises goes to CrashReporter instead of propagating.
                if (!CrashReporter.isBlocked(s_2::class.java)) {
                    try {
                        loginHeartbeat.b.s(data, "fb_mobile_login_heartbeat")
                    } catch (t: Throwable) {
                        CrashReporter.handle(t, s_2::class.java)
                    }
                }
            }

            19 -> {
                val tag = LoginButton.y
                val applicationId = target as String
                val loginButton = argument as LoginButton
                // The query runs on the calling thread, and only its result is posted to the UI
                // thread as a kind-20 job.
                val loginResponse =
                    LoginResultFactory.query(applicationId, false)
                loginButton.activity.runOnUiThread(
                    DispatchRunnable(20, loginButton, loginResponse)
                )
            }

            20 -> {
                val tag = LoginButton.y
                val loginButton = target as LoginButton
                if (!CrashReporter.isBlocked(loginButton)) {
                    // A null response does nothing. The content is applied only when the response
                    // is enabled and the button's visibility is 0, which is View.VISIBLE.
                    val loginResponse = argument as LoginResponse?
                    if (loginResponse != null) {
                        try {
                            if (loginResponse.enabled &&
                                loginButton.visibility == 0
                            ) {
                                loginButton.h(loginResponse.content)
                            }
                        } catch (t: Throwable) {
                            CrashReporter.handle(t, loginButton)
                        }
                    }
                }
            }

            21 -> {
                val v = target as com.google.android.material.datepicker.g_2
                val input: TextInputLayout = v.a
                val context = input.context
                // The error text has three lines: the invalid-format notice, the expected pattern
                // and a sample date. Spaces in the pattern and sample become no-break spaces so
                // wrapping does not split them.
                val error = context.getString(R.string.mtrl_picker_invalid_format)
                val message = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    (argument as String).replace(' ', '\u00A0')
                )
                val format = context.getString(R.string.mtrl_picker_invalid_format_example)
                val example = String.format(
                    format,
                    v.c.format(Date(c0_2.f().timeInMillis)).replace(' ', '\u00A0')
                )
                input.error = "$error\n$message\n$example"
                v.a()
            }

            22 -> {
                val thread = target as com.google.firebase.concurrent.a_2
                // The priority and, when d is set, the StrictMode policy are applied before the
                // action, so the action runs under both.
                Process.setThreadPriority(thread.c)
                thread.d?.also { StrictMode.setThreadPolicy(it) }
                val action = argument as Runnable
                action.run()
            }

            23 -> {
                val callable = target as Callable<*>
                val completer = argument as com.google.firebase.concurrent.h
                try {
                    // A returned value goes to j and a thrown Exception to k; Errors are not
                    // caught.
                    completer.j(callable.call())
                } catch (e: Exception) {
                    completer.k(e)
                }
            }

            24 -> {
                val controller = target as com.google.firebase.crashlytics.internal.common.l_2
                // The string is passed through with false as the second argument.
                controller.c(argument as String, false)
            }

            25 -> {
                val manager = target as com.google.firebase.crashlytics.internal.common.r_2
                val report = argument as FlutterError
                val h = manager.h
                val c = manager.c
                // The recorded and dropped counts are read and stored as strings under their
                // on-demand keys before the report is handed to h.g.
                val totalCount = (c.recordedCount as AtomicInteger).get()
                h.i(
                    "com.crashlytics.on-demand.recorded-exceptions",
                    totalCount.toString()
                )
                val droppedCount = (c.droppedCount as AtomicInteger).get()
                h.i(
                    "com.crashlytics.on-demand.dropped-exceptions",
                    droppedCount.toString()
                )
                val thread = Thread.currentThread()
                val provider = h.o
                // Without a settings provider only a warning is logged and the report goes no
                // further.
                if (provider == null) {
                    Log.w("FirebaseCrashlytics", "settingsProvider not set", null)
                } else {
                    h.g(provider, thread, report, true)
                }
            }

            26 -> {
                val manager = target as com.google.firebase.crashlytics.internal.common.r_2
                val contents = argument as String

                val metaData = manager.h.d
                val quota = 1024
                // The contents are first passed through MetadataSanitizer with a 1024 limit, and
                // the comparison below uses the sanitized string.
                val contents2 = MetadataSanitizer.sanitize(quota, contents)
                val r: Runnable
                val markedValue: AtomicMarkableReference<String> =
                    metaData.valueReference as AtomicMarkableReference<String>
                synchronized(markedValue) {
                    // Nothing to persist when the value is unchanged.
                    if (contents2 == markedValue.reference) {
                        return
                    }
                    // The new value is stored with its mark set to true, and the follow-up
                    // runnable is built inside the lock but submitted to the worker after the lock
                    // is released.
                    markedValue.set(contents2, true)
                    r = androidx.compose.material.ripple.l_2(metaData, 26)
                }
                ((metaData.workers as com.google.firebase.crashlytics.internal.concurrency.d_2).b).a(r)
            }

            27 -> {
                val pipeline = target as com.google.firebase.messaging.j_2
                // The intent is passed unchanged to the pipeline's a method.
                pipeline.a(argument as Intent)
            }

            else -> {
                // Tasks.await blocks this thread until the token task finishes; its outcome goes
                // to complete, while a failure or an interruption goes to fail.
                val callback = argument as TaskResultCallback
                val messaging = target as FirebaseMessaging
                try {
                    callback.complete(com.google.android.gms.tasks.Tasks.await(messaging.token))
                } catch (e: Exception) {
                    callback.fail(e)
                }
            }
        }
    }
}
