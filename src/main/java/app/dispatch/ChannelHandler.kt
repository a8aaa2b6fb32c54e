/*
 * One class implements many single-method callback interfaces, and the constructor's mode chooses
 * which branch each method runs. Several methods cast their untyped argument first, so callers
 * must pass the type the chosen mode expects. apply creates mode-22 instances to map list
 * elements. onMessage runs a platform call and answers through the given Reply, and reply forwards
 * a channel result to the function stored in source. Methods without a mode switch act the same
 * for every mode.
 */
package app.dispatch

import android.os.Message
import android.util.Log
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.compose.ui.graphics.colorspace.d_2
import androidx.compose.ui.text.input.i0_2
import androidx.compose.ui.text.input.k0_2
import androidx.compose.ui.text.j0_2
import androidx.media3.common.p0_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.source.y
import androidx.media3.exoplayer.source.y0_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.y4_2
import completion.Completer
import completion.Completion
import components.Component
import geometry.Bounds
import io.flutter.plugins.webviewflutter.AndroidWebKitError
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import kotlinx.coroutines.flow.p2_2
import listeners.ErrorListener
import media.Consumer
import media.Entry
import media.ListenerEvent
import messaging.MessageHandler
import messaging.Reply
import wrappers.EntryWrapper

/**
 * Shared implementation of several single-method callbacks; [mode] selects which behaviour runs.
 */
class ChannelHandler(val mode: Int) : Completer,
    androidx.compose.animation.core.v_2,
    androidx.compose.ui.graphics.colorspace.i_2,
    j0_2, k0_2,
    com.google.common.base.o_2,
    ListenerEvent, Consumer,
    ErrorListener, MessageHandler, Reply {

    /** The callback that reply hands each outcome to; only the second constructor sets it. */
    private var source: Any? = null

    /**
     * reply needs an instance built here, with a one-argument function as source. The mode-only
     * constructor leaves source null, and the cast in reply then fails.
     */
    constructor(source: Any?, mode: Int) : this(mode) {
        this.source = source
    }

    /**
     * Logs under the FirebaseCrashlytics tag for every mode and does not rethrow.
     */
    override fun onFetchSettingsError(exception: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
    }

    override fun onComplete(result: Completion?) {
    }

    /**
     * The cast runs before the mode check, so every mode needs an i0_2 event. Only mode 16 acts:
     * it hands A a playback exception built for an unexpected ExoTimeoutException. Other modes do
     * nothing.
     */
    override fun invoke(event: Any?) {
        val exoPlayer = event as androidx.media3.common.i0_2
        when (mode) {
            16 -> {
                exoPlayer.A(ExoPlaybackException.createForUnexpected(ExoTimeoutException(1), 1003))
            }
            else -> {
            }
        }
    }

    override fun apply(event: Any?): Any? {
        when (mode) {
            14 -> {
                // Joins the two fields with a colon, so a = "x" and b = 3 give "x: 3".
                val variant = event as androidx.media3.common.q_2
                return "${variant.a}: ${variant.b}"
            }

            15 -> {
                val formats = event as Entry
                return EntryWrapper(formats)
            }

            18 -> {
                // n() is called before P.b is read. y4_2.r0 gets a mode-22 handler, whose apply
                // takes the else branch, casting each argument to p0_2 and returning its c.
                val fieldNames = event as androidx.media3.exoplayer.hls.q_2
                fieldNames.n()
                return ImmutableList.copyOf(y4_2.r0(fieldNames.P.b, ChannelHandler(22)))
            }

            19 -> {
                val fieldNames = event as Component
                // Returns the runtime class's simple name, which is empty for an anonymous class.
                return fieldNames.javaClass.simpleName
            }

            20 -> {
                val fieldNames = event as y
                // Same mapping as mode 18, but the list comes from s().b and n() is not called
                // first.
                return ImmutableList.copyOf(y4_2.r0(fieldNames.s().b, ChannelHandler(22)))
            }

            else -> {
                val results = event as p0_2
                return results.c
            }
        }
    }

    override fun accept(event: Any?) {
        val results = event as y0_2
        // Throws NullPointerException when b is null and otherwise does nothing, for every mode.
        results.b!!
    }

    override fun a(c: Float): Float {
        return c
    }

    /**
     * Mode 9 tests overlap; every other mode asks whether n contains the centre of c.
     */
    override fun b(c: Bounds, n: Bounds): Boolean {
        return when (mode) {
            9 -> {
                c.overlaps(n)
            }

            else -> {
                n.contains(c.center())
            }
        }
    }

    // Transfer functions; modes 2 and 3 are the sRGB encode and decode curves.
    override fun d(x: Double): Double {
        // Modes 4 to 7 delegate to d_2 with d_2.c or d_2.d, and any other mode returns x
        // unchanged.
        when (mode) {
            2 -> {
                // copySign makes negative inputs mirror positive ones: x = -0.5 returns the
                // negative of the x = 0.5 result. Below the threshold the linear piece applies, so
                // x = 0.001 gives 0.001 / 0.0774 ≈ 0.0129.
                val ax = kotlin.math.abs(x)
                return Math.copySign(
                    if (ax >= 0.0031308049535603718) (Math.pow(ax, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else ax / 0.07739938080495357,
                    x
                )
            }
            3 -> {
                // The linear piece multiplies by the constant that mode 2 divides by, so the two
                // linear pieces undo each other. For example, x = 0.01 gives about 0.000774.
                val ax = kotlin.math.abs(x)
                return Math.copySign(
                    if (ax >= 0.04045) Math.pow(0.9478672985781991 * ax + 0.05213270142180095, 2.4)
                    else 0.07739938080495357 * ax,
                    x
                )
            }
            4 -> {
                return d_2.b(d_2.c, x)
            }
            5 -> {
                return d_2.a(d_2.c, x)
            }
            6 -> {
                return d_2.d(d_2.d, x)
            }
            7 -> {
                return d_2.c(d_2.d, x)
            }
            else -> {
                return x
            }
        }
    }

    /**
     * Pairs h with s_2.a in a new i0_2, for every mode.
     */
    override fun e(h: androidx.compose.ui.text.h): i0_2 {
        return i0_2(h, androidx.compose.ui.text.input.s_2.a)
    }

    override fun onMessage(message: Any?, reply: Reply) {
        // In each branch the casts run outside the try, so a wrong type or a short list throws
        // from onMessage and no reply is sent. Only the platform call is caught: its throwable
        // goes to w_2.A0, and that result is replied in place of the success list.
        when (mode) {
            24 -> {
                val args = message as List<Any?>
                val target = args[0] as Message
                val result = try {
                    target.sendToTarget()
                    listOf(null)
                } catch (e: Throwable) {
                    kotlin.reflect.w_2.A0(e)
                }
                (reply as p2_2).reply(result)
            }

            25 -> {
                val args = message as List<Any?>
                val certificate = args[0] as Certificate
                val result = try {
                    // A CertificateEncodingException is rewrapped as RuntimeException and caught
                    // by the outer catch, so it takes the same failure path.
                    val encoded = try {
                        certificate.encoded
                    } catch (e: CertificateEncodingException) {
                        throw RuntimeException(e)
                    }
                    listOf(encoded)
                } catch (e: Throwable) {
                    kotlin.reflect.w_2.A0(e)
                }
                (reply as p2_2).reply(result)
            }

            26 -> {
                val args = message as List<Any?>
                val callback = args[0] as WebChromeClient.CustomViewCallback
                val result = try {
                    callback.onCustomViewHidden()
                    listOf(null)
                } catch (e: Throwable) {
                    kotlin.reflect.w_2.A0(e)
                }
                (reply as p2_2).reply(result)
            }

            else -> {
                // The fallback mode reads four arguments in order: callback, origin, the allow
                // flag and the retain flag.
                val args = message as List<Any?>
                val originCallback = args[0] as GeolocationPermissions.Callback
                val origin = args[1] as String
                val allow = args[2] as Boolean
                val retain = args[3] as Boolean
                val result = try {
                    originCallback.invoke(origin, allow, retain)
                    listOf(null)
                } catch (e: Throwable) {
                    kotlin.reflect.w_2.A0(e)
                }
                (reply as p2_2).reply(result)
            }
        }
    }

    override fun reply(event: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = source as (Any?) -> Unit
        // Both modes apply one rule. A list of more than one element becomes an error built from
        // its first three items, a shorter list becomes success, and anything else, null included,
        // becomes a channel error naming that mode's channel.
        when (mode) {
            27 -> {
                if (event is List<*>) {
                    if (event.size > 1) {
                        // For example, listOf("c", "m", null) becomes AndroidWebKitError("c", "m",
                        // null), while listOf() gives Result.success(Unit).
                        callback(androidx.recyclerview.widget.j_2.y(AndroidWebKitError(event[0] as String, event[1] as String, event[2] as String?)))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(androidx.recyclerview.widget.j_2.B(
                        "dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart",
                        "channelName",
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart'.",
                        ""
                    ))
                }
            }

            else -> {
                // Any mode other than 27 reports on the JavaScriptChannel.postMessage channel.
                if (event is List<*>) {
                    if (event.size > 1) {
                        callback(androidx.recyclerview.widget.j_2.y(AndroidWebKitError(event[0] as String, event[1] as String, event[2] as String?)))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(androidx.recyclerview.widget.j_2.B(
                        "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                        "channelName",
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage'.",
                        ""
                    ))
                }
            }
        }
    }
}
