/*
 * Combines many single-method factory, filter and helper roles in one class, and among the
 * instance members only p and toString read type. The roles include buffer pipes, stack trace
 * trimming, a framed character encoder, and collection and singleton factories. They also include
 * callback and token registries, kept in outside singletons and guarded by locks on the y
 * instance. The companion adds static helpers that find native libraries across the base and split
 * APKs, upload parsed crash reports, forward logging calls, and compute retry policies and delays
 * for failed media loads.
 */
package com.google.android.material.internal

import android.animation.ValueAnimator
import android.content.Context
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.UdpDataSource
import androidx.media3.exoplayer.upstream.Loader
import buffers.BufferFactory
import buffers.BufferSink
import buffers.ChainedBuffer
import buffers.Pipe
import callbacks.CallbackRegistry
import callbacks.ContextChecks
import callbacks.ResultCallback
import callbacks.TokenCache
import com.facebook.LoggingBehavior
import com.google.common.base.o_2
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.j_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import header.ExceptionCounters
import crashes.CrashReporter
import crashfiles.CrashFilter
import dagger.internal.Factory
import encoding.ByteEncoderFactory
import encoding.EncodeState
import extractors.Extractor
import filters.ErrorFilter
import helpers.AppsFlyerHelper
import loaders.Provider
import loaders.ProviderFactory
import loaders.ProviderImpl
import loaders.ProviderRegistry
import loaders.Qualifier
import network.ApkLogger
import org.json.JSONArray
import params.SessionParams
import persistence.SessionImpl
import pools.BufferPool
import pools.Recycler
import reporters.ErrorReporter
import sessions.Session
import sessions.SessionFactory
import app.sharing.AppConfig
import app.sharing.ContextManager
import app.sharing.ManagerOptions
import stacktrace.StackTraceTrimmer
import uploads.UploadTask
import app.util.MultiRoleHolder
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import java.util.zip.ZipFile

// type selects which of the combined roles an instance plays
class y(val type: Int) :
    o_2<Any?, Any?>, j_2, BufferFactory, ErrorFilter, ErrorReporter, Factory<Any>, SessionFactory,
    StackTraceTrimmer, ProviderFactory, Extractor, ByteEncoderFactory {

    /**
     * The argument must be an AtomicLong, and the result is a snapshot of its current value.
     */
    override fun apply(t: Any?): Any = (t as AtomicLong).get()

    override fun accept(o: Any?) {}

    override fun createFactory(): BufferFactory = BufferSink()

    @Throws(UdpDataSource.UdpDataSourceException::class)
    override fun createPipe(i: Int): Pipe {
        // Both buffers exist before the try, so the catch can recycle each of them if obtaining a
        // segment fails.
        val first = ChainedBuffer()
        val second = ChainedBuffer()
        return try {
            val firstSegment = BufferPool.obtain(0)
            first.segments.append(firstSegment)
            // The second buffer takes the neighbouring size of opposite parity
            val size = first.size()
            val isEven = size % 2 == 0
            // Example: a first size of 4 obtains 5 and returns first with second as its peer. A
            // size of 7 obtains 6 and returns second with first as its peer. Either way, the
            // returned buffer is the one tied to the even number.
            val secondSegment = BufferPool.obtain(if (isEven) size + 1 else size - 1)
            second.segments.append(secondSegment)
            if (isEven) {
                first.peer = second
                first
            } else {
                second.peer = first
                second
            }
        } catch (e: IOException) {
            // Both buffers go back to the recycler before the IOException is rethrown to the
            // caller.
            Recycler.recycle(first)
            Recycler.recycle(second)
            throw e
        }
    }

    override fun extract(e: Any?): Any? = e

    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of up to 1024 frames comes back as the same array. A longer one keeps its first
        // and last 512 frames, so 3000 frames keep indices 0–511 and 2488–2999.
        if (stackTrace.size <= 1024) return stackTrace
        val array = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stackTrace, 0, array, 0, 512)
        System.arraycopy(stackTrace, stackTrace.size - 512, array, 512, 512)
        @Suppress("UNCHECKED_CAST")
        return array as Array<StackTraceElement>
    }

    override fun createProvider(registry: ProviderRegistry): Provider =
        ProviderImpl(registry.resolve(Qualifier::class.java, InputStream::class.java), 1)

    /**
     * Each params field is cast to the type SessionImpl takes, so a field of another type throws
     * ClassCastException.
     */
    override fun createSession(params: SessionParams): Session =
        SessionImpl(
            params.context as Context,
            params.sessionId as String,
            params.counters as ExceptionCounters,
            params.enabled,
        )

    override fun encodeMessage(state: EncodeState) {
        // Index 0 is a placeholder for the length prefix and is only filled in further down.
        val sb = StringBuilder()
        sb.append(0.toChar())
        // Characters are copied while countRun at the advanced position returns 5. Any other count
        // sets state.state to 0 and ends the run after the character just taken.
        while (state.hasRemaining()) {
            sb.append(state.nextChar())
            state.position++
            val digit = CrashReporter.countRun(state.position, 5, state.source)
            if (digit == 5) continue
            state.state = 0
            break
        }
        val payloadLen = sb.length - 1
        val out = state.output
        val total = payloadLen + out.length + 1
        state.ensureCapacity(total)
        val hasTrailingBytes = state.bounds.capacity - total > 0
        // The prefix is written only when input remains or the capacity exceeds total; otherwise
        // the placeholder stays 0.
        if (state.hasRemaining() || hasTrailingBytes) {
            // A length up to 249 fits in the one prefix char, while 250 to 1555 takes two. For
            // example, 600 gives 600/250+249 = 251 followed by 600%250 = 100, and 1555 gives 255
            // followed by 55. Anything longer throws IllegalStateException.
            if (payloadLen <= 249) {
                sb.setCharAt(0, payloadLen.toChar())
            } else if (payloadLen <= 1555) {
                sb.setCharAt(0, (payloadLen / 250 + 249).toChar())
                sb.insert(1, (payloadLen % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: " + payloadLen.toString())
            }
        }
        for (i in 0 until sb.length) {
            val code = out.length + 1
            // Each char is shifted by ((out.length+1)*149 % 255)+1, and a result above 255 wraps
            // by subtracting 256. out.length is read again for every char. With an empty output
            // the shift is 150, so 10 becomes 160 and 200 becomes 94.
            val encoded = sb[i].code + ((code * 149) % 255) + 1
            state.write((if (encoded > 255) encoded - 256 else encoded).toChar())
        }
    }

    /**
     * Every call builds a new, empty collection: an ArrayDeque for type 4, a ConcurrentHashMap for
     * type 5 and a LinkedTreeMap for any other type.
     */
    override fun p(): Any = when (type) {
        4 -> ArrayDeque<Any>()
        5 -> ConcurrentHashMap<Any?, Any?>()
        else -> LinkedTreeMap<Any?, Any?>()
    }

    override fun get(): Any {
        val instance = RemoteConfigManager.getInstance()
        AppsFlyerHelper.checkNotNull(instance)
        return instance
    }

    /**
     * Double-checked creation: the unlocked read serves the common case, and the second read under
     * the lock makes racing callers share the first instance stored. The lock is this y object, so
     * only callers of the same instance are serialized against each other.
     */
    fun getContextManager(): ContextManager {
        val current = ContextManager.instance
        if (current == null) {
            synchronized(this) {
                val existing = ContextManager.instance
                return existing ?: run {
                    val store = LocalBroadcastManager.getInstance(AppConfig.applicationContext())
                    val options = ManagerOptions(0)
                    val created = ContextManager(store, options)
                    ContextManager.instance = created
                    created
                }
            }
        }
        return current
    }

    /**
     * Kind 7 gets 6 and every other kind gets 3.
     */
    fun retryCountFor(kind: Int): Int = if (kind == 7) 6 else 3

    fun redactAccessToken(token: String) {
        synchronized(this) {
            // The behavior is recorded first. The inner lock on the same monitor is reentrant, and
            // the token is then mapped to the fixed replacement text.
            AppConfig.record(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
            synchronized(this) { TokenCache.replacements.put(token, "ACCESS_TOKEN_REMOVED") }
        }
    }

    @Synchronized
    fun registerCallback(requestCode: Int, callback: ResultCallback) {
        val map = CallbackRegistry.callbacks
        // The first callback for a request code stays, and any later registration under that code
        // is ignored.
        if (map.containsKey(requestCode)) return
        map[requestCode] = callback
    }

    override fun toString(): String = when (type) {
        21 -> "EmptyConsumer"
        else -> super.toString()
    }

    /**
     * Both secondary constructors discard their arguments: an ApkLogger gives type 17, and an
     * IntArray with an animator gives type 0.
     */
    constructor(logger: ApkLogger) : this(17)

    constructor(values: IntArray, animator: ValueAnimator) : this(0)

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable is a no-op and an IOException from close is dropped; any other
            // exception still propagates.
            if (closeable != null) try {
                closeable.close()
            } catch (e: IOException) {
            }
        }

        @JvmStatic
        fun findNativeLibrary(
            ctx: Context,
            supportedABIs: Array<String>,
            libraryName: String,
            logger: ApkLogger,
        ): MultiRoleHolder? {
            val apks = getApkPaths(ctx)
            for (apk in apks) {
                var zipFile: ZipFile? = null
                var tries = 0
                // Each APK gets up to five attempts to open, and it is skipped if all of them
                // fail.
                While@ while (tries++ < 5) {
                    try {
                        zipFile = ZipFile(File(apk), 1)
                        break@While
                    } catch (e: IOException) {
                    }
                }
                if (zipFile != null) {
                    tries = 0
                    while (tries++ < 5) {
                        // ABIs are tried in array order, so the first listed ABI whose entry
                        // "lib/<abi>/<libraryName>" exists wins.
                        for (abi in supportedABIs) {
                            val entry = "lib" + File.separatorChar + abi + File.separatorChar + libraryName
                            logger.log("Looking for %s in APK %s...", entry, apk)
                            val zipEntry = zipFile.getEntry(entry)
                            if (zipEntry != null) {
                                // The returned holder keeps the ZipFile open along with its entry,
                                // so closing it falls to whoever takes the holder. The file is
                                // closed here only when no ABI matched.
                                val holder = MultiRoleHolder(21, false)
                                holder.first = zipFile
                                holder.second = zipEntry
                                return holder
                            }
                        }
                    }
                    try {
                        zipFile.close()
                    } catch (e: IOException) {
                    }
                }
            }
            // Null means no APK could be opened or none held the library under a listed ABI.
            return null
        }

        @JvmStatic
        fun listAbis(ctx: Context, apk: String): Array<String> {
            val separator = File.separatorChar
            // Group 1 captures the single path segment between "lib" and the given name. For
            // example, an entry lib/arm64-v8a/X with apk "X" adds "arm64-v8a".
            val prefix = "lib" + separator + "([^\\" + separator + "]*)" + separator + apk
            val pattern = Pattern.compile(prefix)
            val seen = HashSet<String>()
            val apkPaths = getApkPaths(ctx)
            val apksCopy = apkPaths
            for (apkPath in apksCopy) {
                // An APK that fails to open is skipped, and each one that opens is closed in the
                // finally block.
                val zipFile = try {
                    ZipFile(File(apkPath), 1)
                } catch (e: IOException) {
                    continue
                }
                try {
                    val entries = zipFile.entries()
                    while (entries.hasMoreElements()) {
                        val matcher = pattern.matcher(entries.nextElement().name)
                        if (matcher.matches()) seen.add(matcher.group(1))
                    }
                } finally {
                    closeQuietly(zipFile)
                }
            }
            // The HashSet merges an ABI found in several APKs into one entry, and the resulting
            // array has no set order.
            return seen.toTypedArray()
        }

        @JvmStatic
        fun uploadCrashReports() {
            if (ContextChecks.isDisabled()) return
            val dir = CrashFilter.crashDirectory()
            var files: Array<File> = if (dir == null) {
                arrayOf()
            } else {
                // A missing directory and a failed listing both give an empty file list.
                dir.listFiles(com.google.firebase.crashlytics.internal.common.g_2(5)) ?: arrayOf<File>()
            }
            val reports = files.map { f -> CrashReporter.fromFile(f) }
            val list = reports.filter { it.isValid() }
            val f = list.sortedWith(androidx.compose.foundation.lazy.layout.a0_2(7))
            val array = JSONArray()
            // Only the first five sorted reports go into the JSON array, while UploadTask receives
            // the whole sorted list.
            for (i in 0 until minOf(f.size, 5)) array.put(f[i])
            CrashFilter.sendReports("crash_reports", array, UploadTask(1, f))
        }

        @JvmStatic
        fun getApkPaths(ctx: Context): Array<String> {
            val aInfo = ctx.applicationInfo
            val dirs = aInfo.splitSourceDirs
            // The base APK comes first, followed by each split in its given order; with no splits
            // the result holds only sourceDir.
            if (dirs != null && dirs.isNotEmpty()) {
                val result = arrayOfNulls<String>(dirs.size + 1)
                result[0] = aInfo.sourceDir
                System.arraycopy(dirs, 0, result, 1, dirs.size)
                @Suppress("UNCHECKED_CAST")
                return result as Array<String>
            }
            return arrayOf(aInfo.sourceDir)
        }

        @JvmStatic
        fun logMessage(behavior: LoggingBehavior, tag: String, string: String) {
            // Delegates to logString, which, like logFormatted, passes just the behavior to
            // AppConfig.record.
            logString(behavior, tag, string)
        }

        @JvmStatic
        fun logFormatted(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any?) {
            AppConfig.record(behavior)
        }

        @JvmStatic
        fun logString(behavior: LoggingBehavior, tag: String, string: String) {
            AppConfig.record(behavior)
        }

        @JvmStatic
        fun retryPolicyFor(
            policy: i0_2,
            info: androidx.compose.foundation.lazy.grid.z,
        ): com.caverock.androidsvg.o_2? {
            // info.c must be null or an IOException, or the cast throws.
            val ioException = info.c as IOException?
            return if (ioException is HttpDataSource.InvalidResponseCodeException) {
                val responseCode = ioException.responseCode
                // Only an InvalidResponseCodeException with code 403, 404, 410, 416, 500 or 503
                // can yield a result. policy.a(1) is tried before policy.a(2), giving (1, 300000)
                // or (2, 60000), and null if neither holds.
                if (responseCode == 403 || responseCode == 404 || responseCode == 410 ||
                    responseCode == 416 || responseCode == 500 || responseCode == 503
                ) {
                    when {
                        policy.a(1) -> com.caverock.androidsvg.o_2(1, 300000L)
                        policy.a(2) -> com.caverock.androidsvg.o_2(2, 60000L)
                        else -> null
                    }
                } else null
            } else null
        }

        @JvmStatic
        fun retryDelayMs(info: androidx.compose.foundation.lazy.grid.z): Long {
            var t: Throwable? = info.c as IOException?
            while (t != null) {
                // The whole cause chain is searched, so a matching type nested under a wrapper
                // also counts. A DataSourceException matches only when its reason is 2008.
                if (t is ParserException || t is FileNotFoundException ||
                    t is HttpDataSource.CleartextNotPermittedException || t is Loader.UnexpectedLoaderException ||
                    t is DataSourceException && t.reason == 2008
                ) {
                    // This value equals Long.MIN_VALUE + 1.
                    return -9223372036854775807L
                }
                t = t.cause
            }
            // Otherwise the delay is (b - 1) * 1000 capped at 5000, so b = 3 gives 2000 and b = 7
            // gives 5000.
            return Math.min((info.b - 1) * 1000, 5000).toLong()
        }
    }
}
