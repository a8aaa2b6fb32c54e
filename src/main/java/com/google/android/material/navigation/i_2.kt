/*
 * Routes many unrelated callback, factory and provider interfaces through one class, using the int
 * `kind` and the single `delegate` object to pick the behaviour. Each constructor fixes `kind` and
 * builds or stores the delegate, and each member then casts `delegate` to the type its role needs.
 * The roles include reading a cached settings file, building objects for JSON reading, delaying
 * submenu handling in a popup, recording deep-link attribution, converting a trace to a metric
 * message, serving Flutter event and method channels, and holding immutable state that setters
 * replace. A member called on an instance built for another role fails at its cast.
 * `registerVideoEventChannel` builds two instances that share one event holder: the channel's
 * stream handler sets and clears a listener on it, and the returned instance keeps the holder.
 */
package com.google.android.material.navigation

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.c2_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.b0_2
import androidx.core.view.g2_2
import androidx.core.view.n1_2

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.gson.JsonIOException

import analytics.AnalyticsLifecycleObserver
import attribution.ClickIdAttribution
import attribution.DeepLinkAttribution
import breadcrumbs.AnalyticsEventReceiver
import io.flutter.plugin.common.BinaryMessenger
import channel.EventSink
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import channel.StreamHandler
import checks.Checks
import connector.AnalyticsConnector
import context.ContextBinding
import descriptors.SerialDescriptor
import fetch.ContentResolverFetch
import fetch.FetchResult
import handle.DataHandle
import inject.InstanceProvider
import input.TextInputBinding
import menu.MenuBuilder
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuItemImpl
import menu.MenuPopup
import module.ComponentModule
import perf.TraceMetric
import pigeon.EventChannel
import provider.CachedProvider
import provider.Provider
import provider.ProviderCache
import provider.ProviderFactory
import provider.ProviderRegistry
import provider.ResourceProvider
import provider.UriFetcherFactory
import provider.UriFetcherProvider
import app.receipt.MessageReceiptState
import reflection.ReflectionHelper
import service.ProvidedService
import state.ViewState
import storage.FileStore
import supply.ValueProvider
import app.tracking.AppsFlyerTracker
import app.util.MultiRoleHolder

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import org.json.JSONObject

import zendesk.ui.android.conversation.receipt.MessageReceiptPosition

class i_2 : MenuCallback, ValueProvider, com.google.gson.internal.j_2, AnalyticsEventReceiver, DeepLinkListener,
    dagger.internal.Factory<Any>, b0_2, StreamHandler, ProviderFactory, UriFetcherFactory, MethodChannel.MethodCallHandler, c2_2 {

    // Selects the role this instance plays in the switch-based members.
    @JvmField
    val kind: Int

    /**
     * The only state besides `kind`. It is never null-checked, so a member run on an instance
     * whose delegate has another type, or is null, fails at its cast. The state setters below
     * reassign it to a changed copy instead of editing it in place.
     */
    @JvmField
    var delegate: Any?

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Uses `kind` 24 and keeps the handle unchanged as the delegate.
     */
    constructor(source: DataHandle) {
        kind = 24
        delegate = source
    }

    constructor(context: Context) {
        kind = 15
        delegate = ContextBinding(context, 0.toByte())
    }

    /**
     * Only kinds 21, 27 and 29 get a new delegate here. For any other kind, `delegate` stays null
     * until something assigns it.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            21 -> ProviderCache(7)
            27 -> ConcurrentHashMap<Any, Any>(16)
            29 -> ViewState(0, false)
            else -> null
        }
    }

    /**
     * Kind 3 points the delegate at the settings file inside `filesDir`. The file need not exist
     * yet; `readCachedSettings` checks for it on each call.
     */
    constructor(fileStore: FileStore) {
        kind = 3
        delegate = File(fileStore.filesDir as File, "com.crashlytics.settings.json")
    }

    constructor(list: ImmutableList<*>) {
        kind = 10
        delegate = ImmutableList.copyOf(list as Collection<Any>)
    }

    constructor(text: EditText) {
        kind = 8
        delegate = TextInputBinding(text)
    }

    constructor(wrapper: com.google.firebase.sessions.settings.b_2) {
        kind = 19
        delegate = wrapper
    }

    override fun onTabReselected(menu: MenuBuilder?) {
    }

    /**
     * Installs a wrapper around the sink as the holder's `first` value, then flushes the holder.
     * `onCancel` clears the same field, so the holder shared with `registerVideoEventChannel`'s
     * returned instance sees the listener attach and detach.
     */
    override fun onListen(arguments: Any?, sink: EventSink) {
        val listener = com.google.common.reflect.g_2(sink)
        val holder = (delegate as com.google.firebase.sessions.settings.b_2).b as MultiRoleHolder
        holder.first = listener
        holder.flushPendingEvents()
    }

    /**
     * For kind 6, builds an empty EnumMap keyed by the type's first type argument. For example,
     * `EnumMap<TimeUnit, String>` yields an EnumMap over `TimeUnit.class`. A raw type, or a first
     * argument that is not a plain class such as a wildcard, raises JsonIOException. Every other
     * kind invokes the delegate as a no-argument constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun p(): Any? {
        return when (kind) {
            6 -> {
                val superType = delegate as Type
                if (superType !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumMap type: $superType")
                }
                val elementType = superType.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumMap type: $superType")
                }
                // Kotlin has no raw types; the enum type argument is erased at runtime.
                EnumMap<TimeUnit, Any?>(elementType as Class<TimeUnit>)
            }

            else -> {
                val constructor = delegate as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args", e
                    )
                } catch (e: InvocationTargetException) {
                    // Passes on the exception thrown inside the constructor itself, not its
                    // reflective wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args", e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). " +
                                "Certain ReflectionAccessFilter features require Java >= 9 to work correctly. " +
                                "If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e
                    )
                }
            }
        }
    }

    override fun o(view: View, windowInsetsCompat: g2_2): g2_2 {
        return (delegate as CoordinatorLayout).setWindowInsets(windowInsetsCompat)
    }

    /**
     * A null token clears every pending message on the handler, not only this menu's. The code
     * then finds this menu's index in `menuInfos` and stops if the menu is absent. Example: with
     * menus [A, B, C], entering B gives index 1 and next entry C; entering C gives index 2, and 3
     * is not below the size 3, so the entry is null.
     */
    override fun m(menuBuilder: MenuBuilder?, menuItem: MenuItemImpl?) {
        val navigationLayout = delegate as MenuPopup
        val deepLinkListener = navigationLayout.handler
        deepLinkListener.removeCallbacksAndMessages(null)
        val top = navigationLayout.menuInfos
        var menuItemPosition = -1

        for (i in top.indices) {
            if (menuBuilder === (top[i] as MenuEntry).menu) {
                menuItemPosition = i
                break
            }
        }

        if (menuItemPosition == -1) {
            return
        }
        val i = menuItemPosition + 1
        val currentItem = if (i < navigationLayout.menuInfos.size) navigationLayout.menuInfos[i] as MenuEntry else null

        // The runnable is posted with `menuBuilder` as its token, to run 200 ms from now. Because
        // of that token, `c` can later cancel exactly this menu's pending runnable.
        val runnable = n1_2(this, currentItem, menuItem, menuBuilder, 11, false)
        val drawBottom = SystemClock.uptimeMillis() + 200L
        navigationLayout.handler.postAtTime(runnable, menuBuilder, drawBottom)
    }

    /**
     * Cancels only the runnables posted under this menu's token, which undoes a pending post from
     * `m`.
     */
    override fun c(menuBuilder: MenuBuilder?, menuItem: MenuItemImpl?) {
        val fl = delegate as MenuPopup
        val deepLinkListener = fl.handler
        deepLinkListener.removeCallbacksAndMessages(menuBuilder)
    }

    override fun openUriFetcher(uri: Uri?): FetchResult {
        return ContentResolverFetch(delegate as ContentResolver, uri, 0)
    }

    override fun onCancel(arguments: Any?) {
        val holder = (delegate as com.google.firebase.sessions.settings.b_2).b as MultiRoleHolder
        holder.first = null
        holder.flushPendingEvents()
    }

    override fun logAppEvent(params: Bundle) {
        (delegate as AnalyticsConnector).logEvent("clx", "_ae", params)
    }

    /**
     * Kind 22 asks the registry for a Uri-to-InputStream provider and wraps it with the delegate's
     * Resources. Any kind other than 21 or 22 returns a provider built around this instance.
     */
    override fun buildLoader(registry: ProviderRegistry): Provider {
        return when (kind) {
            21 -> CachedProvider(delegate as ProviderCache, 1)
            22 -> {
                val uriProvider = registry.build(Uri::class.java, InputStream::class.java)
                ResourceProvider(delegate as Resources, uriProvider)
            }

            else -> UriFetcherProvider(this)
        }
    }

    /**
     * Returns null when the file is missing or any step throws, for example unreadable or
     * malformed JSON. The early `return null` still runs the `finally` block, so the close helper
     * can receive a null stream.
     */
    fun readCachedSettings(): JSONObject? {
        val isLoggable = Log.isLoggable("FirebaseCrashlytics", 3)
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        var fileInputStream: FileInputStream? = null
        return try {
            val settingsJsonFile = delegate as File
            if (!settingsJsonFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }

            fileInputStream = FileInputStream(settingsJsonFile)
            val jsonString = com.google.firebase.crashlytics.internal.common.f_2.i(fileInputStream)
            JSONObject(jsonString)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            null
        } finally {
            val onFailMessage = "Error while closing settings cache file."
            com.google.firebase.crashlytics.internal.common.f_2.b(fileInputStream, onFailMessage)
        }
    }

    /**
     * Kind 5 takes a data store from the delegate provider and wraps it. Every other kind returns
     * the module's dependency after `checkNotNull`.
     */
    override fun get(): Any? {
        return when (kind) {
            5 -> {
                val dataStore = (delegate as InstanceProvider).get() as androidx.datastore.core.g_2
                com.google.firebase.sessions.settings.g_2(dataStore)
            }

            else -> {
                val dependency = (delegate as ComponentModule).dependency as ProvidedService
                Checks.checkNotNull(dependency)
                dependency
            }
        }
    }

    /**
     * Any exception in the body is logged and swallowed, so a bad link never escapes this
     * callback.
     */
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        val deepLink: DeepLink = deepLinkResult.deepLink
        val isDeferred = deepLink.isDeferred ?: false
        try {
            val deepLinkValue = deepLink.deepLinkValue
            val deepLinkSubValue = deepLink.getStringValue("attr_url") ?: ""
            val referral = deepLink.getStringValue("link") ?: ""
            val channel = deepLink.mediaSource ?: ""
            val campaign = deepLink.campaign ?: ""
            val deepLinkSubValueAf = deepLink.getStringValue("attr_key") ?: ""
            if (deepLinkSubValueAf.isNotEmpty()) {
                val trackingConstants = AppsFlyerTracker.getAttributionStore()
                trackingConstants.attributions.add(
                    DeepLinkAttribution(deepLinkSubValueAf, channel, campaign)
                )
                // Queued attributions are flushed only when the store is active and has a sender;
                // otherwise they stay in the list.
                if (trackingConstants.active && trackingConstants.sender != null) {
                    trackingConstants.flush()
                }
            }

            // The "fbclid" value takes precedence over "af_sub1".
            val fbClickData = deepLink.getStringValue("af_sub1")
            val fbClickData2 = deepLink.getStringValue("fbclid")
            // Example: fbclid "x" with af_sub1 "y" gives "x"; af_sub1 "y" alone gives "y"; neither
            // gives "", and no click id is recorded.
            val fbClickId = fbClickData2 ?: fbClickData ?: ""

            if (fbClickId.isNotEmpty()) {
                val trackingConstants = AppsFlyerTracker.getAttributionStore()
                trackingConstants.clickIds.add(
                    ClickIdAttribution(fbClickId, channel, campaign)
                )
                if (trackingConstants.active && trackingConstants.sender != null) {
                    trackingConstants.flush()
                }
            }

            // Only the cast's type check matters here, because the call below is static. A
            // delegate of another type throws, and the catch below handles it.
            delegate as AnalyticsLifecycleObserver
            // The value sent is deepLinkValue, falling back to attr_url. Deferred links report
            // "deferred onelink" instead of the media source.
            AnalyticsLifecycleObserver.handleDeepLink(
                referral,
                deepLinkValue ?: deepLinkSubValue,
                if (isDeferred) "deferred onelink" else channel
            )
        } catch (ex: Exception) {
            Log.d("New AppsFlyer Tag", "There's been an error: $ex")
        }
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        // Only the "check" method is answered; any other method name reports not-implemented to
        // the caller.
        if ("check" == methodCall.method) {
            result.success((delegate as com.google.firebase.sessions.settings.b_2).m())
        } else {
            result.notImplemented()
        }
    }

    /**
     * This setter and the three below each replace the delegate with a copy that changes one
     * field. Readers must re-read `delegate` after a call to see the change.
     */
    fun setStyle(style: Int) {
        delegate = (delegate as MessageReceiptState).copy(labelColor = style)
    }

    fun setMode(mode: Int) {
        delegate = (delegate as MessageReceiptState).copy(iconColor = mode)
    }

    fun setReceiptPosition(messageReceiptPosition: MessageReceiptPosition) {
        delegate = (delegate as MessageReceiptState).copy(messageReceiptPosition = messageReceiptPosition)
    }

    fun setEnabled(enabled: Boolean) {
        delegate = (delegate as MessageReceiptState).copy(showIcon = enabled)
    }

    fun updateState(stateUpdate: Function1<ViewState, ViewState>) {
        delegate = stateUpdate.invoke(delegate as ViewState)
    }

    override fun onNavigationItemSelected(menuBuilder: MenuBuilder?, menuItem: MenuItem?): Boolean {
        val listener = NavigationBarView.e
        val navigationView = delegate as NavigationBarView
        return false
    }

    /**
     * Sub-traces are converted recursively through new kind-17 instances. Custom attributes and
     * sessions are written straight into the builder's instance. `copyOnWrite` is called first
     * each time so the builder never changes a message it may already have built.
     */
    @Suppress("UNCHECKED_CAST")
    fun toProto(): TraceMetric {
        val trace = delegate as Trace
        val bk = TraceMetric.newBuilder()
        bk.setName(trace.d)
        bk.setStartTime(trace.k.a)
        bk.setDuration(trace.k.b(trace.l))
        for (counter in trace.e.values as Collection<Counter>) {
            val name = counter.a
            bk.putCounter(counter.b.get(), name)
        }
        val subTraces = trace.h
        if (!subTraces.isEmpty()) {
            for (subTrace in subTraces as ArrayList<Trace>) {
                val subHolder = i_2(subTrace, 17)
                bk.addSubtrace(subHolder.toProto())
            }
        }
        val attributes = trace.attributes
        bk.copyOnWrite()
        TraceMetric.mutableCustomAttributes(bk.instance as TraceMetric).putAll(attributes)
        // Takes a snapshot of the sessions while holding the list's lock and drops null entries.
        // The list may change elsewhere, and the result is returned read-only.
        val sessions = synchronized(trace.g) {
            val validSessions = ArrayList<PerfSession>()
            for (session in trace.g as List<PerfSession?>) {
                if (session != null) {
                    validSessions.add(session)
                }
            }
            Collections.unmodifiableList(validSessions)
        }
        val perfSessionArray = PerfSession.b(sessions)
        // Sessions are added only when the conversion returns an array.
        if (perfSessionArray != null) {
            val perfSessionList = Arrays.asList(*perfSessionArray)
            bk.copyOnWrite()
            TraceMetric.addAllPerfSessions(bk.instance as TraceMetric, perfSessionList)
        }
        return bk.build() as TraceMetric
    }

    /**
     * Does a two-level lookup: descriptor, then key. An unknown descriptor yields null instead of
     * throwing.
     */
    fun lookupCached(descriptor: SerialDescriptor, key: kotlinx.serialization.json.internal.k_2): Any? {
        val parsers = (delegate as Map<*, *>)[descriptor] as Map<*, *>?
        return parsers?.get(key)
    }

    companion object {
        @JvmStatic
        fun registerVideoEventChannel(
            messenger: BinaryMessenger, instanceName: String
        ): i_2 {
            val eventQueue = MultiRoleHolder(22)
            val streamHandler = com.google.firebase.sessions.settings.b_2(eventQueue, 11)
            // Example: instance name "main" ends the channel name with ".main"; an empty name
            // leaves the base name unchanged.
            val videoEventsChannelName = if (instanceName.isNotEmpty()) {
                ".$instanceName"
            } else {
                ""
            }
            val videoEventsChanName =
                "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents$videoEventsChannelName"
            val videoEventsChannel = i_2(streamHandler)
            EventChannel(messenger, 27, videoEventsChanName, io.flutter.plugins.videoplayer.n_2.a).setStreamHandler(
                videoEventsChannel
            )
            // The returned kind-20 instance holds the same event holder the stream handler uses,
            // which links the two.
            return i_2(eventQueue, 20)
        }
    }
}
