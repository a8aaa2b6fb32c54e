/*
 * Implements many interfaces in one class, and several methods choose their behavior by the
 * variant number fixed at construction. The subtitle methods supportsFormat,
 * getReplacementBehavior and createParser each switch on the same nine MIME strings, so a new
 * format must be added to all three. The crypto lookup picks Cipher, KeyPairGenerator or Signature
 * by variant, and get either builds a single-thread executor or returns a checked instance.
 * Several methods lazily create process-wide shared state (DisplayTracker, ProfileManager, NtpTime
 * fields) under locks. The companion holds pure helpers for path text and piecewise-linear
 * interpolation.
 */
package app.sharing

import android.content.Context
import android.os.SystemClock
import androidx.datastore.core.CorruptionException
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import checks.Preconditions
import display.DisplayTracker
import displaybackend.ContextBackend
import dvb.DvbParser
import executors.ExecutorHolder
import extractor.ChunkTiming
import lifecycle.Lifecycle
import lifecycle.LifecycleListener
import modules.VersionPolicy
import modules.VersionSource
import pool.PoolResetter
import runtime.Service
import shared.MultiDelegate
import source.ValueSource
import ssa.SsaParser
import subrip.SubripParser
import subtitle.SubtitleParser
import subtitle.SubtitleParserFactory
import supply.InstanceSupplier
import timekeeping.Clock
import timesync.NtpTime
import ttml.TtmlParser
import tx3g.Tx3gParser
import vtt.Mp4VttParser
import java.security.KeyPairGenerator
import java.security.Provider
import java.security.Signature
import java.util.concurrent.Executors
import javax.crypto.Cipher
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class MediaUtils(variant: Int) : Service, SubtitleParserFactory, InstanceSupplier,
    org.bouncycastle.jcajce.provider.asymmetric.x509.b_2,
    ChunkTiming, Lifecycle, ValueSource, Clock,
    androidx.datastore.core.b_2, PoolResetter, VersionPolicy, dagger.internal.Factory<Any> {

    /**
     * Set by the caller. d treats 16 and 17 specially and get treats 4 specially; every other
     * value takes the default branch.
     */
    @JvmField
    val variant: Int = variant

    /**
     * The network module argument is ignored. Instances built this way always carry variant 26,
     * which falls to the default branches of d and get.
     */
    constructor(networkModule: zendesk.android.internal.network.d_2) : this(26)

    /**
     * Rethrows the corruption instead of supplying a replacement value, so the failure reaches
     * whoever read the data.
     */
    override fun a(e: CorruptionException): Any? {
        throw e
    }

    /**
     * Maps each supported MIME string in format.n to 1 or 2. Any other string throws
     * IllegalArgumentException with the type appended, and the accepted set matches
     * supportsFormat.
     */
    override fun getReplacementBehavior(format: androidx.media3.common.p_2): Int {
        return when (format.n) {
            "text/vtt" -> 1
            "text/x-ssa" -> 1
            "application/x-mp4-vtt" -> 2
            "application/x-subrip" -> 1
            "application/x-quicktime-tx3g" -> 2
            "application/pgs" -> 2
            "application/vobsub" -> 2
            "application/dvbsubs" -> 2
            "application/ttml+xml" -> 1
            else -> throw IllegalArgumentException(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.n(
                    "Unsupported MIME type: ",
                    format.n
                )
            )
        }
    }

    /**
     * Listeners are never stored, so there is nothing to remove; see addListener.
     */
    override fun removeListener(listener: LifecycleListener) {}

    /**
     * Returns a JCA engine for the algorithm name: variant 16 gives a Cipher, 17 a
     * KeyPairGenerator, and anything else a Signature. A null provider uses the default provider
     * search order. An unknown algorithm makes getInstance throw NoSuchAlgorithmException.
     */
    override fun d(algoid: String, provider: Provider?): Any {
        when (this.variant) {
            16 -> {
                return if (provider == null) Cipher.getInstance(algoid) else Cipher.getInstance(algoid, provider)
            }

            17 -> {
                return if (provider == null) KeyPairGenerator.getInstance(algoid) else KeyPairGenerator.getInstance(algoid, provider)
            }

            else -> {
                return if (provider == null) Signature.getInstance(algoid) else Signature.getInstance(algoid, provider)
            }
        }
    }

    /**
     * Identity: timestamps pass through unadjusted.
     */
    override fun adjustTimestamp(value: Long): Long {
        return value
    }

    override fun selectModule(context: Context, custom: String, fileIoSystem: VersionSource): androidx.media3.container.j_2 {
        val inputHistory: androidx.media3.container.j_2 = androidx.media3.container.j_2()
        inputHistory.a = fileIoSystem.getLocalVersion(context, custom)
        val transformationCallback: Int = fileIoSystem.getRemoteVersion(context, custom, true)
        inputHistory.b = transformationCallback
        var value: Int
        // Stores the local version in a and the remote version in b, then sets c. c is 0 when both
        // are 0, -1 when local is at least remote, and 1 otherwise. For example, local 3 and
        // remote 5 give 1, local 5 and remote 5 give -1, and local 2 and remote 0 give -1.
        value = if ((inputHistory.a != 0 || transformationCallback != 0)) {
            if ((inputHistory.a >= inputHistory.b)) {
                -1
            } else {
                1
            }
        } else {
            0
        }
        inputHistory.c = value
        return inputHistory
    }

    /**
     * Calls onStart at once without keeping the listener, so the listener gets no later lifecycle
     * calls from here.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    /**
     * Variant 4 creates a new single-thread executor, and so a new thread pool, on every call. All
     * other variants return a checked new instance.
     */
    override fun get(): Any? {
        when (this.variant) {
            4 -> {
                return ExecutorHolder(Executors.newSingleThreadExecutor(), 2)
            }

            else -> {
                return Preconditions.checkNotNull(zendesk.android.internal.network.c_2(0))
            }
        }
    }

    /**
     * Milliseconds since boot from a monotonic clock that includes deep sleep, so wall-clock
     * changes do not affect it.
     */
    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * initLock serializes initializers, so only one thread queries at a time. valueLock guards
     * only the shared fields, so readers are not held up while the query runs.
     */
    override fun ensureInitialized() {
        synchronized(NtpTime.initLock) {
            val lock = NtpTime.valueLock
            synchronized(lock) {
                if (NtpTime.initialized) {
                    return
                }
            }
            // Runs outside valueLock. If it throws, initialized stays false and the next call
            // retries.
            val offset: Long = NtpTime.query()
            synchronized(lock) {
                SystemClock.elapsedRealtime()
                NtpTime.offset = offset
                NtpTime.initialized = true
                return
            }
        }
    }

    override fun release() {
    }

    /**
     * Double-checked lazy creation. The unlocked read avoids locking once the instance exists, and
     * the second read inside the lock stops two threads from both creating one.
     */
    fun getDisplayTracker(context: Context): DisplayTracker {
        var tracker = DisplayTracker.instance
        if (tracker == null) {
            synchronized(DisplayTracker::class.java) {
                tracker = DisplayTracker.instance
                if (tracker == null) {
                    // Only the application context is kept, so the shared tracker does not hold
                    // the caller's short-lived context.
                    val applicationContext = context.applicationContext
                    val backend = ContextBackend(applicationContext)
                    tracker = DisplayTracker(backend)
                    DisplayTracker.instance = tracker
                }
            }
        }
        return tracker!!
    }

    /**
     * Empties a pooled list for reuse. Any object that is not a MutableList throws
     * ClassCastException.
     */
    override fun reset(o: Any) {
        ((o as MutableList<*>).clear())
    }

    /**
     * Returns a new parser on each call for the same nine MIME strings. The SSA, tx3g, vobsub and
     * DVB branches pass format.q into the parser.
     */
    override fun createParser(format: androidx.media3.common.p_2): SubtitleParser {
        when (format.n) {
            "text/vtt" -> {
                return MultiDelegate(21)
            }

            "text/x-ssa" -> {
                return SsaParser(format.q)
            }

            "application/x-mp4-vtt" -> {
                return Mp4VttParser(28)
            }

            "application/x-subrip" -> {
                return SubripParser()
            }

            "application/x-quicktime-tx3g" -> {
                return Tx3gParser(format.q)
            }

            "application/pgs" -> {
                return com.google.firebase.messaging.s_2(17)
            }

            "application/vobsub" -> {
                return com.google.firebase.messaging.s_2(format.q)
            }

            "application/dvbsubs" -> {
                return DvbParser(format.q)
            }

            "application/ttml+xml" -> {
                return TtmlParser()
            }

            else -> {
                throw IllegalArgumentException(
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.n(
                        "Unsupported MIME type: ",
                        format.n
                    )
                )
            }
        }
    }

    /**
     * Creates the shared ProfileManager on the first call and returns the same instance
     * afterwards. The check and the creation run under this object's monitor.
     */
    @Synchronized
    fun getTracker(): ProfileManager {
        if (ProfileManager.instance == null) {
            ProfileManager.instance = ProfileManager(
                LocalBroadcastManager.getInstance(AppConfig.getApplicationContext()),
                ManagerOptions(1)
            )
        }
        return ProfileManager.instance!!
    }

    override fun supportsFormat(format: androidx.media3.common.p_2): Boolean {
        // Must list the same MIME strings as createParser and getReplacementBehavior, since both
        // of those throw for any type not accepted here.
        return (format.n == "text/x-ssa") || (format.n == "text/vtt") || (format.n == "application/x-mp4-vtt") || (format.n == "application/x-subrip") || (format.n == "application/x-quicktime-tx3g") || (format.n == "application/pgs") || (format.n == "application/vobsub") || (format.n == "application/dvbsubs") || (format.n == "application/ttml+xml")
    }

    companion object {

        @JvmStatic
        fun okio.d0_2.isNotClassFile(): Boolean {
            return !this.b().endsWith(".class", true)
        }

        @JvmStatic
        fun interpolate(x: Float, xValues: FloatArray, yValues: FloatArray): Float {
            val referenceLen: Int = xValues.size
            val referenceAbs: Float = abs(x)
            val referenceSign: Float = sign(x)
            var referenceIndex: Int = xValues.binarySearch(referenceAbs)
            return if ((referenceIndex >= 0)) {
                yValues[referenceIndex] * referenceSign
            } else {
                // binarySearch returned -(insertion point) - 1, and this recovers the insertion
                // point. With xValues [1, 2] and abs(x) 1.5 the search returns -2, which gives 1.
                referenceIndex = -(referenceIndex + 1)
                val lastValidIndex: Int = referenceLen - 1
                // Past the last point, extrapolates along the line from the origin through the
                // last point, using signed x. With xValues [1, 2], yValues [10, 30] and x = 4, the
                // result is 30 / 2 * 4 = 60.
                if ((referenceIndex - 1 >= lastValidIndex)) {
                    val xLast: Float = xValues[referenceLen - 1]
                    val last: Float = yValues[referenceLen - 1]
                    if (xLast == 0.0f) {
                        0.0f
                    } else {
                        last / xLast * x
                    }
                } else {
                    val referenceIndex1: Float
                    val xLeft: Float
                    val referenceAbs1: Float
                    val referenceIndex2: Float
                    // Below the first point, the segment starts at the origin (0, 0).
                    if (referenceIndex - 1 == -1) {
                        referenceIndex1 = xValues[0]
                        xLeft = 0.0f
                        referenceAbs1 = 0.0f
                        referenceIndex2 = yValues[0]
                    } else {
                        xLeft = xValues[referenceIndex - 1]
                        referenceIndex1 = xValues[referenceIndex]
                        referenceAbs1 = yValues[referenceIndex - 1]
                        referenceIndex2 = yValues[referenceIndex]
                    }
                    // The fraction along the segment is clamped to [0, 1], and it is 0 when both
                    // ends share an x. With [1, 2] and [10, 30] and x = -1.5, the fraction is 0.5,
                    // giving -(20 * 0.5 + 10) = -20.
                    referenceSign * ((referenceIndex2 - referenceAbs1) * max(
                        0.0f,
                        min(
                            1.0f,
                            if ((xLeft == referenceIndex1)) 0.0f else (referenceAbs - xLeft) / (referenceIndex1 - xLeft)
                        )
                    ) + referenceAbs1)
                }
            }
        }

        @JvmStatic
        public fun resolveAgainst(path: okio.d0_2, base: okio.d0_2): okio.d0_2 {
            return okio.internal.e_2.e.e(
                path.a.utf8().removePrefix(base.a.utf8()).replace('\\', '/')
            )
        }
    }
}
