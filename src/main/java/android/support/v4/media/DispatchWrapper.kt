/*
 * Packs many unrelated behaviours into one class: an integer kind, fixed by the constructor,
 * decides what the two untyped slots primary and secondary hold, and each method casts those slots
 * to the types its variant needs. Depending on kind, an instance drives a MediaCodec, stores a
 * user id in SQLite, serializes event records, tracks text edits and their history, answers
 * Flutter permission calls, builds objects for Dagger, forwards action-mode callbacks or computes
 * lazy-list snapping offsets. Only flush, get and toString branch on kind themselves; every other
 * method assumes the caller chose a matching instance and fails with a cast error otherwise. Some
 * variants cooperate: mergeTextEdit calls flush to commit the pending edit, and onResultReady
 * decrements a counter held by a second instance built with the y constructor.
 */
package android.support.v4.media

import actionmode.ActionModeHandle
import actionmode.ActionModeListener
import analytics.AnalyticsEventReceiver
import android.bluetooth.BluetoothManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.location.LocationManager
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.MenuItem
import android.view.Surface
import android.view.WindowInsetsAnimation
import androidx.activity.r_2
import androidx.appcompat.app.k0_2
import androidx.appcompat.app.w_2
import androidx.collection.n0_2
import androidx.collection.o0_2
import androidx.collection.s0_2
import androidx.compose.foundation.lazy.layout.r0_2
import androidx.compose.foundation.lazy.layout.v_2
import androidx.compose.foundation.text.input.internal.j_2
import androidx.compose.foundation.text.input.internal.undo.TextDeleteType
import androidx.compose.foundation.text.input.internal.undo.TextEditType
import androidx.compose.runtime.collection.e_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.saveable.i_2
import androidx.compose.runtime.snapshots.n_2
import androidx.compose.runtime.y0_2
import androidx.compose.ui.layout.i1_2
import androidx.compose.ui.layout.j1_2
import androidx.compose.ui.layout.l0_2
import androidx.compose.ui.node.`LayoutNode$LayoutState`
import androidx.compose.ui.node.TreeSet
import androidx.compose.ui.node.c0_2
import androidx.compose.ui.node.l_2
import androidx.compose.ui.node.o_2
import androidx.compose.ui.q_2
import androidx.core.app.ActivityCompat
import androidx.core.view.q0_2
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import checks.ValueChecks
import codec.CodecAdapter
import codec.FrameRenderedCallback
import com.google.common.reflect.y
import com.google.firebase.messaging.s_2
import decoder.CryptoInfoHolder
import graphics.CompatInsets
import holder.ValueHolder
import inject.DependencyProvider
import layoututil.LazyLayoutInfoUtils
import menu.MenuModel
import metadata.EventRecord
import permissions.PermissionManager
import permissions.PermissionResultCallback
import permissionutil.PermissionUtils
import ranges.RangeUtils
import service.ServiceStatusHandler
import settings.AppSettingsHandler
import storage.DatabaseHelper
import storage.ErrorLogger
import support.MediaFileLoader
import support.MediaFileResolverProvider
import support.ProviderBinding
import support.ResultCallback
import support.StorageConfig
import support.StorageConfigProvider
import support.SupportClient
import support.SupportConfig
import support.SupportRepository
import support.SupportResult
import support.SupportStorage
import undo.TextEditRecord
import video.FrameRenderListener
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import zendesk.core.MediaFileResolver

/**
 * Shared holder whose behaviour is selected by [kind]; [primary] and [secondary] carry the
 * state of the selected variant.
 */
class DispatchWrapper : ActionModeListener, androidx.compose.foundation.gestures.snapping.e_2,
    j1_2, i_2<Any?, Any>, dagger.internal.Factory<Any>, ProviderBinding,
    CodecAdapter, MethodChannel.MethodCallHandler {
    /**
     * Selects the variant and never changes after construction; flush, get and toString read it to
     * pick a branch, while the other methods rely on it only through the casts they apply to
     * primary and secondary.
     */
    @JvmField
    val kind: Int

    /**
     * First slot of variant state; its runtime type depends on kind, for example a MediaCodec for
     * kind 24, a SQLiteDatabase for kind 27 or a nullable Context for kind 26. clearReferences
     * sets it back to null.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot of variant state, for example the loudness helper for kind 24, the
     * PermissionManager for kind 26 or a DataOutputStream that writes into primary for kind 25.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores all three values exactly as given; nothing checks that primary and secondary have the
     * types that kind's methods will later cast them to.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Forwards to the MediaCodec in primary, like every codec method below; on an instance whose
     * primary is not a MediaCodec the cast throws ClassCastException before the codec is touched.
     */
    override fun unsubscribeVendorParameters(list: ArrayList<String>) {
        (primary as MediaCodec).unsubscribeFromVendorParameters(list)
    }

    @Synchronized
    fun readUserId(): String? {
        var string: String? = null
        var cursor: Cursor? = null
        try {
            cursor = (primary as SQLiteDatabase).query(
                "ftr_key_value",
                arrayOf("_value"),
                "_key =?",
                arrayOf("user_id"),
                null,
                null,
                null
            )
            // moveToFirst returns false for an empty result, leaving string null; when several
            // rows share the key, only the first row the query returns is used.
            if (cursor != null && cursor.moveToFirst()) {
                string =
                    cursor.getString(cursor.getColumnIndexOrThrow("_value"))
            }
        } catch (e: Exception) {
            // The caught exception leads to UninitializedPropertyAccessException only while
            // secondary is null; otherwise it is passed to ErrorLogger and the method returns
            // null.
            if (secondary as String? == null) {
                throw UninitializedPropertyAccessException("lateinit property databaseName has not been initialized")
            }
            e.message
            ErrorLogger.log(e, true)
        } finally {
            // Closing in finally releases the cursor on the success path and on the error path
            // alike.
            cursor?.close()
        }
        return string
    }

    /**
     * Inserts a new user_id row inside a transaction; insertOrThrow adds rather than updates. If
     * the insert throws, setTransactionSuccessful is skipped, so endTransaction in finally rolls
     * the transaction back instead of committing it.
     */
    @Synchronized
    fun writeUserId(value: String) {
        try {
            val delegate = ContentValues()
            delegate.put("_key", "user_id")
            delegate.put("_value", value)
            (primary as SQLiteDatabase).beginTransaction()
            (primary as SQLiteDatabase).insertOrThrow("ftr_key_value", null, delegate)
            (primary as SQLiteDatabase).setTransactionSuccessful()
        } catch (e: Exception) {
            // Same rule as in readUserId: a null secondary turns the failure into
            // UninitializedPropertyAccessException, otherwise the error is logged and the caller
            // gets no signal that the write failed.
            if (secondary as String? == null) {
                throw UninitializedPropertyAccessException("lateinit property databaseName has not been initialized")
            }
            e.message
            ErrorLogger.log(e, true)
        } finally {
            (primary as SQLiteDatabase).endTransaction()
        }
    }

    /**
     * Used with the kind 11 pair of holders. With isBranch true the node goes to q on both
     * holders; otherwise it goes to q on secondary only, and only when primary's b TreeSet does
     * not already contain it.
     */
    fun updateTrackedNode(layoutNode: c0_2, isBranch: Boolean) {
        val secondarySet = secondary as org.bouncycastle.jcajce.util.a_2
        val primarySet = primary as org.bouncycastle.jcajce.util.a_2
        if (isBranch) {
            primarySet.q(layoutNode)
            secondarySet.q(layoutNode)
        } else if (!(primarySet.b as TreeSet<*>).contains(layoutNode)) {
            secondarySet.q(layoutNode)
        }
    }

    /**
     * Records an edit into the list in secondary, in the (c,d)->(a,b) layout that toString prints.
     * The last stored entry's b minus d is the shift that maps index back to the c side. Example:
     * last entry b=10, d=7 gives shift 3; with change null, index 12, end 14, delta 2 the new
     * entry is a=12, b=16, c=9, d=11.
     */
    fun recordChange(change: j_2?, index: Int, end: Int, delta: Int) {
        val list = secondary as e_2<j_2>
        var count = list.c
        val otherModifiedOffset: Int
        // An empty list means no earlier shift, so the new entry's c equals index.
        if (count == 0) {
            otherModifiedOffset = 0
        } else {
            if (count == 0) {
                throw NoSuchElementException("MutableVector is empty.")
            }
            count--
            val entry = list.a[count] as j_2
            otherModifiedOffset = entry.b - entry.d
        }
        var mutableEntry = change
        if (mutableEntry == null) {
            val originalStart = index - otherModifiedOffset
            mutableEntry = j_2(
                index,
                end + delta,
                originalStart,
                end - index + originalStart
            )
        } else {
            // Widening an existing entry: a start after index moves both a and c to index, so the
            // entry now covers the new edit's start.
            if (mutableEntry.a > index) {
                mutableEntry.a = index
                mutableEntry.c = index
            }
            val originalEndBefore = mutableEntry.b
            // When end reaches past b, b and d move by the same amount so their gap, the shift, is
            // kept. Example: a=5, b=8, c=5, d=6 with index 4, end 10, delta -1 becomes a=4, b=9,
            // c=4, d=8.
            if (end > originalEndBefore) {
                val modifiedOffset = originalEndBefore - mutableEntry.d
                mutableEntry.b = end
                mutableEntry.d = end - modifiedOffset
            }
            // delta is applied after widening, so only the b side reflects the length change of
            // this edit.
            mutableEntry.b += delta
        }
        list.b(mutableEntry)
    }

    /**
     * Drops both references; any later method that casts primary or secondary to a non-null type
     * then fails.
     */
    fun clearReferences() {
        primary = null
        secondary = null
    }

    /**
     * primary must hold an e_2, as the kind 6, 14 and 15 constructors set up.
     */
    fun clearVector() {
        (primary as e_2<*>).h()
    }

    /**
     * Encodes record as scheme, a zero byte, value, a zero byte, duration and id as eight-byte
     * big-endian longs, then the raw data bytes. Example: scheme "ab", value "c" and three data
     * bytes give 2+1+1+1+8+8+3 = 24 bytes.
     */
    fun serializeRecord(record: EventRecord): ByteArray {
        val byteStream = primary as ByteArrayOutputStream
        // reset empties the shared buffer so the returned array holds only this record, not
        // earlier ones written through the same streams.
        byteStream.reset()
        val dataStream = secondary as DataOutputStream
        try {
            // writeBytes writes one byte per char, keeping only its low eight bits.
            dataStream.writeBytes(record.scheme)
            dataStream.writeByte(0)
            dataStream.writeBytes(record.value)
            dataStream.writeByte(0)
            dataStream.writeLong(record.duration)
            dataStream.writeLong(record.id)
            dataStream.write(record.data)
            dataStream.flush()
            // toByteArray returns a new array, so the caller's result does not change when the
            // buffer is reused by the next call.
            return byteStream.toByteArray()
        } catch (exc: IOException) {
            // IOException is rethrown unchecked, so callers need no throws clause.
            throw RuntimeException(exc)
        }
    }

    /**
     * Reads the value of the k2_2 that the kind 12 constructor built from the measure policy with
     * b_2.x, and casts it to l0_2.
     */
    fun currentStateValue(): l0_2 {
        return (secondary as k2_2<Any?>).value as l0_2
    }

    /**
     * True while either holder's b TreeSet has entries; both holders are checked, so a node
     * tracked in only one of them still counts.
     */
    fun hasPendingEntries(): Boolean {
        return !((secondary as org.bouncycastle.jcajce.util.a_2).b as TreeSet<*>).isEmpty() ||
            !((primary as org.bouncycastle.jcajce.util.a_2).b as TreeSet<*>).isEmpty()
    }

    /**
     * Fan-in of several results: a successful one is added to primary's list, then the counter
     * instance in secondary is decremented. Only the call that brings the count to exactly zero
     * delivers, so the count must first be raised to the number of expected results; with 3 the
     * third call delivers.
     */
    fun onResultReady(result: SupportResult, isSuccess: Boolean) {
        if (isSuccess) {
            (primary as ArrayList<SupportResult>).add(result)
        }
        val counter = secondary as DispatchWrapper
        if ((counter.primary as AtomicInteger).decrementAndGet() == 0) {
            val state = counter.secondary as y
            val successes = state.b as ArrayList<SupportResult>
            val hasSuccess = ValueChecks.hasItems(successes)
            val callback = state.d as ResultCallback
            // A success wins: the first entry of state.b goes to the callback. Otherwise the first
            // entry of state.c is delivered, which throws IndexOutOfBoundsException if that list
            // is empty.
            if (hasSuccess) {
                callback.deliver(successes[0])
            } else {
                callback.deliver((state.c as ArrayList<SupportResult>)[0])
            }
        }
    }

    /**
     * Routes one analytics event to a receiver chosen by the _o parameter; data must not be null
     * because of the !! below, while a message without a name is only logged.
     */
    fun onAnalyticsMessage(
        what: Int,
        data: Bundle?,
    ) {
        val message = "Analytics listener received message. ID: $what, Extras: $data"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = data!!.getString("name")
        if (name != null) {
            var bundle = data.getBundle("params")
            // A missing params bundle becomes an empty one, so _o reads as null and the event goes
            // to the receiver in secondary.
            if (bundle == null) {
                bundle = Bundle()
            }
            val receiver: AnalyticsEventReceiver? =
                if ("clx" == bundle.getString("_o")) {
                    primary as s_2?
                } else {
                    secondary as com.google.firebase.sessions.settings.b_2?
                }
            // A null receiver drops the event without any error.
            receiver?.onEvent(bundle, name)
        }
    }

    /**
     * Kind 5 only. Coalesces edit with the pending record held in secondary's state when both form
     * one continuous typing or deleting run; otherwise the pending record is committed to history
     * through flush and edit becomes the new pending record.
     */
    fun mergeTextEdit(edit: TextEditRecord) {
        val snapshot = androidx.compose.runtime.snapshots.o_2.c()
        var merged: TextEditRecord? = null
        val readObserver = snapshot?.e()
        // The pending value is read between o_2.d and o_2.f, and the restore sits in finally so it
        // runs even when the read or the cast throws; flush uses the same pattern.
        val previousSnapshot = androidx.compose.runtime.snapshots.o_2.d(snapshot)
        val pendingState = secondary as k2_2<Any?>
        val value: TextEditRecord?
        try {
            value = pendingState.value as TextEditRecord?
        } finally {
            androidx.compose.runtime.snapshots.o_2.f(snapshot, previousSnapshot, readObserver)
        }
        // Nothing pending: edit just becomes pending and the history is left alone.
        if (value == null) {
            pendingState.value = edit
            return
        }
        // All of these must hold: both records allow merging, edit is not older and at most 4999
        // ms newer than the pending one, neither postText is a line break, and both have the same
        // edit type.
        if (value.canMerge && edit.canMerge) {
            val time = edit.timeInMillis
            val previousTime = value.timeInMillis
            // Only edits less than five seconds apart are merged.
            if (time >= previousTime && time - previousTime < 5000) {
                val previousChar = value.postText
                if (previousChar != "\n" && previousChar != "\r\n") {
                    val currentChar = edit.postText
                    if (currentChar != "\n" && currentChar != "\r\n") {
                        val editType = edit.textEditType
                        val type = value.textEditType
                        if (type == editType) {
                            val existingIndex = value.index
                            val newIndex = edit.index
                            // Typing run: edit must start right where the pending insert ended.
                            // Example: pending index 3 with postText "ab" and edit at index 5
                            // (3+2) merge into one insert at index 3 whose postText comes from
                            // a_2.C over both texts.
                            if (type == TextEditType.Insert &&
                                previousChar.length + existingIndex == newIndex
                            ) {
                                val mergedText = androidx.privacysandbox.ads.adservices.java.internal.a_2.C(
                                    previousChar,
                                    currentChar
                                )
                                // The merged record keeps the pending record's preSelection and
                                // timestamp and takes edit's postSelection, so the five-second
                                // window is measured from the first edit of the run, not the
                                // latest.
                                merged = TextEditRecord(
                                    value.index,
                                    "",
                                    mergedText,
                                    value.preSelection,
                                    edit.postSelection,
                                    value.timeInMillis
                                )
                            } else if (type == TextEditType.Delete &&
                                value.deletionType() == edit.deletionType() &&
                                (
                                    value.deletionType() == TextDeleteType.Start ||
                                        value.deletionType() == TextDeleteType.End
                                    )
                            ) {
                                // Deletion runs need matching deletion types that are Start or
                                // End. Backward case: edit's index plus its preText length equals
                                // the pending index. Example: pending index 5 with "c", edit index
                                // 4 with "b" gives 4 + 1 = 5, so the merge starts at 4 with edit's
                                // text first.
                                val previousDeletedText = edit.preText
                                val newIdxAfterDelete = previousDeletedText.length + newIndex
                                val existingDeletedText = value.preText
                                if (existingIndex == newIdxAfterDelete) {
                                    val concatenatedText =
                                        androidx.privacysandbox.ads.adservices.java.internal.a_2.C(
                                            previousDeletedText,
                                            existingDeletedText
                                        )
                                    merged = TextEditRecord(
                                        edit.index,
                                        concatenatedText,
                                        "",
                                        value.preSelection,
                                        edit.postSelection,
                                        value.timeInMillis
                                    )
                                } else {
                                    val valueIndex = value.index
                                    // Forward case: both deletions start at the same index, so the
                                    // merged record stays there with the pending text placed
                                    // first.
                                    if (valueIndex == newIndex) {
                                        val reversedText =
                                            androidx.privacysandbox.ads.adservices.java.internal.a_2.C(
                                                existingDeletedText,
                                                previousDeletedText
                                            )
                                        merged = TextEditRecord(
                                            valueIndex,
                                            reversedText,
                                            "",
                                            value.preSelection,
                                            edit.postSelection,
                                            value.timeInMillis
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (merged != null) {
            pendingState.value = merged
            return
        }
        // flush has to run before edit is stored: it commits the current pending value, so storing
        // edit first would commit edit and lose the older record.
        flush()
        pendingState.value = edit
    }

    /**
     * Builds a Message carrying what, data and replyTo with arg1 fixed at 1 and sends it through
     * the Messenger in primary; a RemoteException from send reaches the caller.
     */
    @Throws(RemoteException::class)
    fun sendMessage(what: Int, data: Bundle?, replyTo: Messenger?) {
        val obtainMessage = Message.obtain()
        obtainMessage.what = what
        obtainMessage.arg1 = 1
        obtainMessage.data = data
        obtainMessage.replyTo = replyTo
        (primary as Messenger).send(obtainMessage)
    }

    /**
     * Returns normally only when key has no entry in the s0_2 in secondary, or its entry is an
     * o0_2 whose b is zero; any other entry throws, NullPointerException when the first content
     * element is null and ClassCastException otherwise.
     */
    fun checkMultiValue(key: y0_2) {
        val value = (secondary as s0_2<Any?, Any?>).g(key)
        if (value != null) {
            if (value !is o0_2<*>) {
                throw ClassCastException()
            }
            val list = value as androidx.collection.y0_2<*>
            val content = list.a
            if (list.b > 0) {
                if (content[0] == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap"
                    )
                }
                throw ClassCastException()
            }
        }
    }

    override fun setCodecParameters(bundle: Bundle) {
        (primary as MediaCodec).setParameters(bundle)
    }

    /**
     * Offset is fixed at 0, so data must start at the beginning of the input buffer; size, flags
     * and timestamp are reordered into MediaCodec's parameter order.
     */
    override fun queueInputBuffer2(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * The framework CryptoInfo is taken from info; as with plain input, the offset is always 0.
     */
    override fun queueSecureInput(index: Int, info: CryptoInfoHolder, presentationTimeUs: Long, flags: Int) {
        val cryptoInfo = info.frameworkCryptoInfo
        (primary as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }

    /**
     * false returns the buffer to the codec without rendering it; releaseOutputAt renders at a
     * given timestamp instead.
     */
    override fun releaseOutput(index: Int) {
        (primary as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun onMenuItemClicked(mode: ActionModeHandle, item: MenuItem): Boolean {
        return (primary as ActionModeListener).onMenuItemClicked(mode, item)
    }

    /**
     * q0_2.c runs on the delegate's A view before creation is handed to the wrapped listener in
     * primary; onDestroyActionMode makes the same call on A at the end.
     */
    override fun onActionModeCreated(mode: ActionModeHandle, menu: MenuModel): Boolean {
        val parent = (secondary as k0_2).A
        q0_2.c(parent)
        return (primary as ActionModeListener).onActionModeCreated(mode, menu)
    }

    /**
     * Kind 5 commits the pending edit to the history in primary; every other kind treats primary
     * as a MediaCodec and flushes it.
     */
    override fun flush() {
        when (this.kind) {
            5 -> {
                val snapshot = androidx.compose.runtime.snapshots.o_2.c()
                val readObserver = snapshot?.e()
                val previousSnapshot = androidx.compose.runtime.snapshots.o_2.d(snapshot)
                val pendingState = secondary as k2_2<Any?>
                val value: TextEditRecord?
                try {
                    value = pendingState.value as TextEditRecord?
                } finally {
                    androidx.compose.runtime.snapshots.o_2.f(snapshot, previousSnapshot, readObserver)
                }
                if (value != null) {
                    // Clearing d before appending means its entries are discarded whenever a new
                    // record is committed.
                    val history = primary as r0_2
                    (history.d as n_2<Any?>).clear()
                    // Drop the oldest entries until the new one fits into the capacity.
                    while (true) {
                        // Entries are removed from the front of c until c and d together hold at
                        // most b - 1, then the value is appended, so c ends with at most b
                        // entries. Example: b = 5 and c with 5 entries: 5 > 4 removes one, then
                        // the append brings it back to 5.
                        val size = (history.c as n_2<Any?>).size
                        val total = (history.d as n_2<Any?>).size + size
                        val capacity = history.b - 1
                        val undoStack = history.c as n_2<Any?>
                        if (total > capacity) {
                            // With d cleared, an empty c can exceed the limit only when b is 0 or
                            // less, which this throw reports.
                            if (undoStack.isEmpty()) {
                                throw NoSuchElementException("List is empty.")
                            }
                            undoStack.removeAt(0)
                            continue
                        }
                        undoStack.add(value)
                        break
                    }
                }
                // The pending slot is emptied whether or not a value was committed.
                pendingState.value = null
            }

            else -> {
                (primary as MediaCodec).flush()
            }
        }
    }

    override fun setFrameRenderedListener(
        listener: FrameRenderListener,
        handler: Handler?,
    ) {
        // The callback is created with this wrapper and the tag 1, and is registered on the codec
        // with the given handler.
        val frameRenderedCallback = FrameRenderedCallback(this, listener, 1)
        (primary as MediaCodec).setOnFrameRenderedListener(
            frameRenderedCallback,
            handler
        )
    }

    /**
     * Creates a new object on every call from the two providers; kinds 19 and 20 build a
     * repository and a loader, and every other kind is handled as the storage case.
     */
    override fun get(): Any {
        when (this.kind) {
            19 -> {
                val client = (primary as DependencyProvider).get() as SupportClient
                val config = (secondary as javax.inject.Provider<*>).get() as SupportConfig
                return SupportRepository(client, config)
            }

            20 -> {
                val resolver = (primary as MediaFileResolverProvider).get() as MediaFileResolver
                val service = (secondary as javax.inject.Provider<*>).get() as ExecutorService
                return MediaFileLoader(resolver, service)
            }

            else -> {
                val context = (primary as dagger.internal.c_2<*>).b as Context
                val config = (secondary as StorageConfigProvider).get()
                return SupportStorage(context, config as StorageConfig)
            }
        }
    }

    /**
     * Kind 4. Resets the per-content-type counts with a(), then walks slotIds and counts each slot
     * under the content type factory b gives it. A type keeps at most 7 slots: from the eighth on,
     * slots are removed through the iterator. Example: nine slots of one type leave seven.
     */
    override fun h(slotIds: i1_2) {
        val reuseCounts = secondary as n0_2<Any?>
        reuseCounts.a()
        val iterator = slotIds.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val contentType = (primary as v_2).b(slotId)
            val index = reuseCounts.d(contentType)
            // A negative index from d means the type has no count yet, so counting starts at 0.
            var count = if (index >= 0) reuseCounts.c[index] else 0
            if (count == 7) {
                iterator.remove()
                continue
            }
            count++
            reuseCounts.g(count, contentType)
        }
    }

    override fun outputFormat(): MediaFormat {
        return (primary as MediaCodec).outputFormat
    }

    /**
     * Invokes the function stored in secondary; any other type in that slot makes the cast fail.
     */
    override fun j(value: Any): Any? {
        return (secondary as (Any?) -> Any?).invoke(value)
    }

    override fun onPrepareActionMode(mode: ActionModeHandle, menu: MenuModel): Boolean {
        return (primary as ActionModeListener).onPrepareActionMode(mode, menu)
    }

    /**
     * Shortens decayOffset by the average item size n of the visible items in layoutInfo.k,
     * keeping its sign and stopping at zero; velocity is not used. Example: sizes 100 and 60
     * average 80, so -250 becomes -170 and 50 becomes 0.
     */
    override fun l(velocity: Float, decayOffset: Float): Float {
        val abs = Math.abs(decayOffset)
        val layoutInfo = (primary as androidx.compose.foundation.lazy.s_2).h()
        val empty = (layoutInfo.k as List<*>).isEmpty()
        var averageSize = 0
        if (!empty) {
            val items = layoutInfo.k as List<androidx.compose.foundation.lazy.l_2>
            val size = items.size
            for (item in items) {
                averageSize += item.n
            }
            // Integer division drops the remainder; with no items the average stays 0 and
            // decayOffset is returned unchanged.
            averageSize /= size
        }
        val approach = RangeUtils.coerceAtLeast(abs - averageSize, 0.0f)
        return Math.signum(decayOffset) * approach
    }

    override fun detachOutputSurface2() {
        (primary as MediaCodec).detachOutputSurface()
    }

    /**
     * Renders the buffer to the output surface at renderTimestampNs before returning it to the
     * codec.
     */
    override fun releaseOutputAt(index: Int, renderTimestampNs: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimestampNs)
    }

    /**
     * A timeout of 0 makes the call return at once, with a negative value when no input buffer is
     * free.
     */
    override fun dequeueInputIndex(): Int {
        return (primary as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * Kind 26. Serves one Flutter channel call and answers result once through success or error,
     * or notImplemented for unknown names. Status codes are 0 disabled, 1 enabled and 2 not
     * applicable; requestPermissions may leave the answer for later.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val method = call.method
        val statusNotApplicable = 2
        val statusEnabled = 1
        val statusDisabled = 0
        val context = primary as Context?
        val manager = secondary as PermissionManager
        val arguments = call.arguments
        when (method) {
            "checkServiceStatus" -> {
                // arguments!! and parseInt run before the context check, so a missing or
                // non-numeric argument throws here instead of producing result.error.
                val permission = Integer.parseInt(arguments!!.toString())
                if (context == null) {
                    Log.d("permissions_handler", "Context cannot be null.")
                    result.error("PermissionHandler.ServiceManager", "Android context cannot be null.", null)
                    return
                }
                // Codes 3, 4 and 5 skip this block and reach the location check below; 21 reports
                // the Bluetooth adapter state, 8 runs the telephony checks, 16 is reported enabled
                // and any other code is not applicable.
                if (permission != 3 && permission != 4 && permission != 5) {
                    if (permission == 21) {
                        result.success(
                            if ((context.getSystemService("bluetooth") as BluetoothManager).adapter.isEnabled) 1 else 0
                        )
                        return
                    }
                    // Telephony is not applicable without the feature, without a TelephonyManager,
                    // with phoneType 0, or when no activity handles the CALL intent; otherwise it
                    // is enabled only when simState equals 5 and disabled for any other state.
                    if (permission == 8) {
                        val packageManager = context.packageManager
                        if (!packageManager.hasSystemFeature("android.hardware.telephony")) {
                            result.success(statusNotApplicable)
                            return
                        }
                        val telephonyManager = context.getSystemService("phone") as TelephonyManager?
                        if (telephonyManager != null && telephonyManager.phoneType != 0) {
                            val intent = Intent("android.intent.action.CALL")
                            intent.data = Uri.parse("tel:123123")
                            // From API 33 the query uses the overload taking r_2.e(); older
                            // versions pass the int flag 0.
                            val activities = if (Build.VERSION.SDK_INT >= 33) {
                                packageManager.queryIntentActivities(intent, r_2.e())
                            } else {
                                packageManager.queryIntentActivities(intent, 0)
                            }
                            if (activities.isEmpty()) {
                                result.success(statusNotApplicable)
                                return
                            }
                            if (telephonyManager.simState != 5) {
                                result.success(statusDisabled)
                                return
                            }
                            result.success(statusEnabled)
                            return
                        }
                        result.success(statusNotApplicable)
                        return
                    }
                    if (permission == 16) {
                        result.success(statusEnabled)
                        return
                    }
                    result.success(statusNotApplicable)
                    return
                }
                // Location permissions report whether location services are switched on.
                var locationEnabled = 0
                // From API 28 LocationManager answers directly; older versions read
                // Settings.Secure location_mode, where any non-zero value counts as enabled and a
                // missing setting leaves 0.
                if (Build.VERSION.SDK_INT >= 28) {
                    val locationManager = context.getSystemService(LocationManager::class.java)
                    if (locationManager != null) {
                        locationEnabled = if (locationManager.isLocationEnabled) 1 else 0
                    }
                } else {
                    try {
                        if (Settings.Secure.getInt(context.contentResolver, "location_mode") != 0) {
                            locationEnabled = 1
                        }
                    } catch (e: Settings.SettingNotFoundException) {
                        e.printStackTrace()
                    }
                }
                result.success(locationEnabled)
            }

            "shouldShowRequestPermissionRationale" -> {
                // Needs the current activity; false is answered when PermissionUtils gives no
                // manifest names or an empty list, and otherwise only the first name decides.
                val permission = Integer.parseInt(arguments!!.toString())
                val activity = manager.activity
                if (activity == null) {
                    Log.d("permissions_handler", "Unable to detect current Activity.")
                    result.error(
                        "PermissionHandler.PermissionManager",
                        "Unable to detect current Android Activity.",
                        null
                    )
                    return
                }
                val names = PermissionUtils.getManifestNames(activity, permission)
                if (names == null) {
                    androidx.recyclerview.widget.j_2.s(
                        permission,
                        "No android specific permissions needed for: ",
                        "permissions_handler"
                    )
                    result.success(false)
                    return
                }
                if (names.isEmpty()) {
                    Log.d(
                        "permissions_handler",
                        "No permissions found in manifest for: " + permission +
                            " no need to show request rationale"
                    )
                    result.success(false)
                    return
                }
                result.success(
                    ActivityCompat.shouldShowRequestPermissionRationale(manager.activity, names[0] as String)
                )
            }

            "checkPermissionStatus" -> {
                val permission = Integer.parseInt(arguments!!.toString())
                // Delegates the status decision entirely to the PermissionManager.
                result.success(manager.determinePermissionStatus(permission))
            }

            "openAppSettings" -> {
                // Opens this app's details screen in system settings; any exception from building
                // or starting the intent gives success(false) instead of an error.
                if (context == null) {
                    Log.d("permissions_handler", "Context cannot be null.")
                    result.error("PermissionHandler.AppSettingsManager", "Android context cannot be null.", null)
                    return
                }
                try {
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.data = Uri.parse("package:" + context.packageName)
                    intent.addFlags(268435456)
                    intent.addFlags(1073741824)
                    intent.addFlags(8388608)
                    context.startActivity(intent)
                    result.success(true)
                } catch (e: Exception) {
                    result.success(false)
                }
            }

            "requestPermissions" -> {
                val permissions = arguments as List<Int>?
                val callback = PermissionResultCallback(result, 0)
                // Only one request may run: a non-zero pendingRequestCount left from an earlier
                // call rejects this one, and the count is reset only after this check passes.
                if (manager.pendingRequestCount > 0) {
                    result.error(
                        "PermissionHandler.PermissionManager",
                        "A request for permissions is already running, please wait for it to finish before doing another request (note that you can request multiple permissions at the same time).",
                        null
                    )
                    return
                }
                if (manager.activity == null) {
                    Log.d("permissions_handler", "Unable to detect current Activity.")
                    result.error(
                        "PermissionHandler.PermissionManager",
                        "Unable to detect current Android Activity.",
                        null
                    )
                    return
                }
                // State for the new request is replaced before the loop; the callback is read back
                // after the loop to decide whether to answer at once.
                manager.resultCallback = callback
                manager.requestResults = HashMap()
                manager.pendingRequestCount = 0
                val permissionsToRequest = ArrayList<String>()
                for (permission in permissions!!) {
                    // Codes already at status 1 are recorded as enabled and skipped; containsKey
                    // keeps the first result when a code appears twice in the list.
                    if (manager.determinePermissionStatus(permission) == 1) {
                        if (!manager.requestResults.containsKey(permission)) {
                            manager.requestResults.put(permission, statusEnabled)
                        }
                        continue
                    }
                    val names = PermissionUtils.getManifestNames(manager.activity, permission)
                    // A code with manifest names either opens a dedicated settings screen through
                    // launchSpecialPermissionRequest (16, 23 and 27 always; 22, 24 and 34 only
                    // from API 30, 26 and 31), joins the runtime request, or for 37 and 0 goes
                    // through the calendar check. Below those API levels 22, 24 and 34 join the
                    // runtime request.
                    if (names != null && !names.isEmpty()) {
                        val sdk = Build.VERSION.SDK_INT
                        if (permission == 16) {
                            manager.launchSpecialPermissionRequest(209, "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                            continue
                        }
                        if (sdk >= 30 && permission == 22) {
                            manager.launchSpecialPermissionRequest(210, "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                            continue
                        }
                        if (permission == 23) {
                            manager.launchSpecialPermissionRequest(211, "android.settings.action.MANAGE_OVERLAY_PERMISSION")
                            continue
                        }
                        if (sdk >= 26 && permission == 24) {
                            manager.launchSpecialPermissionRequest(212, "android.settings.MANAGE_UNKNOWN_APP_SOURCES")
                            continue
                        }
                        if (permission == 27) {
                            manager.launchSpecialPermissionRequest(213, "android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")
                            continue
                        }
                        if (sdk >= 31 && permission == 34) {
                            manager.launchSpecialPermissionRequest(214, "android.settings.REQUEST_SCHEDULE_EXACT_ALARM")
                            continue
                        }
                        // pendingRequestCount grows by the number of manifest names, not by one
                        // per code. Example: codes with two and one names give a count of 3.
                        if (permission != 37 && permission != 0) {
                            permissionsToRequest.addAll(names)
                            val pending = manager.pendingRequestCount
                            manager.pendingRequestCount = names.size + pending
                            continue
                        }
                        // For 37 and 0 both calendar permissions are requested when
                        // shouldRequestCalendar is true, adding 2 to the count; otherwise the code
                        // is recorded as disabled.
                        if (manager.shouldRequestCalendar()) {
                            permissionsToRequest.add("android.permission.WRITE_CALENDAR")
                            permissionsToRequest.add("android.permission.READ_CALENDAR")
                            manager.pendingRequestCount += 2
                            continue
                        }
                        manager.requestResults.put(permission, statusDisabled)
                        continue
                    }
                    // Codes without manifest names end as 0, except 22 below API 30, which ends as
                    // 2; the first put is overwritten in both cases.
                    if (!manager.requestResults.containsKey(permission)) {
                        manager.requestResults.put(permission, statusDisabled)
                        if (permission == 22 && Build.VERSION.SDK_INT < 30) {
                            manager.requestResults.put(permission, statusNotApplicable)
                            continue
                        }
                        manager.requestResults.put(permission, statusDisabled)
                    }
                }
                if (permissionsToRequest.size > 0) {
                    val names = permissionsToRequest.toTypedArray()
                    // Request code 24 identifies this batch to whatever receives the permission
                    // results; it is unrelated to permission code 24.
                    ActivityCompat.requestPermissions(manager.activity, names, 24)
                }
                val resultCallback = manager.resultCallback
                // When nothing was counted as pending, the collected map is answered right away;
                // otherwise no answer is sent here.
                if (resultCallback != null && manager.pendingRequestCount == 0) {
                    val results = manager.requestResults
                    resultCallback.result.success(results)
                }
            }

            else -> result.notImplemented()
        }
    }

    /**
     * Two slots count as interchangeable exactly when factory b gives equal content types; == uses
     * equals, so two null types also match.
     */
    override fun p(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = primary as v_2
        return factory.b(slotId) == factory.b(reusableSlotId)
    }

    /**
     * Picks the offset to snap to. Each visible item's delta is its offset minus the position
     * secondary's c computes; lowerBound keeps the largest delta that is not positive and
     * upperBound the smallest that is not negative.
     */
    override fun q(velocity: Float): Float {
        val lazyState = primary as androidx.compose.foundation.lazy.s_2
        val visibleItemsInfo = lazyState.h().k as List<*>
        val size = visibleItemsInfo.size
        var lowerBound = Float.NEGATIVE_INFINITY
        var upperBound = Float.POSITIVE_INFINITY
        for (i in 0 until size) {
            val itemInfo = visibleItemsInfo[i] as androidx.compose.foundation.lazy.l_2
            // Items that are a z and report c() true are skipped; every other item, including
            // those that are not z, takes part.
            val layoutItem = itemInfo as? androidx.compose.foundation.lazy.layout.z
            if (layoutItem == null || !layoutItem.c()) {
                val viewportSize = LazyLayoutInfoUtils.singleAxisViewportSize(lazyState.h())
                val beforePadding = -lazyState.h().l
                val afterPadding = lazyState.h().q
                val itemSize = itemInfo.n
                val itemOffset = itemInfo.m
                val itemCount = lazyState.h().n
                val delta = itemOffset.toFloat() -
                    (secondary as androidx.compose.foundation.gestures.snapping.g_2).c(
                        viewportSize,
                        itemSize,
                        beforePadding,
                        afterPadding,
                        itemInfo.a,
                        itemCount
                    )
                if (delta <= 0.0f && delta > lowerBound) {
                    lowerBound = delta
                }
                if (delta >= 0.0f && delta < upperBound) {
                    upperBound = delta
                }
            }
        }
        val density = ((lazyState.e as k2_2<Any?>).value as androidx.compose.foundation.lazy.k_2).i
        // Below the threshold from d_2.a converted with dpToPx the fling counts as slow (0),
        // otherwise it is 1 for positive and 2 for negative velocity.
        val direction = if (Math.abs(velocity) < density.dpToPx(androidx.compose.foundation.gestures.snapping.d_2.a)) {
            0
        } else if (velocity > 0.0f) {
            1
        } else {
            2
        }
        // Slow picks the bound closer to zero, with ties going to upperBound; 1 picks upperBound
        // and 2 lowerBound. Example: bounds -30 and 50 give -30 when slow and 50 for a fast
        // positive fling.
        var offset = lowerBound
        if (ValueChecks.sameValue(direction, 0)) {
            if (Math.abs(upperBound) <= Math.abs(lowerBound)) {
                offset = upperBound
            }
        } else if (!ValueChecks.sameValue(direction, 1)) {
            if (!ValueChecks.sameValue(direction, 2)) {
                offset = 0.0f
            }
        } else {
            offset = upperBound
        }
        // A bound that stayed infinite means no item lay on that side, and 0 is returned instead.
        return if (offset != Float.POSITIVE_INFINITY && offset != Float.NEGATIVE_INFINITY) offset else 0.0f
    }

    /**
     * Polls without waiting and repeats while the codec returns -3, so that value never reaches
     * the caller; other negative statuses are returned as they are.
     */
    override fun dequeueOutputIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        var dequeueOutputBuffer: Int
        do {
            dequeueOutputBuffer = (primary as MediaCodec).dequeueOutputBuffer(bufferInfo, 0L)
        } while (dequeueOutputBuffer == -3)
        return dequeueOutputBuffer
    }

    /**
     * Stops the codec first only on API 30 to 32. On API 35 and later the codec is passed to y on
     * the loudness helper before release. If stop throws, the same y and release steps still run
     * and the error is rethrown, so the codec is released on both paths.
     */
    override fun release() {
        val loudnessCodec = secondary as y?
        val mediaCodec = primary as MediaCodec
        val version = Build.VERSION.SDK_INT
        try {
            if (version >= 30 && version < 33) {
                mediaCodec.stop()
            }
        } catch (th: Throwable) {
            if (Build.VERSION.SDK_INT >= 35 && loudnessCodec != null) {
                loudnessCodec.y(mediaCodec)
            }
            mediaCodec.release()
            throw th
        }
        if (version >= 35 && loudnessCodec != null) {
            loudnessCodec.y(mediaCodec)
        }
        mediaCodec.release()
    }

    override fun setScalingMode(mode: Int) {
        (primary as MediaCodec).setVideoScalingMode(mode)
    }

    override fun inputBuffer(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getInputBuffer(index)
    }

    /**
     * Kind 6 lists each change as (c,d)->(a,b), separated by commas, for example
     * ChangeList(changes=[(0,2)->(0,3), (5,5)->(6,7)]); kind 16 prints both insets; other kinds
     * use the default Object form.
     */
    override fun toString(): String {
        when (this.kind) {
            6 -> {
                val builder = StringBuilder("ChangeList(changes=[")
                val changes = primary as e_2<*>
                val content = changes.a
                val size = changes.c
                for (i in 0 until size) {
                    val change = content[i] as j_2
                    builder.append("(" + change.c + "," + change.d + ")->(" + change.a + "," + change.b + ")")
                    if (i < (primary as e_2<*>).c - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append("])").toString()
            }

            16 -> return "Bounds{lower=" + (primary as CompatInsets?) + " upper=" + (secondary as CompatInsets?) + "}"
            else -> return super.toString()
        }
    }

    override fun setOutputSurface2(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    override fun getOutputBuffer2(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getOutputBuffer(index)
    }

    override fun subscribeVendorParameters(list: ArrayList<String>) {
        (primary as MediaCodec).subscribeToVendorParameters(list)
    }

    /**
     * Invokes the two-argument function stored in primary with scope and value.
     */
    override fun y(
        scope: androidx.compose.runtime.saveable.k_2,
        value: Any?,
    ): Any? {
        return (primary as (Any?, Any?) -> Any?).invoke(scope, value)
    }

    /**
     * After the wrapped listener is told, the delegate is tidied: x is removed from the decor view
     * when w is set, and when v is set any animation in y_2 gets b() and a new one from b1_2.a is
     * started with a(0.0f) and a w_2 listener.
     */
    override fun onDestroyActionMode(mode: ActionModeHandle) {
        (primary as ActionModeListener).onDestroyActionMode(mode)
        val delegate = secondary as k0_2
        if (delegate.w != null) {
            delegate.l.decorView.removeCallbacks(delegate.x)
        }
        if (delegate.v != null) {
            val fadeAnimation = delegate.y_2
            fadeAnimation?.b()
            val animation = androidx.core.view.b1_2.a(delegate.v)
            animation.a(0.0f)
            delegate.y_2 = animation
            animation.d(w_2(this, 2))
        }
        (delegate.n as androidx.appcompat.app.n_2).onSupportActionModeFinished(delegate.u)
        delegate.u = null
        val view = delegate.A
        q0_2.c(view)
        delegate.J()
    }

    /**
     * Leaves primary and secondary null; flag is not stored anywhere.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 27: the writable database is opened once here and reused by readUserId and writeUserId;
     * secondary stays null, which the catch blocks of both methods test.
     */
    constructor(helper: DatabaseHelper) {
        this.kind = 27
        val writableDatabase = helper.writableDatabase
        this.primary = writableDatabase
    }

    /**
     * Kind 23 counter starting at 0; onResultReady on another instance decrements it, so it must
     * be raised to the number of expected results first.
     */
    constructor(state: y) {
        this.kind = 23
        this.primary = AtomicInteger()
        this.secondary = state
    }

    /**
     * Kind 26: only context and permissionManager are kept; appSettingsHandler and
     * serviceStatusHandler are not stored, and onMethodCall handles those calls with the context.
     */
    constructor(
        context: Context?,
        appSettingsHandler: AppSettingsHandler?,
        permissionManager: PermissionManager,
        serviceStatusHandler: ServiceStatusHandler?,
    ) {
        this.kind = 26
        this.primary = context
        this.secondary = permissionManager
    }

    /**
     * Kind 6 copy: each change of other's primary is rebuilt as a new j_2 with the same four
     * fields, so later edits to entries of either list do not reach the other; secondary always
     * starts empty.
     */
    constructor(other: DispatchWrapper?) {
        this.kind = 6
        this.primary = e_2(arrayOfNulls<j_2>(16), 0)
        this.secondary = e_2(arrayOfNulls<j_2>(16), 0)
        if (other != null) {
            val changes = other.primary as e_2<j_2>?
            if (changes != null) {
                val content = changes.a
                val size = changes.c
                for (i in 0 until size) {
                    val change = content[i] as j_2
                    (primary as e_2<j_2>).b(j_2(change.a, change.b, change.c, change.d))
                }
            }
        }
    }

    /**
     * Kind 12: the measure policy is wrapped with b_2.x, which currentStateValue later reads back.
     */
    constructor(node: c0_2, measurePolicy: l0_2) {
        this.kind = 12
        this.primary = node
        this.secondary = androidx.compose.runtime.b_2.x(measurePolicy)
    }

    /**
     * Kind 4: pairs the factory with an empty count map that h resets on every call.
     */
    constructor(factory: v_2) {
        this.kind = 4
        this.primary = factory
        this.secondary = n0_2<Any?>()
    }

    /**
     * Kind 24. On API 35 and later with a helper, the codec is given to the helper's d controller;
     * when that succeeds or no controller exists, it is also added to the helper's b set and w_2.v
     * receives the add result.
     */
    constructor(codec: MediaCodec, loudnessCodec: y?) {
        this.kind = 24
        this.primary = codec
        this.secondary = loudnessCodec
        if (Build.VERSION.SDK_INT >= 35 && loudnessCodec != null) {
            val loudnessCodecController = loudnessCodec.d as LoudnessCodecController?
            if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(codec)) {
                com.google.common.base.w_2.v((loudnessCodec.b as HashSet<Any?>).add(codec))
            }
        }
    }

    /**
     * Kind 16: converts both platform bounds once, so toString prints the converted insets.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 16
        this.primary = CompatInsets.fromPlatform(bounds.lowerBound)
        this.secondary = CompatInsets.fromPlatform(bounds.upperBound)
    }

    /**
     * Kinds without an explicit branch, including ones other constructors use, get two ValueHolder
     * objects; kind 25 starts with a 512-byte buffer that grows as records are written.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                this.primary = r0_2(0.toByte(), 18)
                this.secondary = androidx.compose.runtime.b_2.x(null)
            }

            7 -> {
                this.primary = LinkedHashMap<Any?, Any?>()
                this.secondary = LinkedHashMap<Any?, Any?>()
            }

            8 -> {
                this.primary = s0_2<Any?, Any?>()
                this.secondary = s0_2<Any?, Any?>()
            }

            11 -> {
                this.primary = org.bouncycastle.jcajce.util.a_2(8)
                this.secondary = org.bouncycastle.jcajce.util.a_2(8)
            }

            14 -> {
                this.primary = e_2(arrayOfNulls<c0_2>(16), 0)
            }

            15 -> {
                this.primary = e_2(arrayOfNulls<Reference<*>>(16), 0)
                this.secondary = ReferenceQueue<Any?>()
            }

            17 -> {
                this.primary = HashMap<Any?, Any?>()
                // Kind 17 starts from the shared b_2.b instance, which replaceState later swaps
                // out.
                this.secondary = androidx.media3.exoplayer.b_2.b
            }

            25 -> {
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                this.primary = byteArrayOutputStream
                this.secondary = DataOutputStream(byteArrayOutputStream)
            }

            else -> {
                this.primary = ValueHolder()
                this.secondary = ValueHolder()
            }
        }
    }

    constructor(delegate: k0_2, callback: ActionModeListener) {
        // Kind 1: primary is the wrapped listener that the action-mode callbacks forward to and
        // secondary the k0_2 delegate they update.
        this.kind = 1
        this.secondary = delegate
        this.primary = callback
    }

    companion object {
        @JvmStatic
        fun replaceState(wrapper: DispatchWrapper, newState: androidx.media3.exoplayer.b_2) {
            // Iterates a copy of primary's map. An entry with a non-null key throws
            // ClassCastException, and an entry whose keys give different results for the new and
            // old state throws NullPointerException; secondary is replaced only when every entry
            // passes.
            for (entry in HashMap(wrapper.primary as HashMap<Any?, Any?>).entries) {
                if (entry.key != null) {
                    throw ClassCastException()
                }
                val keys = entry.value as List<*>
                if (retainKeys(newState, keys) != retainKeys(wrapper.secondary as androidx.media3.exoplayer.b_2, keys)) {
                    throw NullPointerException()
                }
            }
            wrapper.secondary = newState
        }

        @JvmStatic
        fun retainKeys(state: androidx.media3.exoplayer.b_2, keys: List<*>): androidx.media3.exoplayer.b_2 {
            val values = state.a as Map<String, Any?>
            val filtered = HashMap(values)
            val allowed = HashSet(keys)
            for (key in values.keys) {
                if (!allowed.contains(key)) {
                    filtered.remove(key)
                }
            }
            return androidx.media3.exoplayer.b_2(filtered)
        }

        @JvmStatic
        fun dispatchModifierNodes(node: c0_2) {
            if (node.N.d == `LayoutNode$LayoutState`.Idle && !node.q() && !node.r() && !node.i1 && node.I()) {
                val head = node.M.f as q_2
                // Bit 0x100 in the head's d gates the walk; the loop ends as soon as a node's d
                // lacks that bit, and only nodes whose c has the bit are handled.
                if ((head.d and 0x100) != 0) {
                    var current: q_2? = head
                    while (current != null) {
                        if ((current.c and 0x100) != 0) {
                            var candidate: q_2? = current
                            var stack: e_2<q_2>? = null
                            while (candidate != null) {
                                // o_2 nodes receive m with the value from l_2.u. A k_2 node is
                                // replaced by its matching p delegates: with exactly one match the
                                // walk goes on with it inline, with more they are pushed onto a
                                // stack and the next candidate comes from l_2.e(stack).
                                if (candidate is o_2) {
                                    candidate.m(l_2.u(candidate, 256))
                                } else if ((candidate.c and 0x100) != 0 &&
                                    candidate is androidx.compose.ui.node.k_2
                                ) {
                                    var delegate: q_2? = candidate.p
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.c and 0x100) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = e_2(arrayOfNulls<q_2>(16), 0)
                                                }
                                                if (candidate != null) {
                                                    stack.b(candidate)
                                                    candidate = null
                                                }
                                                stack.b(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = l_2.e(stack)
                            }
                        }
                        if ((current.d and 0x100) == 0) {
                            break
                        }
                        current = current.f
                    }
                }
            }
            // b1 is cleared for every visited node, whether or not its chain was walked, before
            // its children are visited.
            node.b1 = false
            val children = node.y()
            val content = children.a
            val size = children.c
            for (i in 0 until size) {
                dispatchModifierNodes(content[i] as c0_2)
            }
        }
    }
}
