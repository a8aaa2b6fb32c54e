/*
 * Serves one of several roles, chosen by the kind each constructor sets: a timed subtitle built
 * from cue entries (0), a set of caption tracks built from formats (1), a Flutter method-channel
 * handler for shared preferences (2), or a dependency factory (3, 4, 5 and other values). The
 * fields conf, prefs and mainThreadHandler hold different objects in each role, and every method
 * casts them to what its role stored, so a method must only be called on an instance built for
 * that role. In the preferences role, writes go through commitAsync onto a one-thread executor
 * while reads run on the caller's thread.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.compose.foundation.lazy.layout.a0_2
import androidx.compose.material3.y1_2
import androidx.media3.common.f0_2
import androidx.media3.common.o_2
import androidx.media3.container.y
import app.config.ComponentConfig
import app.cue.CaptionCue
import app.events.DateSource
import app.di.MultiTask as DispatchTask
import app.events.EventListener
import app.events.NetworkSettingsProvider
import app.events.OptionSelectedEvent
import app.events.OptionsMessage
import app.events.ResponseOption
import app.extract.AdBreak
import app.extract.TrackSink
import app.installation.TokenValue
import app.media.CaptionCallback
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import app.search.SortedArrays
import kotlinx.serialization.json.Json
import app.settings.AnalyticsSettings
import app.storage.AnalyticsStore
import app.storage.StorageType
import app.subtitle.TimedSubtitle
import app.util.StorageFactory
import com.google.common.base.w_2
import com.google.firebase.installations.remote.TokenResult
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import zendesk.classic.messaging.ui.n0_2
import zendesk.core.android.internal.di.CoroutineDispatchersModule_PersistenceDispatcherFactory
import zendesk.core.android.internal.di.KotlinxSerializationModule_ProvideJsonFactory
import zendesk.core.ui.android.internal.local.LocaleProvider
import zendesk.core.ui.android.internal.local.LocaleProvider_Factory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.math.BigInteger
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class SharedPrefsStorage : TimedSubtitle, MethodChannel.MethodCallHandler, dagger.internal.Factory<Any>, n0_2 {
    // Selects which of the roles below this instance serves
    @JvmField
    val kind: Int
    /**
     * Holds the cue entry list, the caption formats, the Android Context, the event listener, the
     * token string or the first provider, depending on the constructor.
     */
    @JvmField
    var conf: Any? = null
    /**
     * Holds the pairwise cue times, the track array, the executor, the date source, the token
     * timestamp or the second provider, depending on the constructor.
     */
    @JvmField
    var prefs: Any? = null
    /**
     * Holds the sorted cue times, the caption helper, the main-thread Handler, the options
     * message, the response code or the third provider; despite its name, it is a Handler only in
     * kind 2.
     */
    @JvmField
    var mainThreadHandler: Any? = null

    constructor() {
        kind = 8
    }

    /**
     * Stores the three values as given, which e() and buildToken() then read back under their own
     * casts.
     */
    constructor(conf: Any?, kind: Int, prefs: Any?, mainThreadHandler: Any?) {
        this.kind = kind
        this.conf = conf
        this.prefs = prefs
        this.mainThreadHandler = mainThreadHandler
    }

    /**
     * Used for the factory roles, where get() picks which providers to unwrap by kind.
     */
    constructor(
        source: Any?,
        first: javax.inject.Provider<*>,
        second: javax.inject.Provider<*>,
        third: javax.inject.Provider<*>,
        kind: Int
    ) {
        this.kind = kind
        conf = first
        prefs = second
        mainThreadHandler = third
    }

    constructor(entries: ArrayList<*>) {
        kind = 0
        conf = Collections.unmodifiableList(ArrayList(entries))
        // Start and end times are stored pairwise; a sorted copy serves the event lookups
        prefs = LongArray(entries.size * 2)
        for (i in entries.indices) {
            val entry = entries[i] as CueEntry
            val index = i * 2
            val times = prefs as LongArray
            times[index] = entry.start
            times[index + 1] = entry.end
        }
        val times = prefs as LongArray
        // The sorted copy of that example is [0,3,5,8], so eventCount() is 4, and duplicate times
        // stay as separate events.
        val sortedTimes = Arrays.copyOf(times, times.size)
        mainThreadHandler = sortedTimes
        Arrays.sort(sortedTimes)
    }

    constructor(formats: List<*>) {
        kind = 1
        conf = formats
        // One slot per format, left null until applyCaptions fills it.
        prefs = arrayOfNulls<TrackSink>(formats.size)
        mainThreadHandler = y(CaptionCallback(this, 0))
    }

    constructor(context: Context) {
        kind = 2
        this.conf = context
        // With no core threads, at most one thread and an unbounded queue, submitted commits run
        // one at a time in submission order, and the idle thread ends after 30 seconds.
        this.prefs = ThreadPoolExecutor(
            0,
            1,
            30L,
            TimeUnit.SECONDS,
            LinkedBlockingQueue()
        )
        mainThreadHandler = Handler(Looper.getMainLooper())
    }

    override fun nextEventIndex(timeUs: Long): Int {
        val sortedTimes = mainThreadHandler as LongArray
        // Searches only the sorted copy, so the result indexes event times, not entries.
        val index = SortedArrays.ceilingIndex(sortedTimes, timeUs, false)
        // An index past the last time means there is no later event, reported as -1.
        return if (index >= sortedTimes.size) -1 else index
    }

    override fun eventTime(index: Int): Long {
        w_2.j(index >= 0)
        val sortedTimes = mainThreadHandler as LongArray
        w_2.j(index < sortedTimes.size)
        return sortedTimes[index]
    }

    override fun toCues(timeUs: Long): List<Any?> {
        val cues = ArrayList<Any?>()
        val unsetLineEntries = ArrayList<CueEntry>()
        val entries = conf as List<*>
        for (i in entries.indices) {
            val index = i * 2
            val times = prefs as LongArray
            // The interval is half-open: for an entry from 1000 to 2000, time 1000 is active and
            // time 2000 is not.
            if (times[index] <= timeUs && timeUs < times[index + 1]) {
                val entry = entries[i] as CueEntry
                val cue = entry.cue
                // A line of -Float.MAX_VALUE means the cue has no line set
                if (cue.line == -Float.MAX_VALUE) {
                    unsetLineEntries.add(entry)
                } else {
                    // Cues with a set line keep their entry order and come before every restacked
                    // cue.
                    cues.add(cue)
                }
            }
        }
        Collections.sort(unsetLineEntries, a0_2(26))
        // Cues without a line are stacked on consecutive negative line numbers
        for (i in unsetLineEntries.indices) {
            val cue = unsetLineEntries[i].cue
            // Each unset cue is rebuilt unchanged except for its line, which becomes -1, -2, and
            // so on in sorted order, and its line type, which becomes 1.
            cues.add(
                CaptionCue(
                    cue.text,
                    cue.textAlignment,
                    cue.multiRowAlignment,
                    cue.bitmap,
                    (-1 - i).toFloat(),
                    1,
                    cue.lineAnchor,
                    cue.position,
                    cue.positionAnchor,
                    cue.textSizeType,
                    cue.textSize,
                    cue.size,
                    cue.bitmapHeight,
                    cue.windowColorSet,
                    cue.windowColor,
                    cue.verticalType,
                    cue.shearDegrees,
                    cue.zIndex
                )
            )
        }
        return cues
    }

    override fun eventCount(): Int {
        return (mainThreadHandler as LongArray).size
    }

    override fun e(option: ResponseOption) {
        val date = androidx.privacysandbox.ads.adservices.java.internal.a_2.w((prefs as DateSource).timestamp)
        val message = mainThreadHandler as OptionsMessage
        val event = OptionSelectedEvent(message, option, date)
        (conf as EventListener).onEvent(event)
    }

    /**
     * Wraps the three stored fields without checking them, so null values pass straight into the
     * TokenValue.
     */
    fun buildToken(): TokenValue {
        if (!"".isEmpty()) {
            throw IllegalStateException("Missing required properties:" + "")
        }
        return TokenValue(conf as String?, prefs as Long?, mainThreadHandler as TokenResult.ResponseCode?)
    }

    /**
     * Only queues the commit and returns at once; the callbacks are handed to the task, which
     * answers the channel later from the executor thread.
     */
    fun commitAsync(editor: SharedPreferences.Editor, callbacks: MethodChannel.Result) {
        (prefs as ThreadPoolExecutor).execute(DispatchTask(this, 21, editor, callbacks))
    }

    override fun get(): Any {
        return when (kind) {
            3 -> {
                // Kind 3 builds storage under a fixed name from the settings, storage type and
                // context providers.
                val settings = (conf as dagger.internal.Factory<*>).get() as AnalyticsSettings
                val storageType = (prefs as javax.inject.Provider<*>).get() as StorageType
                val context = (mainThreadHandler as dagger.internal.Factory<*>).get() as Context
                StorageFactory.create("zendesk.analyticskit", context, storageType, settings.options)
            }
            4 -> {
                val store = (conf as javax.inject.Provider<*>).get() as AnalyticsStore
                val dispatcher = (prefs as CoroutineDispatchersModule_PersistenceDispatcherFactory).get() as CoroutineDispatcher
                val json = (mainThreadHandler as KotlinxSerializationModule_ProvideJsonFactory).get() as Json
                zendesk.analyticskit.android.internal.storage.a_2(store, dispatcher, json)
            }
            5 -> {
                val config = (conf as javax.inject.Provider<*>).get() as ComponentConfig
                val network = (prefs as NetworkSettingsProvider).get() as zendesk.android.internal.network.b_2
                val provider = (mainThreadHandler as LocaleProvider_Factory).get() as LocaleProvider
                zendesk.android.internal.network.a_2(config, network, provider)
            }
            else -> {
                // Kinds other than 3, 4 and 5 build a Retrofit instance from a base URL, client
                // and converter factory.
                val baseUrl = (conf as javax.inject.Provider<*>).get() as String
                val client = (prefs as javax.inject.Provider<*>).get() as OkHttpClient
                val converterFactory = (mainThreadHandler as javax.inject.Provider<*>).get() as retrofit2.Converter.Factory
                val builder = Retrofit.Builder()
                builder.baseUrl(baseUrl)
                builder.client(client)
                builder.addConverterFactory(converterFactory)
                builder.build()
            }
        }
    }

    fun applyCaptions(session: AdBreak, renderersFactory: y1_2) {
        var i = 0
        while (true) {
            // Loops over one slot per format and returns once every slot has been filled.
            val tracks = prefs as Array<TrackSink?>
            if (i >= tracks.size) {
                return
            }
            renderersFactory.a()
            renderersFactory.b()
            // Opens one output of track type 3 for each caption format.
            val track = session.track(renderersFactory.c, 3)
            val format = (conf as List<*>)[i] as androidx.media3.common.p_2
            val sampleMimeType = format.n
            w_2.f(
                sampleMimeType,
                "Invalid closed caption MIME type provided: %s",
                "application/cea-608" == sampleMimeType
                        || "application/cea-708" == sampleMimeType
            )
            var id = format.a
            // Formats without an id take an id from the renderers factory instead.
            if (id == null) {
                renderersFactory.b()
                id = renderersFactory.e as String?
            }
            val builder = o_2()
            builder.a = id
            // The output is described as a caption stream inside an MPEG transport stream, keeping
            // the format's sample MIME type and copying four further fields.
            builder.l = f0_2.n("video/mp2t")
            builder.m = f0_2.n(sampleMimeType)
            builder.e = format.e
            builder.d = format.d
            builder.J = format.K
            builder.p = format.q
            androidx.compose.foundation.text.selection.f_2.z(builder, track)
            tracks[i] = track
            i++
        }
    }

    @Throws(IOException::class)
    fun getAll2(sharedPreferencesName: String?): HashMap<String, Any?> {
        // Runs on the caller's thread, not on the commit executor, and can also write when it
        // migrates a set.
        val preferences = getPreferences(sharedPreferencesName)
        val filteredPrefs = HashMap<String, Any?>()
        val allPrefs: Map<String, *> = preferences.all
        for (key in allPrefs.keys) {
            // Only entries whose key starts with "flutter." are returned
            if (!key.startsWith("flutter.")) {
                continue
            }
            var value = allPrefs[key]
            if (value is String) {
                val encodedValue = value
                // The list prefix is 40 characters long, so substring(40) leaves the Base64 of a
                // Java-serialized list written by encodeList.
                if (encodedValue.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu")) {
                    val encoded = encodedValue.substring(40)
                    var stream: ObjectInputStream? = null
                    try {
                        stream = ObjectInputStream(
                            ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT))
                        )
                        value = stream.readObject() as List<*>?
                    } catch (e: ClassNotFoundException) {
                        throw IOException(e)
                    } finally {
                        stream?.close()
                    }
                } else if (encodedValue.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBCaWdJbnRlZ2Vy")) {
                    val encoded =
                        encodedValue.substring(44)
                    value = BigInteger(encoded, Character.MAX_RADIX)
                } else if (encodedValue.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu")) {
                    val doubleStr =
                        encodedValue.substring(40)
                    value = java.lang.Double.valueOf(doubleStr)
                }
            } else if (value is Set<*>) {
                // Stored sets are migrated to encoded lists
                value = ArrayList<Any?>(value)
                // The migration commits synchronously, so a failed write aborts the whole read
                // with an IOException rather than returning a half-converted map.
                if (!preferences
                        .edit()
                        .remove(key)
                        .putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + encodeList(value as List<*>?))
                        .commit()
                ) {
                    throw IOException("Could not migrate set to list")
                }
            }
            filteredPrefs[key] = value
        }
        return filteredPrefs
    }

    fun getPreferences(sharedPreferencesName: String?): SharedPreferences {
        val context = conf as Context
        // A null or empty domain falls back to the default file name.
        return if (sharedPreferencesName.isNullOrEmpty()) {
            context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        } else {
            context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
        }
    }

    override fun onMethodCall(call: MethodCall, callbacks: MethodChannel.Result) {
        // A missing key argument is passed to the editor as null.
        val key = call.argument("key") as String?
        val method = call.method
        val name = call.argument("domain") as String?
        try {
            when (method) {
                "setBool" ->
                    commitAsync(getPreferences(name).edit().putBoolean(key, call.argument("value") as Boolean), callbacks)
                "setDouble" -> {
                    val doubleStr = (call.argument("value") as Number).toDouble().toString()
                    commitAsync(
                        getPreferences(name).edit()
                            .putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu" + doubleStr),
                        callbacks
                    )
                }
                "setInt" -> {
                    val number = call.argument("value") as Number
                    // A BigInteger is stored as a prefixed base-36 string; any other Number is
                    // narrowed to a Long with toLong().
                    if (number is BigInteger) {
                        commitAsync(
                            getPreferences(name).edit().putString(
                                key,
                                "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBCaWdJbnRlZ2Vy" + number.toString(Character.MAX_RADIX)
                            ),
                            callbacks
                        )
                    } else {
                        commitAsync(getPreferences(name).edit().putLong(key, number.toLong()), callbacks)
                    }
                }
                "setString" -> {
                    val value = call.argument("value") as String
                    // Values carrying the list, big-integer or double prefix are refused, because
                    // getAll2 would decode them instead of returning the string.
                    if (!value.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu")
                        && !value.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBCaWdJbnRlZ2Vy")
                        && !value.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu")
                    ) {
                        commitAsync(getPreferences(name).edit().putString(key, value), callbacks)
                    } else {
                        callbacks.error(
                            "StorageError",
                            "This string cannot be stored as it clashes with special identifier prefixes.",
                            null
                        )
                        return
                    }
                }
                "setStringList" -> {
                    // Lists are stored as the list prefix followed by Base64 Java serialization,
                    // matching the decoding in getAll2.
                    val list = call.argument("value") as List<*>?
                    commitAsync(
                        getPreferences(name).edit()
                            .putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + encodeList(list)),
                        callbacks
                    )
                }
                "commit" -> callbacks.success(true)
                "getAll" -> {
                    // The read result is sent directly, so this branch returns without queueing
                    // any task.
                    callbacks.success(getAll2(name))
                    return
                }
                "remove" -> commitAsync(getPreferences(name).edit().remove(key), callbacks)
                "clear" -> {
                    // Only keys starting with "flutter." are removed, because getAll2 filters out
                    // all others; before the keys are listed, any stored sets are first rewritten.
                    val keys = getAll2(name).keys
                    val editor = getPreferences(name).edit()
                    for (prefKey in keys) {
                        editor.remove(prefKey)
                    }
                    commitAsync(editor, callbacks)
                }
                else -> callbacks.notImplemented()
            }
        } catch (e: IOException) {
            // Catches IOExceptions thrown by getAll2 or encodeList on this thread; failures inside
            // a queued commit are not seen here.
            callbacks.error("IOException encountered", method, e)
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun encodeList(list: List<*>?): String? {
            var stream: ObjectOutputStream? = null
            return try {
                val buffer = ByteArrayOutputStream()
                stream = ObjectOutputStream(buffer)
                stream.writeObject(list)
                stream.flush()
                Base64.encodeToString(buffer.toByteArray(), Base64.DEFAULT)
            } finally {
                stream?.close()
            }
        }
    }
}
