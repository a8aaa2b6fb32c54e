/*
 * Bundles many unrelated small roles into one class, and the kind number decides which interface
 * methods apply and what payload must hold. The roles include a latch counted down by callbacks, a
 * Wallet readiness request sent through a Binder parcel, WebView boundary lookups, a floating
 * button's size, a WebVTT cue parser for MP4 boxes, Retrofit call completion, crypto provider
 * fallback, JSON serialization and event logging. Methods that read payload cast it to the type
 * they need, so calling one on an instance built for another kind throws ClassCastException. The
 * companion object creates and checks the SQLite schema of a work database.
 */
package app.workdb

import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

import androidx.compose.runtime.changelist.j0_2

import com.teltalio.halara.R
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.common.base.w_2

import gf.t1_2

import java.io.IOException
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern

import app.lorlavex.model.s3_2

import lb.u_2

import app.sharing.f0_2
import app.sharing.i0_2

import o3.c0_2

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import zendesk.core.android.internal.app.FeatureFlagManager

import f5.TableInfo
import ab.ValidationResult

// The role an instance plays is selected by kind; payload holds the object that role works on.
class WorkDatabaseImpl : h, dagger.internal.Factory<Any>, qa.b_2, uc.d_2, uc.c_2, uc.b_2, r5.o_2, r7.h,
    retrofit2.g_2<Any?>, se.i_2, jb.i_2, n4.k_2, w2.h {
    /**
     * Leaves payload null, so an instance built this way only supports methods that never read
     * payload.
     */
    constructor(kind: Int, flag: Boolean) { this.kind = kind }
    constructor(payload: Any?, kind: Int) { this.kind = kind; this.payload = payload }
    constructor(kind: Int) {
        this.kind = kind
        // Kinds without their own case, for instance 0, get an empty LinkedHashMap, so this
        // constructor never leaves payload null.
        payload = when (kind) {
            6 -> Bundle()
            11 -> CountDownLatch(1)
            22 -> up.b_2(null, null, null, 31)
            28 -> r2.p_2()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    /**
     * Selects the branch taken by the constructor above, get, onSuccess and toString; every other
     * method ignores it and relies only on what payload holds.
     */
    @JvmField
    var kind: Int
    /**
     * Holds the object for the current role, and its expected type depends on kind: a
     * CountDownLatch for kind 11, an n8.g_2 for kind 4, a TextView for kind 2.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Wraps the context in a new n8.g_2 with a null second argument and passes it on, so the
     * result is a kind 4 logger instance.
     */
    constructor(context: Context) : this(n8.g_2(context, null))
    constructor(loggerImpl: n8.g_2) { kind = 4; payload = loggerImpl }

    /**
     * The parent is only checked for null and is not kept. onSuccess later reads the delegate's
     * own payload as a uc.f_2, so the delegate should come from the completion-source constructor
     * below.
     */
    constructor(parent: r5.h, delegate: WorkDatabaseImpl) { kind = 20; payload = delegate; Objects.requireNonNull(parent) }
    constructor(completionSource: uc.f_2) { kind = 21; payload = Objects.requireNonNull(completionSource) as uc.f_2 }

    constructor(value: yb.a_2) { kind = 7; u_2.g(value); payload = value }

    /**
     * The view must contain a TextView with this id. A missing view yields null, and the cast to
     * the non-null TextView type then throws.
     */
    constructor(view: View) { kind = 2; payload = view.findViewById<View>(R.id.zuia_conversation_date_timestamp) as TextView }

    constructor(
        contentUri: Uri,
        description: ClipDescription,
        linkUri: Uri
    ) { kind = 19
        // API level 25 and above use u1.g_2 and older levels fall back to z8.b_2, but kind is 19
        // on both paths.
        payload = if (Build.VERSION.SDK_INT >= 25) u1.g_2(contentUri, description, linkUri)
        else z8.b_2(contentUri, 28, description, linkUri)
    }

    /**
     * Accepts only a non-null params with exactly params.c key parts, each non-null and params.a
     * bytes long. For params.c = 3 and params.a = 32, only three 32-byte arrays pass.
     */
    constructor(params: j0_2?, publicKey: Array<ByteArray?>) {
        kind = 8
        if (params == null) throw java.lang.NullPointerException("params == null")
        var i = 0
        // The first pass checks every entry for null, so a null entry is reported before any size
        // error. Once i reaches the end, the size checks run and the constructor returns.
        do {
            if (i < publicKey.size) {
                if (publicKey[i] == null) throw java.lang.NullPointerException("publicKey byte array == null")
                i += 1
            } else {
                if (publicKey.size != params.c) throw java.lang.IllegalArgumentException("wrong publicKey size")
                for (byteArr in publicKey) {
                    if (byteArr!!.size != params.a) {
                        throw java.lang.IllegalArgumentException("wrong publicKey format")
                    }
                }
                // payload is set only after every check has passed, so a throwing constructor
                // never stores a partial key.
                payload = com.facebook.appevents.cloudbridge.d_2.o(publicKey)
                return
            }
        } while (true)
    }

    /**
     * These timing answers are fixed and read neither payload nor kind. A and z give 1; a, e, o
     * and x give 0; c returns the period length unchanged; f returns a fixed negative constant.
     */
    override fun A(periodDurationUs: Long, nowUnixTimeUs: Long) = 1L
    /**
     * B and k both count down the latch whatever the kind, so call them only on an instance whose
     * payload is a CountDownLatch. With a count of 1, the first call releases waiters and later
     * calls change nothing.
     */
    override fun B(e: Exception) { (payload as CountDownLatch).countDown() }
    override fun a(segmentNum: Long) = 0L
    override fun k() { (payload as CountDownLatch).countDown() }

    /**
     * Casts its inputs to the client, the task's completion source and the stored request, then
     * sends one Binder call whose reply arrives through callback. Failure to reach the service is
     * turned into a completion of the same task source.
     */
    override fun accept(clientObject: Any?, taskObject: Any?) {
        val client = clientObject as lc.e_2
        val completionSource = taskObject as uc.f_2
        val request = payload as IsReadyToPayRequest
        val callback = lc.d_2(completionSource, 0)
        try {
            val service = client.m() as lc.b_2
            val bundle = client.v()
            // The parcel is written in a fixed order: interface token, request, client bundle,
            // then the callback binder. The receiving side reads it in that order, so the order
            // must not change.
            val parcel = Parcel.obtain()
            parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
            lc.a_2.c(parcel, request)
            lc.a_2.c(parcel, bundle)
            parcel.writeStrongBinder(callback)
            try {
                service.k.transact(14, parcel, null, 1)
            } finally {
                // Recycling in finally returns the parcel even when transact throws.
                parcel.recycle()
            }
        } catch (e2: RemoteException) {
            // The transaction never reached the service, so the task is completed here through the
            // callback's own task source.
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e2)
            val status = Status.g
            val emptyExtras = Bundle.EMPTY
            val result = java.lang.Boolean.FALSE
            val isSuccess = status.e()
            val taskSource = callback.l
            // The status decides the branch: when status.e() is true the task gets FALSE through
            // b, otherwise it gets the value from u_2.k(status) through a.
            if (isSuccess) {
                taskSource.b(result)
            } else {
                taskSource.a(u_2.k(status))
            }
        }
    }

    /**
     * This method and the three get* boundary methods below expect payload to be the WebView
     * provider factory boundary.
     */
    override fun b(): Array<String> =
        (payload as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    override fun c(segmentNum: Long, periodDurationUs: Long) = periodDurationUs
    override fun e(timeUs: Long, periodDurationUs: Long) = 0L
    override fun f(periodDurationUs: Long, nowUnixTimeUs: Long) = -9223372036854775807L

    override fun get(): Any? = when (kind) {
        1 -> {
            val featureFlagManager = (payload as com.google.firebase.messaging.s_2).d as FeatureFlagManager
            t1_2.j(featureFlagManager)
            featureFlagManager
        }
        9 -> {
            // Every call builds a new pa.d_2 from the context that the wrapped factory supplies,
            // so nothing is cached between calls.
            val context = (payload as dagger.internal.Factory<*>).get() as Context
            pa.d_2(context, mh.a_2(21),
                f0_2(21)
            )
        }
        else -> {
            // Every kind other than 1 and 9 returns a new s3_2(23) on each call.
            s3_2(23)
        }
    }

    /**
     * Reads the matching property from the provider factory and casts the result of bn.a_2.g to
     * the requested boundary interface. The other two boundary getters follow the same pattern.
     */
    override fun getDropDataProvider() = bn.a_2.g(
        DropDataContentProviderBoundaryInterface::class.java,
        (payload as WebViewProviderFactoryBoundaryInterface).dropDataProvider
    ) as DropDataContentProviderBoundaryInterface

    /**
     * These size methods expect payload to be an ExtendedFloatingActionButton.
     */
    override fun getHeight() = (payload as ExtendedFloatingActionButton).measuredHeight
    override fun getPaddingEnd() = (payload as ExtendedFloatingActionButton).A
    override fun getPaddingStart() = (payload as ExtendedFloatingActionButton).z

    override fun getStatics() = bn.a_2.g(
        StaticsBoundaryInterface::class.java,
        (payload as WebViewProviderFactoryBoundaryInterface).statics
    ) as StaticsBoundaryInterface

    override fun getWebkitToCompatConverter() = bn.a_2.g(
        WebkitToCompatConverterBoundaryInterface::class.java,
        (payload as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
    ) as WebkitToCompatConverterBoundaryInterface

    /**
     * Removes the collapsed padding from both sides and adds the z and A paddings. For
     * measuredWidth 200, collapsedPadding 16 and z = A = 12, the result is 200 - 32 + 24 = 192.
     */
    override fun getWidth(): Int {
        val b = payload as ExtendedFloatingActionButton
        return (b.measuredWidth - (b.collapsedPadding * 2)) + b.z + b.A
    }

    /**
     * Ignores segmentNum and returns the same payload object for every segment.
     */
    override fun h(segmentNum: Long) = payload as x2.j_2

    /**
     * The Retrofit failure and response callbacks complete the future held in payload:
     * exceptionally on failure, or with the whole response in n.
     */
    override fun j(call: retrofit2.d_2<Any?>, e: Throwable) {
        (payload as retrofit2.h<*>).completeExceptionally(e)
    }

    /**
     * Both dimensions are WRAP_CONTENT.
     */
    override fun l() = ViewGroup.LayoutParams(-2, -2)

    /**
     * Walks top-level boxes in data[offset, offset + length), turns each cue box into one cue and
     * skips every other box type. All cues from one call are emitted together in a single output.
     */
    override fun m(
        data: ByteArray, offset: Int, length: Int, outputOptions: n4.j_2,
        output: r2.f_2<n4.a_2>
    ) {
        val rawPayload = payload as r2.p_2
        // The bound passed is offset + length, and offset is applied in a separate step. For
        // offset 10 and length 50, the buffer is bound at 60 and reading starts at 10.
        rawPayload.M(offset + length, data)
        rawPayload.O(offset)
        val cues = ArrayList<q2.b_2>()
        while (rawPayload.a() > 0) {
            w_2.i("Incomplete Mp4Webvtt Top Level box header found.", rawPayload.a() >= 8)
            // The first value read is the box size with its header included, which is why the rest
            // of the box counts as boxSize - 8 bytes.
            val boxSize = rawPayload.o()
            // 'vttc' cue box; any other box is skipped
            if (rawPayload.o() == 1987343459) {
                // Tracks the bytes left in this cue box. For boxSize 40, remaining starts at 32; a
                // 20-byte child takes 8 for its header and 12 for its body, leaving 12 for the
                // next child.
                var remaining = boxSize - 8
                var sequence: CharSequence? = null
                var cueBuilder: q2.a_2? = null
                while (remaining > 0) {
                    w_2.i("Incomplete vtt cue box header found.", remaining >= 8)
                    val childSize = rawPayload.o()
                    val childType = rawPayload.o()
                    remaining -= 8
                    val childPayloadSize = childSize - 8
                    // This decode and the P call after it both use childPayloadSize, so change the
                    // two together or the next child header is read from the wrong place.
                    val text = String(
                        rawPayload.a, rawPayload.b, childPayloadSize,
                        StandardCharsets.UTF_8
                    )
                    rawPayload.P(childPayloadSize)
                    remaining -= childPayloadSize
                    // 'sttg': cue settings
                    if (childType == 1937011815) {
                        val cueInfoBuilder = w4.g_2()
                        w4.h.e(text, cueInfoBuilder)
                        cueBuilder = cueInfoBuilder.a()
                        // The settings child only fills cueBuilder, and the loop moves straight on
                        // to the next child.
                        continue
                    }
                    // 'payl': cue text
                    if (childType == 1885436268) {
                        // Whitespace and control characters at or below a space are trimmed from
                        // both ends before the cue text is built.
                        sequence = w4.h.f(null, text.trim { it <= ' ' }, Collections.emptyList())
                    }
                }
                // A cue box without a text child still yields a cue, with empty text.
                if (sequence == null) {
                    sequence = ""
                }
                val cue: q2.b_2
                // With settings present, their builder gets the text and its b field is cleared.
                // Without settings, a fresh builder carries only the text.
                if (cueBuilder != null) {
                    cueBuilder.a = sequence
                    cueBuilder.b = null
                    cue = cueBuilder.a()
                } else {
                    val cueTextPattern: Pattern = w4.h.a
                    val cueInfoBuilder = w4.g_2()
                    cueInfoBuilder.c = sequence
                    cue = cueInfoBuilder.a().a()
                }
                cues.add(cue)
                continue
            }
            // Skips an unrecognized box by its size minus the 8 header bytes already consumed.
            rawPayload.P(boxSize - 8)
        }
        // Output is sent once per call, even when cues is empty.
        output.accept(n4.a_2(-9223372036854775807L, -9223372036854775807L, cues))
    }

    override fun n(call: retrofit2.d_2<Any?>, response: retrofit2.m0_2<Any?>) {
        @Suppress("UNCHECKED_CAST")
        (payload as retrofit2.h<retrofit2.m0_2<Any?>>).complete(response)
    }

    override fun o(periodDurationUs: Long, nowUnixTimeUs: Long) = 0L
    /**
     * Kind 11 only releases its latch. Every other kind expects payload to be another instance
     * whose payload is a uc.f_2, and signals that completion source.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            11 -> { (payload as CountDownLatch).countDown(); return }
        }
        val result = o as Void?
        ((payload as WorkDatabaseImpl).payload as uc.f_2).a.r()
    }

    /**
     * Tries the providers in the fixed preference order, skipping any that are not installed, and
     * returns the first result from the stored factory that does not throw.
     */
    override fun p(algorithm: String): Any? {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0..2) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) providers.add(provider)
        }
        var e: Exception? = null
        for (provider in providers) {
            try {
                return (payload as se.k_2).d(algorithm, provider)
            } catch (e2: Exception) {
                // Keeps only the first failure, so the thrown exception's cause points at the
                // preferred provider's error.
                if (e == null) e = e2
            }
        }
        // If none of the three providers is installed, this is thrown with a null cause.
        throw GeneralSecurityException("No good Provider found.", e)
    }

    override fun q() = 2

    /**
     * Builds a writer from the four settings in the stored config, writes value and flushes into a
     * string buffer.
     */
    fun serialize(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = payload as rf.d_2
            val jsonWriter = rf.e_2(stringWriter, config.a, config.b, config.c, config.d)
            jsonWriter.h(value)
            jsonWriter.j()
            jsonWriter.b.flush()
        } catch (e: IOException) {
        }
        // After an IOException, whatever text was written before the failure is returned.
        return stringWriter.toString()
    }

    fun logEvent(bundle: Bundle, eventName: String) {
        // Events are forwarded only when i0_2.c() is true, otherwise they are dropped.
        if (i0_2.c()) {
            (payload as n8.g_2).g(bundle, eventName)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 13 appends its payload, labeled as the fragment.
            13 -> {
                super.toString() + "{fragment=" + (payload as r7.i_2) + "}"
            }
            else -> super.toString()
        }
    }

    override fun u() = true
    fun onAudioSinkError(exc: Exception) {
        r2.a_2.h("MediaCodecAudioRenderer", "Audio sink error", exc)
        // Errors reach listeners only if the dispatcher has a handler. The error is posted to that
        // handler's thread, and with no handler nothing is dispatched after the log line.
        val eventDispatcher: c0_2 = (payload as v2.c0_2).a2
        val handler: Handler? = eventDispatcher.a
        if (handler != null) {
            handler.post(v2.l_2(eventDispatcher, exc, 8))
        }
    }

    override fun x() = 0L
    override fun z(periodDurationUs: Long) = 1L

    companion object {
        @JvmStatic
        fun createTables(db: h5.b_2) {
            db.h("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.h("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
            db.h("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
            db.h("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
            db.h("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
            db.h("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
            db.h("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.h("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
            db.h("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.h("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.h("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
            db.h("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.h("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
            // INSERT OR REPLACE with a fixed id keeps exactly one row in room_master_table,
            // overwriting any earlier hash.
            db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
        }

        @JvmStatic
        fun create(
            rowIndex: Int, rowSpan: Int, columnIndex: Int,
            columnSpan: Int, heading: Boolean, selected: Boolean
        ): WorkDatabaseImpl {
            return WorkDatabaseImpl(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected), 18
            )
        }

        @JvmStatic
        fun validateSchema(db: h5.b_2): ValidationResult {
            val hashMap = HashMap<String, f5.a_2>(2)
            // The first argument follows the column's place in the PRIMARY KEY (1 and 2 for this
            // two-column key, 0 for non-key columns), and the last follows NOT NULL. Keep both in
            // step with the CREATE TABLE text.
            hashMap.put("work_spec_id", f5.a_2(1, 1, "work_spec_id", "TEXT", null, true))
            hashMap.put("prerequisite_id", f5.a_2(2, 1, "prerequisite_id", "TEXT", null, true))
            val hashSet = HashSet<f5.b_2>(2)
            hashSet.add(f5.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
            hashSet.add(f5.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")))
            val hashSet2 = HashSet<f5.d_2>(2)
            hashSet2.add(f5.d_2(false, Arrays.asList("work_spec_id"), "index_Dependency_work_spec_id"))
            hashSet2.add(f5.d_2(false, Arrays.asList("prerequisite_id"), "index_Dependency_prerequisite_id"))
            val dependency = TableInfo("Dependency", hashMap, hashSet, hashSet2)
            val dependencyFound = TableInfo.read(db, "Dependency")
            // Any difference in columns, foreign keys or indices fails validation, including a
            // column missing from one side.
            if (dependency != dependencyFound) {
                return ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n$dependency\n Found:\n$dependencyFound")
            }
            val hashMap2 = HashMap<String, f5.a_2>(25)
            hashMap2.put("id", f5.a_2(1, 1, "id", "TEXT", null, true))
            hashMap2.put("state", f5.a_2(0, 1, "state", "INTEGER", null, true))
            hashMap2.put("worker_class_name", f5.a_2(0, 1, "worker_class_name", "TEXT", null, true))
            hashMap2.put("input_merger_class_name", f5.a_2(0, 1, "input_merger_class_name", "TEXT", null, false))
            hashMap2.put("input", f5.a_2(0, 1, "input", "BLOB", null, true))
            hashMap2.put("output", f5.a_2(0, 1, "output", "BLOB", null, true))
            hashMap2.put("initial_delay", f5.a_2(0, 1, "initial_delay", "INTEGER", null, true))
            hashMap2.put("interval_duration", f5.a_2(0, 1, "interval_duration", "INTEGER", null, true))
            hashMap2.put("flex_duration", f5.a_2(0, 1, "flex_duration", "INTEGER", null, true))
            hashMap2.put("run_attempt_count", f5.a_2(0, 1, "run_attempt_count", "INTEGER", null, true))
            hashMap2.put("backoff_policy", f5.a_2(0, 1, "backoff_policy", "INTEGER", null, true))
            hashMap2.put("backoff_delay_duration", f5.a_2(0, 1, "backoff_delay_duration", "INTEGER", null, true))
            hashMap2.put("period_start_time", f5.a_2(0, 1, "period_start_time", "INTEGER", null, true))
            hashMap2.put("minimum_retention_duration", f5.a_2(0, 1, "minimum_retention_duration", "INTEGER", null, true))
            hashMap2.put("schedule_requested_at", f5.a_2(0, 1, "schedule_requested_at", "INTEGER", null, true))
            hashMap2.put("run_in_foreground", f5.a_2(0, 1, "run_in_foreground", "INTEGER", null, true))
            hashMap2.put("out_of_quota_policy", f5.a_2(0, 1, "out_of_quota_policy", "INTEGER", null, true))
            hashMap2.put("required_network_type", f5.a_2(0, 1, "required_network_type", "INTEGER", null, false))
            hashMap2.put("requires_charging", f5.a_2(0, 1, "requires_charging", "INTEGER", null, true))
            hashMap2.put("requires_device_idle", f5.a_2(0, 1, "requires_device_idle", "INTEGER", null, true))
            hashMap2.put("requires_battery_not_low", f5.a_2(0, 1, "requires_battery_not_low", "INTEGER", null, true))
            hashMap2.put("requires_storage_not_low", f5.a_2(0, 1, "requires_storage_not_low", "INTEGER", null, true))
            hashMap2.put("trigger_content_update_delay", f5.a_2(0, 1, "trigger_content_update_delay", "INTEGER", null, true))
            hashMap2.put("trigger_max_content_delay", f5.a_2(0, 1, "trigger_max_content_delay", "INTEGER", null, true))
            hashMap2.put("content_uri_triggers", f5.a_2(0, 1, "content_uri_triggers", "BLOB", null, false))
            // WorkSpec declares no foreign keys, so its expected set is empty and any foreign key
            // found would fail the check.
            val hashSet3 = HashSet<f5.b_2>(0)
            val hashSet4 = HashSet<f5.d_2>(2)
            hashSet4.add(f5.d_2(false, Arrays.asList("schedule_requested_at"), "index_WorkSpec_schedule_requested_at"))
            hashSet4.add(f5.d_2(false, Arrays.asList("period_start_time"), "index_WorkSpec_period_start_time"))
            val workSpec = TableInfo("WorkSpec", hashMap2, hashSet3, hashSet4)
            val workSpecFound = TableInfo.read(db, "WorkSpec")
            if (workSpec != workSpecFound) {
                return ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n$workSpec\n Found:\n$workSpecFound")
            }
            val hashMap3 = HashMap<String, f5.a_2>(2)
            hashMap3.put("tag", f5.a_2(1, 1, "tag", "TEXT", null, true))
            hashMap3.put("work_spec_id", f5.a_2(2, 1, "work_spec_id", "TEXT", null, true))
            val hashSet5 = HashSet<f5.b_2>(1)
            hashSet5.add(f5.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
            val hashSet6 = HashSet<f5.d_2>(1)
            hashSet6.add(f5.d_2(false, Arrays.asList("work_spec_id"), "index_WorkTag_work_spec_id"))
            val workTag = TableInfo("WorkTag", hashMap3, hashSet5, hashSet6)
            val workTagFound = TableInfo.read(db, "WorkTag")
            if (workTag != workTagFound) {
                return ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n$workTag\n Found:\n$workTagFound")
            }
            val hashMap4 = HashMap<String, f5.a_2>(2)
            hashMap4.put("work_spec_id", f5.a_2(1, 1, "work_spec_id", "TEXT", null, true))
            hashMap4.put("system_id", f5.a_2(0, 1, "system_id", "INTEGER", null, true))
            val hashSet7 = HashSet<f5.b_2>(1)
            hashSet7.add(f5.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
            // SystemIdInfo, WorkProgress and Preference have no indices, so they expect an empty
            // index set.
            val systemIdInfo = TableInfo("SystemIdInfo", hashMap4, hashSet7, HashSet<f5.d_2>(0))
            val systemIdInfoFound = TableInfo.read(db, "SystemIdInfo")
            if (systemIdInfo != systemIdInfoFound) {
                return ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n$systemIdInfo\n Found:\n$systemIdInfoFound")
            }
            val hashMap5 = HashMap<String, f5.a_2>(2)
            hashMap5.put("name", f5.a_2(1, 1, "name", "TEXT", null, true))
            hashMap5.put("work_spec_id", f5.a_2(2, 1, "work_spec_id", "TEXT", null, true))
            val hashSet8 = HashSet<f5.b_2>(1)
            hashSet8.add(f5.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
            val hashSet9 = HashSet<f5.d_2>(1)
            hashSet9.add(f5.d_2(false, Arrays.asList("work_spec_id"), "index_WorkName_work_spec_id"))
            val workName = TableInfo("WorkName", hashMap5, hashSet8, hashSet9)
            val workNameFound = TableInfo.read(db, "WorkName")
            if (workName != workNameFound) {
                return ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n$workName\n Found:\n$workNameFound")
            }
            val hashMap6 = HashMap<String, f5.a_2>(2)
            hashMap6.put("work_spec_id", f5.a_2(1, 1, "work_spec_id", "TEXT", null, true))
            hashMap6.put("progress", f5.a_2(0, 1, "progress", "BLOB", null, true))
            val hashSet10 = HashSet<f5.b_2>(1)
            hashSet10.add(f5.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
            val workProgress = TableInfo("WorkProgress", hashMap6, hashSet10, HashSet<f5.d_2>(0))
            val workProgressFound = TableInfo.read(db, "WorkProgress")
            if (workProgress != workProgressFound) {
                return ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n$workProgress\n Found:\n$workProgressFound")
            }
            val hashMap7 = HashMap<String, f5.a_2>(2)
            hashMap7.put("key", f5.a_2(1, 1, "key", "TEXT", null, true))
            hashMap7.put("long_value", f5.a_2(0, 1, "long_value", "INTEGER", null, false))
            val preference = TableInfo("Preference", hashMap7, HashSet<f5.b_2>(0), HashSet<f5.d_2>(0))
            val preferenceFound = TableInfo.read(db, "Preference")
            if (preference != preferenceFound) {
                return ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n$preference\n Found:\n$preferenceFound")
            }
            // The null message is used only on success; every failure above carries both the
            // expected and the found layout.
            return ValidationResult(true, null)
        }
    }
}
