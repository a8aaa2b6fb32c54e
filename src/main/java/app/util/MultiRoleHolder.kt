/*
 * One class plays many unrelated roles, chosen by the integer kind and the contents of the two
 * untyped slots. Its roles include a Reed-Solomon encoder with a cache of generator polynomials,
 * Retrofit body converters, a disk-cache key hasher and a refcounted lock releaser. Others are
 * RTSP session response handlers, a task continuation, completion and Rx observers, an
 * install-referrer listener and an error-info view over a throwable or response. Each constructor
 * fixes the kind and fills first and second with the objects that role's methods later cast back.
 * So a method gives sensible results only on an instance built by the constructor for its role,
 * and a cast fails on any other.
 */
package app.util

import android.app.Activity
import android.app.AlertDialog
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.source.a1_2
import androidx.work.impl.WorkDatabase_Impl
import api.ApiClient
import app.reporting.ReferrerApi
import bounds.Bound
import ui.button.ButtonState
import cachekey.CacheKey
import channel.EventSink
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.teltalio.halara.MainActivity
import com.teltalio.halara.api.model.InstallReferrerReq
import com.teltalio.halara.utils.AppState
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.base.w_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.b3_2
import com.google.common.collect.z8_2
import com.google.common.reflect.g_2
import com.google.gson.JsonIOException
import com.google.gson.stream.JsonToken
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.teltalio.halara.utils.DeviceIdProvider
import dialog.PostedResult
import diskcache.DigestContainer
import diskcache.WriteLock
import extractor.ChunkOutputCallback
import extractor.DiscardingChunkOutput
import extractor.MediaChunkEvent
import extractor.MediaChunkOutput
import factorypool.FactoryPools
import flow.ReplayBuffer
import formfield.FieldState
import hexutil.HexChars
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import jsonstream.JsonStreamReader
import kotlin.jvm.functions.Function1
import loadmore.LoadMoreViewState
import androidx.media3.common.util.Util
import messaging.RpcClient
import messaging.RpcContinuation
import messaging.RpcExecutors
import neterror.RequestErrorInfo
import objectpool.ObjectPool
import okhttp3.ResponseBody
import org.json.JSONObject
import reactive.ResultObserver
import reactive.SingleResultObserver
import reedsolomon.GenericGaloisField
import reedsolomon.GenericGaloisPoly
import app.tracking2.InstallReferrerHolder
import registry.PendingTaskRegistry
import roomdb.Database
import roomdb.SqliteQuery
import rtsp.RtspClientSession
import rtsp.RtspClientState
import rtsp.RtspKeepAliveTask
import rtsp.RtspMediaDescription
import rtsp.RtspMediaTrack
import rtsp.RtspSessionDescription
import rtsp.RtspSessionTask
import rtsp.RtspTimeRange
import rtsp.RtspTrack
import rtsp.RtspTrackOptions
import rtsp.RtspTrackOutput
import rtsp.RtspTrackSource
import rtsp.RtspTrackState
import rtsp.RtspUri
import kotlinx.serialization.StringFormat
import kotlinx.serialization.DeserializationStrategy
import tasks.TaskContinuation
import tasks.TaskResultCallback
import text.TextChecks
import uistate.CountedListState
import uistate.TextFieldState
import unnamed.LazyFactory
import zendesk.ui.android.common.loadmore.LoadMoreState
import java.io.IOException
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Multi-purpose holder whose behaviour depends on [kind]; [first] and [second] hold the state of that role.
 */
class MultiRoleHolder : OnCompleteListener<Any?>, retrofit2.k_2<Any?, Any?>, ChunkOutputCallback,
    InstallReferrerStateListener, RequestErrorInfo, TaskContinuation, SingleResultObserver {
    /**
     * Role selector fixed at construction; c and onComplete branch on it directly, and the other
     * methods assume the constructor for their role filled the slots.
     */
    @JvmField
    val kind: Int
    /**
     * First role-specific slot, cast to whatever the current role expects (for example a field, a
     * map, a throwable or a fragment); several roles reassign it after construction.
     */
    @JvmField
    var first: Any?
    @JvmField
    var second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /** Appends the Reed-Solomon error correction codewords to the end of [toEncode]. */
    fun encode(ecBytes: Int, toEncode: IntArray) {
        // Both counts must be positive: zero EC bytes is rejected here, and the data part left
        // after reserving ecBytes trailing slots must be non-empty.
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        // Example: a 10-slot toEncode with ecBytes 4 gives dataBytes 6, so slots 0 to 5 are the
        // message and slots 6 to 9 receive the EC codewords.
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        // The generator cache is indexed by degree: entry d is the generator polynomial of degree
        // d, and the field constructor seeds entry 0 with the constant polynomial 1.
        val cachedGenerators = second as ArrayList<GenericGaloisPoly>
        val size = cachedGenerators.size
        val field = first as GenericGaloisField
        // Grow the cache on demand. With only [1] cached and ecBytes 2, degrees 1 and 2 are
        // appended, each built from the previous generator.
        if (ecBytes >= size) {
            var lastGenerator = androidx.recyclerview.widget.j_2.h(1, cachedGenerators) as GenericGaloisPoly
            // Each new generator is the previous one times (x + alpha^(degree - 1 +
            // generatorBase)). Coefficients are stored highest degree first, so factor is [1,
            // expTable value].
            for (degree in cachedGenerators.size..ecBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                val expIndex = degree - 1 + field.generatorBase
                factor[1] = field.expTable[expIndex]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val trimmedLength = 2 - firstNonZero
                        val trimmed = IntArray(trimmedLength)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, trimmedLength)
                        factor = trimmed
                    }
                }
                // Polynomials from different fields cannot be multiplied, so a generator whose
                // field differs from this encoder's is rejected.
                val lastField = lastGenerator.field
                if (lastField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val coefficients = lastGenerator.coefficients
                // Schoolbook multiplication over the field: products of coefficient pairs are
                // multiplied with the field's table and summed with xor, which is addition in
                // characteristic 2.
                if (coefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = lastField.zero
                } else {
                    val length = coefficients.size
                    val factorLength = factor.size
                    val product = IntArray(length + factorLength - 1)
                    for (i in 0 until length) {
                        val coefficient = coefficients[i]
                        for (j in 0 until factorLength) {
                            product[i + j] = product[i + j] xor lastField.multiply(coefficient, factor[j])
                        }
                    }
                    lastGenerator = GenericGaloisPoly(lastField, product)
                }
                cachedGenerators.add(lastGenerator)
            }
        }
        // After the growth step the cache holds at least ecBytes + 1 entries, so this is always
        // the degree-ecBytes generator.
        val generator = cachedGenerators[ecBytes]
        var infoCoefficients = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Strip leading zero coefficients so the first entry is the true leading term; an all-zero
        // message collapses to the single coefficient 0.
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = intArrayOf(0)
            } else {
                val trimmedLength = dataBytes - firstNonZero
                val trimmed = IntArray(trimmedLength)
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength)
                infoCoefficients = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = infoCoefficients.size
        // Multiplying by x^ecBytes appends ecBytes zero coefficients, because the array is highest
        // degree first; multiplying by 1 just copies the data values into place.
        val shifted = IntArray(infoLength + ecBytes)
        for (i in 0 until infoLength) {
            shifted[i] = field.multiply(infoCoefficients[i], 1)
        }
        var remainder = GenericGaloisPoly(field, shifted)
        if (field != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        val generatorCoefficients = generator.coefficients
        if (generatorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val generatorDegree = generator.degree()
        val leadingCoefficient = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leadingCoefficient == 0) {
            throw ArithmeticException()
        }
        // The multiplicative inverse of the generator's leading coefficient is exp[size - 1 -
        // log(c)], computed once so each division step needs one multiplication.
        val logValue = field.logTable[leadingCoefficient]
        val inverseIndex = field.size - logValue - 1
        val inverseDenominator = field.expTable[inverseIndex]
        val zero = field.zero
        var quotient = zero
        // Polynomial long division: each pass cancels the remainder's leading term, until its
        // degree drops below the generator's degree or it becomes zero.
        while (remainder.degree() >= generator.degree()) {
            val remainderCoefficients = remainder.coefficients
            // A zero leading coefficient after normalisation means the remainder is the zero
            // polynomial, so division is finished.
            if (remainderCoefficients[0] == 0) {
                break
            }
            var degreeDifference = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            // The factor that cancels the current leading term is the remainder's leading
            // coefficient times the inverse of the generator's leading coefficient.
            val scale = field.multiply(
                remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree],
                inverseDenominator
            )
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val generatorField = generator.field
            val term: GenericGaloisPoly
            if (scale == 0) {
                term = generatorField.zero
            } else {
                val generatorLength = generatorCoefficients.size
                // Generator times scale times x^degreeDifference; the extra trailing zero slots
                // supply the power of x.
                val scaled = IntArray(generatorLength + degreeDifference)
                for (k in 0 until generatorLength) {
                    scaled[k] = generatorField.multiply(generatorCoefficients[k], scale)
                }
                term = GenericGaloisPoly(generatorField, scaled)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: GenericGaloisPoly
            if (scale == 0) {
                monomial = zero
            } else {
                // The quotient term scale times x^degreeDifference needs degreeDifference + 1
                // coefficients, with scale in front and zeros after.
                degreeDifference++
                val monomialCoefficients = IntArray(degreeDifference)
                monomialCoefficients[0] = scale
                monomial = GenericGaloisPoly(field, monomialCoefficients)
            }
            quotient = quotient.addOrSubtract(monomial)
            remainder = remainder.addOrSubtract(term)
        }
        // Only the remainder is kept: its coefficients are the EC codewords, and the quotient is
        // discarded.
        val coefficientsOut = arrayOf(quotient, remainder)[1].coefficients
        // The remainder can be shorter than ecBytes when its leading terms are zero. Example:
        // ecBytes 4 with a 3-coefficient remainder writes one 0 at dataBytes and the three values
        // after it.
        val numZeroCoefficients = ecBytes - coefficientsOut.size
        for (k in 0 until numZeroCoefficients) {
            toEncode[dataBytes + k] = 0
        }
        System.arraycopy(coefficientsOut, 0, toEncode, dataBytes + numZeroCoefficients, coefficientsOut.size)
    }

    val activity: Activity?
        get() {
            // Prefers the androidx fragment in first and falls back to the platform fragment in
            // second; the result is null when neither is set or the chosen fragment returns no
            // activity.
            var activity: Activity? = null
            val fragment = first as Fragment?
            if (fragment != null) {
                activity = fragment.activity
            } else {
                val platformFragment = second as android.app.Fragment?
                if (platformFragment != null) {
                    activity = platformFragment.activity
                }
            }
            return activity
        }

    /**
     * Response body converter. Kind 2 reads JSON through the streaming reader and the adapter in
     * second; every other kind decodes the body string with the string format held in second and
     * the strategy in first.
     */
    override fun c(value: Any?): Any? {
        when (kind) {
            2 -> {
                val body: ResponseBody = value as ResponseBody
                val charStream: Reader = body.charStream()
                val jsonReader = JsonStreamReader(charStream)
                // Strict parsing: input that only a lenient reader would accept makes the adapter
                // throw rather than guess.
                jsonReader.lenient = false
                try {
                    val result = (second as com.google.gson.o_2<*>).a(jsonReader)
                    // Trailing content after the first value counts as an error, so a body holding
                    // two concatenated JSON values fails instead of silently dropping the second
                    // one.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    }
                    return result
                } finally {
                    // The body is closed on both the success and the failure path, which releases
                    // the underlying connection.
                    body.close()
                }
            }
            else -> {
                val body: ResponseBody = value as ResponseBody
                val serializer = second as g_2
                val loader = first as DeserializationStrategy<Any?>
                val string = body.string()
                // The whole body is read into memory as one string before decoding.
                return (serializer.b as StringFormat).decodeFromString(loader, string)
            }
        }
    }

    /**
     * Maps a cache key to a hex digest string and memoises the result. The memo in first is locked
     * separately for the lookup and the store, so the hashing itself runs without holding that
     * lock.
     */
    fun getSafeKey(key: CacheKey): String? {
        var safeKey: String?
        synchronized(first as com.google.firebase.perf.util.g_2) {
            safeKey = (first as com.google.firebase.perf.util.g_2).a(key) as String?
        }
        // Cache miss: borrow a digest container from the pool in second so concurrent callers
        // never share one message digest.
        if (safeKey == null) {
            val container = (second as ObjectPool).acquire() as DigestContainer
            try {
                key.updateDiskCacheKey(container.messageDigest)
                val digest: ByteArray = container.messageDigest.digest()
                val buffer = HexChars.buffer
                synchronized(buffer) {
                    for (i in digest.indices) {
                        val value = digest[i]
                        val index = i * 2
                        val digits = HexChars.digits
                        // Each byte becomes two characters. Byte 0xA7 (-89 as a signed byte)
                        // masked with 0xff gives 167; 167 ushr 4 gives high index 10 and 167 and
                        // 0xf gives low index 7.
                        buffer[index] = digits[(value.toInt() and 0xff) ushr 4]
                        buffer[index + 1] = digits[value.toInt() and 0xf]
                    }
                    safeKey = String(buffer)
                }
            } finally {
                (second as ObjectPool).release(container)
            }
        }
        // The hash is stored even when another thread computed the same key concurrently; both
        // threads produce the same string, so the duplicate write is harmless.
        synchronized(first as com.google.firebase.perf.util.g_2) {
            (first as com.google.firebase.perf.util.g_2).d(key, safeKey)
            return safeKey
        }
    }

    /**
     * Returns the distinct tags of one work spec, in cursor order, using the work database kept in
     * first.
     */
    fun getTagsForWorkSpec(id: String?): ArrayList<String?> {
        val acquire = SqliteQuery.acquire(
            1,
            "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        )
        if (id == null) {
            // A null id binds SQL NULL, and "work_spec_id = NULL" matches no row, so the result is
            // an empty list.
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, id)
        }
        val database: Database = first as WorkDatabase_Impl
        // Blocking query: the database assertion is made first, so this runs only from a
        // background thread.
        database.assertNotMainThread()
        val cursor: Cursor = database.query(acquire)
        return try {
            val arrayList = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0))
            }
            arrayList
        } finally {
            cursor.close()
            acquire.release()
        }
    }

    /**
     * Drains events queued in second into the event sink carried by first, in arrival order.
     */
    fun flushPendingEvents() {
        // Without a sink the queue is left untouched, so events build up until a sink is attached
        // and the method is called again.
        if ((first as g_2?) == null) {
            return
        }
        val pending = second as ArrayList<Any?>
        for (obj in pending) {
            // Entries of the error type are sent as a "VideoError" error with their message; every
            // other entry is sent as a success event.
            if (obj is io.flutter.plugins.videoplayer.v_2) {
                ((first as g_2).b as EventSink).error(
                    "VideoError",
                    obj.a
                )
                continue
            }
            ((first as g_2).b as EventSink).success(obj as io.flutter.plugins.videoplayer.q_2)
        }
        // Clearing only after the full pass means an exception from the sink leaves every event,
        // including the ones already sent, in the queue.
        pending.clear()
    }

    /**
     * Handles a DESCRIBE reply: j carries the track source in first and the parsed session
     * description in second. It selects the playable tracks, creates and starts a track state for
     * each, then publishes the timeline.
     */
    fun handleSdp(j: MultiRoleHolder) {
        var range: RtspTimeRange = RtspTimeRange.DEFAULT
        val rangeValue = (j.second as RtspSessionDescription).attributes["range"] as String?
        val b = this.second as RtspClientState
        if (rangeValue != null) {
            // A missing range attribute keeps the default range, but one that is present and
            // malformed aborts session setup with an "SDP format error." failure.
            range = try {
                RtspTimeRange.parse(rangeValue)
            } catch (e: ParserException) {
                b.sessionInfoListener.onFailure("SDP format error.", e)
                return
            }
        }
        val uri: Uri = b.uri
        val builder: b3_2<RtspMediaTrack> = b3_2()
        for (i in (j.second as RtspSessionDescription).mediaDescriptionList.indices) {
            val mediaDescription =
                (j.second as RtspSessionDescription).mediaDescriptionList[i] as RtspMediaDescription
            val mimeType: String? = w_2.K(
                mediaDescription.rtpMapAttribute.mediaEncoding
            )
            // Only the listed encodings are kept; any other media description is skipped without
            // an error.
            val playable = when (mimeType) {
                "MPEG4-GENERIC",
                "L8",
                "AC3",
                "AMR",
                "L16",
                "VP8",
                "VP9",
                "H264",
                "H265",
                "OPUS",
                "PCMA",
                "PCMU",
                "MP4A-LATM",
                "AMR-WB",
                "MP4V-ES",
                "H263-1998",
                "H263-2000" -> 1
                else -> 0
            }
            if (playable != 0) {
                builder.e(
                    RtspMediaTrack(
                        j.first as RtspTrackSource,
                        mediaDescription,
                        uri
                    )
                )
            }
        }
        val build: ImmutableList<RtspMediaTrack> = builder.b()
        val lVar = b
        // When every description was filtered out, setup fails with "No playable track." and
        // nothing is loaded.
        if (build.isEmpty()) {
            lVar.sessionInfoListener.onFailure("No playable track.", null)
        } else {
            val listener = lVar.sessionInfoListener
            var i = 0
            var session: RtspClientSession
            // Each track state gets its index in the filtered list, and loading starts as soon as
            // it is added.
            while (true) {
                val size = build.size
                session = listener.session as RtspClientSession
                if (i >= size) {
                    break
                }
                val mediaTrack: RtspMediaTrack = build[i]
                val trackState = RtspTrackState(session, mediaTrack, i, session.channelFactory)
                session.trackStates.add(trackState)
                trackState.startLoading()
                i++
            }
            val sourceListener = RtspClientSession.getSourceListener(session)
            val startTimeMs = range.startTimeMs
            val endTimeMs = range.endTimeMs
            // Duration is end minus start: a range of 0 to 30000 ms gives 30,000,000 us.
            val durationUs = Util.msToUs(endTimeMs - startTimeMs)
            val trackOptionsVar = sourceListener.b as RtspTrackOptions
            trackOptionsVar.timelineDurationUs = durationUs
            // The sentinel end time -9223372036854775807L makes the timeline live and not
            // seekable; any other end time makes it seekable and not live.
            trackOptionsVar.timelineIsSeekable = !(endTimeMs == -9223372036854775807L)
            trackOptionsVar.timelineIsLive = endTimeMs == -9223372036854775807L
            trackOptionsVar.timelineIsPlaceholder = false
            trackOptionsVar.notifySourceInfoRefreshed()
            // Marks the tracks and timeline as published for this session state.
            lVar.hasUpdatedTimelineAndTracks = true
        }
    }

    /**
     * The throwable's message wins; otherwise the HTTP message is used, or the status code when
     * the message is empty. The result is an empty string when neither a throwable nor a response
     * is set.
     */
    override fun getReason(): String? {
        val throwable = first as Throwable?
        if (throwable != null) {
            return throwable.message
        }
        val result = StringBuilder()
        val response = second as retrofit2.m0_2<*>?
        if (response != null) {
            if (TextChecks.isNotEmpty(response.a.message)) {
                result.append(response.a.message)
            } else {
                result.append(response.a.code)
            }
        }
        return result.toString()
    }

    /**
     * Reads the error body as UTF-8; an IOException while reading is swallowed and yields an empty
     * string, as does a missing response or error body.
     */
    override fun getResponseBody(): String {
        val response = second as retrofit2.m0_2<*>?
        if (response != null) {
            val errorBody: ResponseBody? = response.c
            if (errorBody != null) {
                try {
                    return String(errorBody.bytes(), Charsets.UTF_8)
                } catch (ee: UnsupportedEncodingException) {
                    throw AssertionError("UTF-8 must be supported")
                } catch (e: IOException) {
                }
            }
        }
        return ""
    }

    /**
     * Content type of the error body as text, or an empty string when there is no response, no
     * error body or no declared type.
     */
    override fun getResponseBodyType(): String {
        val response = second as retrofit2.m0_2<*>?
        if (response != null) {
            val errorBody: ResponseBody? = response.c
            if (errorBody != null) {
                val contentType = errorBody.contentType()
                if (contentType != null) {
                    return contentType.toString()
                }
            }
        }
        return ""
    }

    /**
     * Returns -1 when only a throwable is held, so callers can tell a failure without an HTTP
     * response apart from a real status.
     */
    override fun getStatus(): Int {
        val response = second as retrofit2.m0_2<*>?
        if (response != null) {
            return response.a.code
        }
        return -1
    }

    /**
     * An empty string stands in whenever the request or its URL is unavailable.
     */
    override fun getUrl(): String {
        val response = second as retrofit2.m0_2<*>?
        return if (response != null && response.a.request != null && response.a.request.url != null) {
            response.a.request.url.toString()
        } else {
            ""
        }
    }

    /**
     * Sends DESCRIBE after an OPTIONS reply listing the supported methods. It does nothing when a
     * keep-alive task already exists, so a repeated reply does not restart an active session.
     */
    fun handleDescribe(i_: com.google.android.material.navigation.i_2) {
        val b = second as RtspClientState
        if (b.keepAliveMonitor != null) {
            return
        }
        val methods: List<*> = i_.delegate as ImmutableList<*>
        // An empty method list counts as supporting everything. A non-empty list without the value
        // 2 fails the session instead of sending the request.
        if (!methods.isEmpty() && !methods.contains(2)) {
            b.sessionInfoListener.onFailure("DESCRIBE not supported.", null)
        } else {
            val uri: Uri = b.uri
            val sessionId: String? = b.sessionId
            b.messageSender.sendDescribeRequest(uri, sessionId)
        }
    }

    /**
     * Continuation on an RPC attempt: a successful result whose bundle contains "google.messenger"
     * triggers a resend of the request bundle in second, chained through RpcContinuation.
     */
    override fun then(task: Task<*>): Any? {
        var result: Task<*> = task
        val rpc = first as RpcClient
        if (result.isSuccessful) {
            val bundle = result.result as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = rpc.sendRequest(second as Bundle).continueWithTask(RpcExecutors.direct, RpcContinuation.INSTANCE)
            }
        }
        return result
    }

    /**
     * An HTTP error is only a completed response with a non-success status; a held throwable rules
     * it out even when a response is also present.
     */
    override fun isHttpError(): Boolean {
        if ((first as Throwable?) == null) {
            val response = second as retrofit2.m0_2<*>?
            if (response != null && !response.a.isSuccessful) {
                return true
            }
        }
        return false
    }

    /**
     * Only I/O failures count as network errors; other throwables, or none, return false.
     */
    override fun isNetworkError(): Boolean {
        val throwable = first as Throwable?
        return throwable != null && throwable is IOException
    }

    /**
     * Seek maps are deliberately ignored by this chunk output callback.
     */
    override fun onSeekMap(seekMap: MediaChunkEvent) {
    }

    /**
     * Called after a PAUSE reply: passes the check that the state is 2 to w_2.v, then sets it to 1
     * and clears the pause flag. A seek recorded in the meantime restarts playback at that
     * position, converted to ms.
     */
    fun resumePlayback() {
        val b = this.second as RtspClientState
        w_2.v(b.rtspState == 2)
        b.rtspState = 1
        b.hasPendingPauseRequest = false
        val j: Long = b.pendingSeekPositionUs
        if (j != -9223372036854775807L) {
            b.startPlayback(Util.usToMs(j))
        }
    }

    /**
     * Handles a PLAY reply: response.first is the played range and response.second is the
     * per-track timing list. It moves the state to 2, starts keep-alives, reconciles the selected
     * tracks and settles any seek in progress.
     */
    fun handlePlayResponse(response: MultiRoleHolder) {
        val b = this.second as RtspClientState
        val state = b.rtspState
        w_2.v(state == 1 || state == 2)
        b.rtspState = 2
        if (b.keepAliveMonitor == null) {
            // Keep-alives fire at half the session timeout. A 60000 ms timeout gives a request
            // every 30000 ms, and the task is created and posted only once per state.
            val intervalMs = b.sessionTimeoutMs / 2L
            val monitor = RtspKeepAliveTask(b, intervalMs)
            b.keepAliveMonitor = monitor
            if (!monitor.isStarted) {
                monitor.isStarted = true
                monitor.handler.postDelayed(monitor, intervalMs)
            }
        }
        // The pending seek is consumed by this reply, so it is reset to the sentinel before the
        // tracks are processed.
        b.pendingSeekPositionUs = -9223372036854775807L
        val listener = b.playbackEventListener
        val startPositionUs: Long = Util.msToUs((response.first as RtspTimeRange).startTimeMs)
        val trackTimings = response.second as ImmutableList<*>
        // Paths of every track the server acknowledged; w_2.n is called on each path before it is
        // recorded.
        val trackPaths = ArrayList<String?>(trackTimings.size)
        var i = 0
        for (index in 0 until trackTimings.size) {
            val path: String? = (trackTimings[index] as RtspUri).uri.path
            w_2.n(path)
            trackPaths.add(path)
        }
        var trackIndex = 0
        var session: RtspClientSession
        // Any selected track absent from the reply makes the timeline non-seekable. A seek in
        // progress is then abandoned and marked as a discontinuity.
        while (true) {
            session = listener.session as RtspClientSession
            if (trackIndex >= RtspClientSession.getSelectedTracks(session).size) {
                break
            }
            val selectedTrack = RtspClientSession.getSelectedTracks(session)[trackIndex] as RtspTrack
            if (!trackPaths.contains(selectedTrack.getTrackUri().path)) {
                val options = RtspClientSession.getSourceListener(session).b as RtspTrackOptions
                options.timelineIsSeekable = false
                options.notifySourceInfoRefreshed()
                if (RtspClientSession.isSeekPending(session)) {
                    session.notifyDiscontinuity = true
                    RtspClientSession.clearPendingSeek(session)
                    RtspClientSession.clearRequestedSeek(session)
                    RtspClientSession.clearTcpRetrySeek(session)
                }
            }
            trackIndex++
        }
        // Matches each timing to the first non-canceled track state with the same URI and seeds
        // its extractor. This is done only before the first packet, so a later PLAY does not
        // rewrite an established stream.
        while (i < trackTimings.size) {
            val timing = trackTimings[i] as RtspUri
            val trackUri: Uri = timing.uri
            var stateIndex = 0
            var loadable: RtspTrackOutput?
            while (true) {
                val trackStates = session.trackStates
                if (stateIndex >= trackStates.size) {
                    loadable = null
                    break
                }
                if (!(trackStates[stateIndex] as RtspTrackState).canceled) {
                    val loadInfo = (trackStates[stateIndex] as RtspTrackState).loadInfo
                    if (loadInfo.getTrackUri() == trackUri) {
                        loadable = loadInfo.loadable
                        break
                    }
                }
                stateIndex++
            }
            // Timings with no matching live track state are skipped.
            if (loadable != null) {
                val rtpTimestamp: Long = timing.rtpTimestamp
                if (rtpTimestamp != -9223372036854775807L) {
                    val extractor = loadable.extractor
                    if (!extractor.firstPacketRead) {
                        loadable.extractor.firstTimestamp = rtpTimestamp
                    }
                }
                val sequenceNumber = timing.sequenceNumber
                val extractor = loadable.extractor
                if (!extractor.firstPacketRead) {
                    loadable.extractor.firstSequenceNumber = sequenceNumber
                }
                // When the seek just confirmed is the one the user last requested, the loadable
                // restarts at the reply's start position and RTP timestamp.
                if (RtspClientSession.isSeekPending(session) &&
                    RtspClientSession.getPendingSeekPositionUs(session) ==
                    RtspClientSession.getRequestedSeekPositionUs(session)
                ) {
                    loadable.pendingSeekPositionUs = startPositionUs
                    loadable.nextRtpTimestamp = rtpTimestamp
                }
            }
            i++
        }
        // A confirmed seek that matches the request is cleared. A newer request made while waiting
        // issues a fresh seek. With no seek pending, a recorded TCP-retry position is replayed
        // only when RTP over TCP is in use.
        if (RtspClientSession.isSeekPending(session)) {
            if (RtspClientSession.getPendingSeekPositionUs(session) ==
                RtspClientSession.getRequestedSeekPositionUs(session)
            ) {
                RtspClientSession.clearPendingSeek(session)
                RtspClientSession.clearRequestedSeek(session)
            } else {
                RtspClientSession.clearPendingSeek(session)
                session.seekToUs(RtspClientSession.getRequestedSeekPositionUs(session))
            }
        } else if (RtspClientSession.getTcpRetrySeekPositionUs(session) != -9223372036854775807L &&
            session.isUsingRtpTcp
        ) {
            session.seekToUs(RtspClientSession.getTcpRetrySeekPositionUs(session))
            RtspClientSession.clearTcpRetrySeek(session)
        }
    }

    /**
     * Handles a SETUP reply: passes the check that the state is not -1 to w_2.v, then sets it to
     * 1, stores the session id and timeout from the reply, and continues setup with the next
     * track.
     */
    fun handleTransportResponse(e: g_2) {
        val b = this.second as RtspClientState
        w_2.v(b.rtspState != -1)
        b.rtspState = 1
        val response = e.b as androidx.recyclerview.widget.k_2
        b.sessionId = response.c as String?
        b.sessionTimeoutMs = response.b
        b.continueSetup()
    }

    /**
     * Drops one holder of the per-key lock kept in the map in first; the lock leaves the map only
     * when the last interested thread releases it.
     */
    fun releaseLock(str: String?) {
        val lockWrapper: WriteLock
        synchronized(this) {
            val found = (first as HashMap<Any?, Any?>)[str]
            android.support.v4.media.session.f_2.u(found, "Argument must not be null")
            lockWrapper = found as WriteLock
            val interestedThreads = lockWrapper.interestedThreads
            // Releasing more times than the lock was taken is rejected here, before the count
            // could go negative.
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + str +
                        ", interestedThreads: " + lockWrapper.interestedThreads
                )
            }
            lockWrapper.interestedThreads = interestedThreads - 1
            // Example: a count of 2 drops to 1 and the lock stays mapped; a count of 1 drops to 0
            // and the entry is removed and checked for identity.
            if (lockWrapper.interestedThreads == 0) {
                val removed = (first as HashMap<Any?, Any?>).remove(str) as WriteLock
                if (removed != lockWrapper) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lockWrapper +
                            ", but actually removed: " + removed + ", safeKey: " + str
                    )
                }
                val lockPool = second as g_2
                synchronized(lockPool.b as ArrayDeque<*>) {
                    // At most 10 idle locks are kept for reuse; past that the removed lock is
                    // simply dropped.
                    if ((lockPool.b as ArrayDeque<*>).size < 10) {
                        (lockPool.b as ArrayDeque<Any?>).offer(removed)
                    }
                }
            }
        }
        // The bookkeeping finishes under this object's monitor, but the key lock itself is
        // unlocked only after that monitor is released.
        lockWrapper.lock.unlock()
    }

    /** The button builder's (kind 14) click callback, kept in [first] where ButtonRendering reads it. */
    var onButtonClicked: () -> Unit
        get() = first as () -> Unit
        set(value) {
            // Replacing the callback affects only later reads, since no copy of it is kept
            // elsewhere.
            first = value
        }

    /**
     * The state in second is replaced by the function's result; the result is stored without a
     * check that it is a ButtonState.
     */
    fun updateState(stateUpdate: (ButtonState) -> Any?) {
        second = stateUpdate.invoke(second as ButtonState)
    }

    /**
     * Completion cleanup. Kind 1 removes the callback from the registry's pending set under the
     * registry lock; any other kind removes the callback in first from the map in the owner
     * holder's second slot.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            1 -> {
                val registry = first as PendingTaskRegistry
                val callback = second as TaskResultCallback
                synchronized(registry.lock) {
                    registry.pendingTasks.remove(callback)
                }
            }
            else -> {
                ((second as MultiRoleHolder).second as MutableMap<Any?, Any?>).remove(first as TaskResultCallback)
            }
        }
    }

    /**
     * Errors pass straight through to the observer in second.
     */
    override fun onError(e: Throwable) {
        (second as ResultObserver).onError(e)
    }

    /**
     * Logs a disconnect event. The boot moment is wall time minus uptime: 1,000,000 ms now with
     * 400,000 ms uptime gives 600,000.
     */
    override fun onInstallReferrerServiceDisconnected() {
        val jsonObject = JSONObject(mapOf(Pair("callback", "Disconnected")))
        jsonObject.put("dfs_systemStartTime", System.currentTimeMillis() - SystemClock.elapsedRealtime())
        SensorsDataAPI.sharedInstance().track("InstallReferrer", jsonObject)
    }

    /**
     * Records the setup result code under its constant name, or "UNKNOWN" for codes outside the
     * listed constants, then logs one analytics event.
     */
    override fun onInstallReferrerSetupFinished(i: Int) {
        val forPair = Pair("callback", "SetupFinished")
        val holder = first as InstallReferrerHolder
        val forPair1 = Pair(
            "codeType",
            when (i) {
                InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
                InstallReferrerClient.InstallReferrerResponse.OK -> "OK"
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
                InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
                InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR -> "PERMISSION_ERROR"
                else -> "UNKNOWN"
            }
        )
        val map = mutableMapOf(forPair, forPair1)
        val jsonObject = JSONObject(map)
        // Only an OK result reads referrer details, which are sent to the backend and copied into
        // the event.
        if (i == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                val referrerClient: InstallReferrerClient = holder.referrerClient
                val response: ReferrerDetails = referrerClient.installReferrer
                val referrer = response.installReferrer
                val appState: Any? = AppState.instance
                val deviceId = DeviceIdProvider.builder().getOrCreateDeviceId(this.second as MainActivity)
                val referrerVersion = response.installVersion
                val i2 = response.googlePlayInstantParam
                val j = response.referrerClickTimestampSeconds
                val j2 = response.installBeginTimestampSeconds
                val j3 = response.referrerClickTimestampServerSeconds
                val j4 = response.installBeginTimestampServerSeconds
                val req =
                    InstallReferrerReq(
                        referrer,
                        deviceId,
                        referrerVersion,
                        i2,
                        j,
                        j2,
                        j3,
                        j4
                    )
                // A failure to build or enqueue the backend call is ignored, so the analytics
                // fields are still added.
                try {
                    val retrofit = ApiClient.retrofitLazy.value
                    retrofit.create(ReferrerApi::class.java)
                        .saveInstallReferrer(req).enqueue(z8_2(8))
                } catch (e: Exception) {
                }
                jsonObject.put("installReferrer", req.installReferrer)
                jsonObject.put("installVersion", req.installVersion)
                jsonObject.put("googlePlayInstant", req.googlePlayInstant)
                jsonObject.put("referrerClickTimestampSeconds", req.referrerClickTimestampSeconds)
                jsonObject.put("installBeginTimestampSeconds", req.installBeginTimestampSeconds)
                jsonObject.put("referrerClickTimestampServerSeconds", req.referrerClickTimestampServerSeconds)
                jsonObject.put("installBeginTimestampServerSeconds", req.installBeginTimestampServerSeconds)
            } catch (e2: Exception) {
            } finally {
                // The referrer connection is ended whether reading the details succeeded or not;
                // other result codes leave it untouched.
                val referrerClient2: InstallReferrerClient = holder.referrerClient
                referrerClient2.endConnection()
            }
        }
        // The event is logged for every result code, with the referrer fields present only when
        // reading them succeeded.
        jsonObject.put("dfs_systemStartTime", System.currentTimeMillis() - SystemClock.elapsedRealtime())
        SensorsDataAPI.sharedInstance().track("InstallReferrer", jsonObject)
    }

    /**
     * Stores the subscription in the shared reference through DisposableHelper.replace, which
     * swaps in the new disposable without disposing the old one.
     */
    override fun onSubscribe(b_: io.reactivex.rxjava3.disposables.Disposable) {
        DisposableHelper.replace(first as AtomicReference<io.reactivex.rxjava3.disposables.Disposable?>, b_)
    }

    override fun onSuccess(t: Any?) {
        (second as ResultObserver).onSuccess(t)
    }

    /**
     * The end-of-tracks work is posted to the session's handler rather than run here, so it runs
     * on that handler's thread.
     */
    override fun endTracks() {
        val session = second as RtspClientSession
        session.handler.post(RtspSessionTask(session, 0))
    }

    /**
     * Finds the output for a track type through parallel arrays. With types [1, 2] and i equal to
     * 2 the result is the output at index 1.
     */
    fun getTrackOutput(i: Int): MediaChunkOutput {
        var index = 0
        while (true) {
            val trackTypes: IntArray = first as IntArray
            if (index >= trackTypes.size) {
                break
            }
            if (i == trackTypes[index]) {
                return (second as Array<a1_2>)[index]
            }
            index++
        }
        androidx.media3.common.util.Log.w(
            "BaseMediaChunkOutput",
            "Unmatched track of type: $i"
        )
        // Unknown types get a fresh discarding output after a warning, so samples for them are
        // dropped rather than failing the extractor.
        return DiscardingChunkOutput()
    }

    /**
     * Fails pending results in first and pending task callbacks in second with the given status.
     * When notifyAll is false, only entries whose Boolean value is true are failed.
     */
    fun failPendingRequests(status: Status, notifyAll: Boolean) {
        val pendingResults = first as Map<*, *>
        // Each map is copied under its own lock and iterated outside it, so callbacks that run
        // during failure can modify the original maps without deadlocking.
        val resultsCopy = synchronized(pendingResults) {
            HashMap<Any?, Any?>(pendingResults)
        }
        val pendingTasks = second as Map<*, *>
        val tasksCopy = synchronized(pendingTasks) {
            HashMap<Any?, Any?>(pendingTasks)
        }
        for ((key, value) in resultsCopy) {
            if (!notifyAll && !(value as Boolean)) {
                continue
            }
            (key as BasePendingResult<*>).forceFailureUnlessReady(status)
        }
        for ((key, value) in tasksCopy) {
            if (!notifyAll && !(value as Boolean)) {
                continue
            }
            (key as TaskResultCallback).setException(ApiException(status))
        }
    }

    /**
     * Every track id and type maps to the single output in first.
     */
    override fun track(i: Int, i2: Int): MediaChunkOutput {
        return first as a1_2
    }

    /**
     * The flag is ignored; both slots start null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 27: the dialog goes in first and the posted result in second.
     */
    constructor(result: PostedResult, spotsDialog: AlertDialog) : this(
        27,
        spotsDialog,
        result
    )

    /**
     * Wraps a messenger binder. Exactly one slot ends up non-null: first for the platform
     * messenger interface, second for the compat interface.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) : this(19, null, null) {
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.first = Messenger(binder)
            this.second = null
        } else {
            // Any other interface descriptor is logged and rejected with RemoteException, so no
            // half-built holder escapes.
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w(
                    "MessengerIpcClient",
                    "Invalid interface descriptor: $interfaceDescriptor"
                )
                throw RemoteException()
            }
            this.second = zzd(binder)
            this.first = null
        }
    }

    /**
     * Kind 28 keeps the callback in first and its owning holder in second; onComplete's default
     * branch relies on this layout.
     */
    constructor(owner: MultiRoleHolder, callback: TaskResultCallback) : this(
        28,
        callback,
        owner
    )

    /**
     * Kind 10 is the string-format converter in c: first holds the deserialization strategy and
     * second holds the object whose b field is the string format.
     */
    constructor(loader: DeserializationStrategy<Any?>, serializer: g_2) : this(
        10,
        loader,
        serializer
    )

    /**
     * Kind 0 holds the work database, which getTagsForWorkSpec queries, with a statement adapter
     * in second.
     */
    constructor(database: WorkDatabase_Impl) : this(
        0,
        database,
        DatabaseStatementAdapter(database, 5)
    )

    /**
     * Sets default role state for the kinds listed; kinds 22 and 16, for example, fill only second
     * and leave first null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            14 -> {
                first = ReplayBuffer(5)
                second = ButtonState("", false, null, null, null, true)
            }
            15 -> second = TextFieldState("", 0, 0, "")
            16 -> second = CountedListState(0, 0, emptyList<Any?>())
            17 -> {
                first = HashMap<Any?, Any?>()
                second = g_2(13)
            }
            18 -> {
                first = com.google.firebase.perf.util.g_2(1000L)
                second = FactoryPools.threadSafe(10, z8_2(18))
            }
            22 -> second = ArrayList<Any?>()
            24 -> {
                first = ReplayBuffer(10)
                second = LoadMoreViewState("", 0, 0, LoadMoreState.LoadMoreStatus.LOADING)
            }
            26 -> {
                first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            else -> {
                // Every kind not listed, including kind 1, falls through to this default pair.
                first = LazyFactory(10)
                second = FieldState(null, "", null, null, null, null, null)
            }
        }
    }

    constructor(fragment: Fragment) : this(
        11,
        fragment,
        null
    )

    /**
     * Kind 29 is the Reed-Solomon encoder: the generator cache is seeded with the degree-0
     * generator 1 so encode can always extend it.
     */
    constructor(field: GenericGaloisField) : this(29, field, ArrayList<GenericGaloisPoly>()) {
        (second as ArrayList<GenericGaloisPoly>).add(GenericGaloisPoly(field, intArrayOf(1)))
    }

    constructor(fragment: android.app.Fragment) : this(
        11,
        null,
        fragment
    )

    /**
     * Kind 7 carries a PLAY reply's range and an immutable copy of its track timings, the layout
     * handlePlayResponse reads.
     */
    constructor(range: RtspTimeRange, trackTimings: ImmutableList<*>) : this(
        7,
        range,
        ImmutableList.copyOf(trackTimings as Collection<Any>)
    )

    /**
     * Kind 6 keeps the output in first, returned by track, and the session in second, used by
     * endTracks.
     */
    constructor(session: RtspClientSession, output: a1_2) : this(
        6,
        output,
        session
    )

    /**
     * Kind 4 pairs a handler for the current looper with the RTSP state that the response handlers
     * read from second.
     */
    constructor(client: RtspClientState) : this(
        4,
        Util.createHandlerForCurrentLooper(null),
        client
    )

    /**
     * An inverted range is rejected; equal bounds are accepted as a single-value range.
     */
    constructor(lower: Bound, upper: Bound) : this(9, lower, upper) {
        if (!(lower.value <= upper.value)) {
            throw IllegalArgumentException()
        }
    }
}
