/*
 * Wraps one object chosen by the constructor that was called, and records an integer tag alongside
 * it. Almost every method casts value to the one type it needs and forwards the work to it, so
 * only methods that match the constructor used will work. Any other call throws
 * ClassCastException. Among the methods, only performAction branches on tag. The drawing helpers
 * read a size or pivot packed into a Long, with the first float's bits in the high 32 bits and the
 * second float's bits in the low 32. convertPointerEvents keeps per-pointer state in the wrapped
 * map from one call to the next.
 */
package app.wrappers

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.support.v4.media.d_2
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.a0_2
import androidx.compose.animation.core.i1_2
import androidx.compose.animation.core.k1_2
import androidx.compose.animation.core.m_2
import androidx.compose.animation.core.n_2
import androidx.compose.foundation.lazy.layout.o_2
import androidx.compose.foundation.lazy.layout.r0_2
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.input.pointer.q_2
import androidx.compose.ui.input.pointer.r_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.t1_2
import androidx.core.content.ContextCompat
import androidx.core.view.b0_2
import androidx.core.view.b1_2
import androidx.core.view.g2_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import checks.NullChecks
import com.bumptech.glide.load.engine.l_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.internal.h0_2
import com.google.android.material.internal.i0_2
import com.google.common.collect.z8_2
import commands.ViewCommand
import di.ComponentModule
import di.ProvidedComponent
import drawing.DrawState
import fonts.FontApplier
import http.HttpResult
import inject.InstanceSource
import loading.CacheSource
import pools.PoolFactory
import push.InstancePool
import records.TextRecord
import specs.SpecHolder
import tracking.CertificateRequestBuilder
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

/**
 * Multi-purpose wrapper whose behaviour depends on [tag]; [value] holds the wrapped object.
 */
open class TaggedWrapper : ViewCommand, n_2, k1_2, InstanceSource, PoolFactory, b0_2, h0_2, FontApplier {
    /**
     * Set once by each constructor; within this class only performAction reads it.
     */
    val tag: Int
    /**
     * Its runtime type must match what the called method casts it to; the tag-14 constructor
     * leaves it null.
     */
    var value: Any? = null

    constructor(value: Any?, tag: Int) {
        this.tag = tag
        this.value = value
    }

    /**
     * The cast runs only as a type check: it throws if value is not a SpecHolder, and otherwise
     * the method always returns false.
     */
    override fun a(): Boolean {
        value as SpecHolder
        return false
    }

    /**
     * This method and f, k and m pass their arguments unchanged to the SpecHolder that the tag-3
     * constructor builds.
     */
    override fun b(initialValue: m_2, targetValue: m_2, initialVelocity: m_2): Long {
        return (value as SpecHolder).b(initialValue, targetValue, initialVelocity)
    }

    /**
     * The connection comes from helper.E and gets its headers from t1_2.I; events.S runs before
     * the body is read and events.R runs after. Reading inputStream sends the request. For an HTTP
     * error status, HttpsURLConnection throws IOException, so the code falls back to errorStream,
     * which can be null when there is no error body. Either stream is wrapped together with the
     * connection.
     */
    fun fetchResponse(
        url: String,
        headers: HashMap<*, *>?,
        events: com.facebook.appevents.internal.e_2
    ): HttpResult {
        val helper = value as t1_2
        val connection: HttpsURLConnection = helper.E(url)
        t1_2.I(connection, headers)
        events.S(connection)
        val inputStream: InputStream? = try {
            connection.inputStream
        } catch (e: IOException) {
            connection.errorStream
        }
        events.R(connection)
        return HttpResult(connection, inputStream, null, 1)
    }

    /**
     * Reads the holder's c and d fields as a CacheSource and an InstancePool; if either has
     * another type, the cast throws before l_2 is built.
     */
    override fun create(): Any {
        val holder = value as r0_2
        return l_2(holder.c as CacheSource, holder.d as InstancePool)
    }

    override fun performAction(view: View): Boolean {
        when (tag) {
            0 -> {
                val drawer = value as DrawerLayout
                val handled: Boolean
                // Both conditions must hold: DrawerLayout.k(view) is true and drawer.g(view) is
                // not 2. Only then is b(view, true) called and the action reported as handled.
                if (DrawerLayout.k(view) && drawer.g(view) != 2) {
                    handled = true
                    drawer.b(view, true)
                } else {
                    handled = false
                }
                return handled
            }
            else -> {
                // With a current item of 3 the target is 4; no upper bound is checked here.
                val nextItem = (view as ViewPager2).currentItem + 1
                val pager = (value as SpecHolder).pager as ViewPager2
                // The page changes only while pager.r is set, yet the method returns true either
                // way.
                if (pager.r) {
                    pager.c(nextItem)
                }
                return true
            }
        }
    }

    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val state = value as DrawState
        val canvas = state.canvas()
        // Unpacks the width from the high 32 bits and subtracts both horizontal insets: a width of
        // 100 with left 10 and right 10 gives 80.
        val newWidth = Float.fromBits((state.size() shr 32).toInt()) - (right + left)
        // The height comes from the low 32 bits in the same way: 50 with top 5 and bottom 5 gives
        // 40.
        val newHeight = Float.fromBits((state.size() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = newWidth.toRawBits().toLong()
        // The height bits are masked because toLong sign-extends. A negative height sets its sign
        // bit, and without the mask that sign bit would fill the high half where the width lives.
        val packedSize = (newHeight.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // Reached only when a side would become negative, for example a width of 10 with left plus
        // right equal to 20.
        if (!(Float.fromBits((packedSize shr 32).toInt()) >= 0.0f &&
                    Float.fromBits((packedSize and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            d0_2.a("Width and height must be greater than or equal to zero")
        }
        state.setSize(packedSize)
        // After the size shrinks, n(left, top) is applied to the canvas; this is the same call
        // translateBy makes.
        canvas.n(left, top)
    }

    override fun f(playTimeNanos: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2 {
        return (value as SpecHolder).f(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun g(view: View, insets: g2_2, initialPadding: i0_2): g2_2 {
        val bar = value as BottomAppBar
        // H1 is refreshed from insets.a() only while B1 is set.
        if (bar.B1) {
            bar.H1 = insets.a()
        }
        var leftInsetsChanged = false
        var rightInsetsChanged = false
        if (bar.C1) {
            // Compares before assigning, so the flag is true only when b() differs from the stored
            // J1; with C1 off, the flag stays false.
            leftInsetsChanged = bar.J1 != insets.b()
            bar.J1 = insets.b()
        }
        if (bar.D1) {
            rightInsetsChanged = bar.I1 != insets.c()
            bar.I1 = insets.c()
        }
        if (leftInsetsChanged || rightInsetsChanged) {
            bar.s1?.cancel()
            bar.r1?.cancel()
            bar.J()
            bar.I()
        }
        // Returns the original insets without consuming them.
        return insets
    }

    override fun get(): Any {
        val component = (value as ComponentModule).componentProvider.get() as ProvidedComponent
        // The component is checked before it is returned to the caller.
        NullChecks.checkProvided(component)
        return component
    }

    fun throwIfOutOfBounds(index: Int) {
        if (index >= 0) {
            val map = value as r0_2
            // Only an index in 0 until map.b reaches the throw. With b equal to 3, index 2 throws,
            // while 3 or -1 return normally.
            if (index < map.b) {
                val item: o_2 = map.r(index).c
                throw ClassCastException()
            }
        }
    }

    override fun onFontRetrieved(typeface: Typeface) {
        val helper = value as com.google.android.material.internal.c_2
        // i(false) is called only when m(typeface) returns true.
        if (helper.m(typeface)) {
            helper.i(false)
        }
    }

    override fun k(initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2 {
        return (value as SpecHolder).k(initialValue, targetValue, initialVelocity)
    }

    fun parseSettings(json: JSONObject): com.google.firebase.crashlytics.internal.settings.a_2 {
        // getInt throws JSONException if the key is missing or not numeric.
        val settingsVersion = json.getInt("settings_version")
        val jsonTransform: com.google.firebase.crashlytics.internal.settings.c_2
        // Only version 3 selects z8_2(2). Any other version, for example 2, logs an error and
        // selects b_2(2) instead.
        if (settingsVersion != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.",
                null
            )
            jsonTransform = com.google.android.material.search.b_2(2)
        } else {
            jsonTransform = z8_2(2)
        }
        // Whichever transform was chosen is applied with the wrapped value and the same JSON.
        return jsonTransform.e(value as com.google.android.material.internal.y, json)
    }

    override fun m(playTimeNanos: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2 {
        return (value as SpecHolder).m(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun o(view: View, insets: g2_2): g2_2 {
        val appBarLayout = value as AppBarLayout
        b1_2.a
        // The insets are kept only when the layout fits system windows; otherwise null is stored.
        val appliedInsets: g2_2? = if (appBarLayout.fitsSystemWindows) {
            insets
        } else {
            null
        }
        // Objects.equals accepts null on either side. Drawing flags and layout are touched only
        // when the stored insets actually change.
        if (!Objects.equals(appBarLayout.g, appliedInsets)) {
            appBarLayout.g = appliedInsets
            // Drawing is enabled only when v is non-null and the top inset is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.getTopInset() > 0))
            appBarLayout.requestLayout()
        }
        return insets
    }

    /**
     * value must be the androidx.collection.v_2 that the default branch of the tag constructor
     * creates. It maps pointer ids to the q_2 record saved on the previous call.
     */
    fun convertPointerEvents(events: d_2, view: AndroidComposeView): d4_2 {
        val pointers = events.b as ArrayList<*>
        val size = pointers.size
        val changes = androidx.collection.v_2(size)
        val count = pointers.size
        for (index in 0 until count) {
            val pointer = pointers[index] as r_2
            val id = pointer.a
            val previousPointers = value as androidx.collection.v_2
            val previous = previousPointers.b(id) as q_2?
            val previousUptime: Long
            val previousPosition: Long
            val previousPressed: Boolean
            // If the pointer has no saved record, its previous uptime and position equal its
            // current ones and it counts as not pressed before.
            if (previous == null) {
                previousUptime = pointer.b
                previousPosition = pointer.d
                previousPressed = false
            } else {
                // A saved position goes through view.O before use, while the saved uptime and
                // pressed flag are used as stored.
                previousPosition = view.O(previous.b)
                previousUptime = previous.a
                previousPressed = previous.c
            }
            val historical = pointer.i
            val scrollDelta = pointer.j
            val originalEventPosition = pointer.k
            val pointerId = pointer.a
            val uptime = pointer.b
            val position = pointer.d
            val pressed = pointer.e
            val pressure = pointer.f
            val type = pointer.g
            changes.f(
                pointerId,
                androidx.compose.ui.input.pointer.p_2(
                    pointerId, uptime, position, pressed, pressure,
                    previousUptime, previousPosition, previousPressed, type,
                    historical, scrollDelta, originalEventPosition
                )
            )
            val key = pointer.a
            val isDown = pointer.e
            // While pressed, the pointer's b and c fields are saved for the next call. Once
            // released, the entry is removed, so a later press starts with no previous record.
            if (isDown) {
                val downUptime = pointer.b
                val downPosition = pointer.c
                previousPointers.f(key, q_2(downUptime, downPosition, isDown))
            } else {
                previousPointers.g(key)
            }
        }
        return d4_2(changes, events)
    }

    /**
     * Removes the first WeakReference whose referent is this exact activity, compared by identity.
     */
    fun unregisterFrameListener(activity: Activity) {
        val tracker = value as CertificateRequestBuilder
        val activityRefs = tracker.activityRefs as ArrayList<Any?>
        val iterator = activityRefs.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next() as WeakReference<*>
            if (reference.get() === activity) {
                // Stopping right after remove matters: continuing to iterate a list just modified
                // outside the iterator would throw ConcurrentModificationException.
                activityRefs.remove(reference)
                break
            }
        }
        // Runs whether or not a matching reference was found.
        activity.window.removeOnFrameMetricsAvailableListener(tracker.frameMetricsListener as androidx.core.app.l_2)
    }

    /**
     * The pivot's x is in the high 32 bits and y in the low 32. For a pivot of (50, 20) the calls
     * are n(50, 20), c(degrees), n(-50, -20).
     */
    fun rotateAround(degrees: Float, pivot: Long) {
        val canvas = (value as DrawState).canvas()
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        canvas.n(pivotX, Float.fromBits(pivotYBits))
        canvas.c(degrees)
        canvas.n(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    /**
     * Uses the same bracketing as rotateAround, with b(scaleX, scaleY) placed between the two n
     * calls.
     */
    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (value as DrawState).canvas()
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        canvas.n(pivotX, Float.fromBits(pivotYBits))
        canvas.b(scaleX, scaleY)
        canvas.n(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    fun translateBy(left: Float, top: Float) {
        (value as DrawState).canvas().n(left, top)
    }

    constructor(group: ViewGroup) {
        tag = 26
        // Wraps the group's ViewGroupOverlay instead of the group itself.
        value = group.overlay
    }

    constructor(context: Context) {
        tag = 29
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        value = sharedPreferences
        val noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context)
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // A newly created marker file next to non-empty preferences means the app data was restored.
        if (!file.exists()) {
            try {
                // createNewFile returns false if the file appeared in the meantime; in that case
                // nothing is cleared.
                if (file.createNewFile()) {
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        // commit writes synchronously, so the cleared state is on disk before the
                        // constructor returns.
                        synchronized(this) {
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // Priority 3 is Log.DEBUG, so the failure is logged only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    override fun get(index: Int): androidx.compose.animation.core.y {
        // The array comes from the tag-2 constructor, and an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        return (value as Array<a0_2>)[index]
    }

    constructor(request: coil.request.n_2) {
        tag = 20
        // toMutableMap makes a new map, so later changes do not affect request.a.
        value = request.a.toMutableMap()
    }

    constructor(tag: Int) {
        this.tag = tag
        // Tag 14 leaves value null. Every tag not listed, including values such as 0 or 3, gets an
        // androidx.collection.v_2.
        when (tag) {
            10 -> {
                value = CertificateRequestBuilder(2)
                return
            }
            11 -> {
                value = AtomicInteger(0)
                return
            }
            14 -> return
            15 -> {
                value = SparseArray<Any>()
                return
            }
            18 -> {
                value = TextRecord("", "", 0)
                return
            }
            20 -> {
                value = LinkedHashMap<Any, Any>()
                return
            }
            else -> {
                value = androidx.collection.v_2(null)
                return
            }
        }
    }

    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: m_2?) {
        tag = 3
        i1_2.a
        // With a threshold, the spec is a tag-2 TaggedWrapper holding one a0_2 per dimension;
        // without one, it is a single a_2.
        val spec: n_2 = if (visibilityThreshold != null) {
            TaggedWrapper(visibilityThreshold, dampingRatio, stiffness)
        } else {
            org.bouncycastle.jcajce.util.a_2(dampingRatio, stiffness)
        }
        value = SpecHolder(spec)
    }

    constructor(visibilityThreshold: m_2, dampingRatio: Float, stiffness: Float) {
        tag = 2
        // A count of 2 gives two a0_2 entries that share damping and stiffness, each with its own
        // threshold a(index). A count of 0 gives an empty array, so every later get throws.
        val count = visibilityThreshold.b()
        val specs = arrayOfNulls<a0_2>(count)
        for (index in 0 until count) {
            specs[index] = a0_2(dampingRatio, stiffness, visibilityThreshold.a(index))
        }
        value = specs
    }
}
