/*
 * Packs a deferred job into a Runnable: four untyped arguments plus a case number, cast back to
 * concrete types when run executes. Callers pick the case and must place arguments in the slots
 * that case casts. A wrong type fails with ClassCastException during run, not at construction. The
 * two secondary constructors reorder their typed parameters into the slots that cases 11 and 12
 * read. The cases cover sending deep link data to Dart, Firebase app setup, storing device profile
 * data, forwarding WebView client callbacks over pigeon channels, reporting method errors,
 * scheduling transport events, reflective billing queries, analytics user properties and button
 * event prediction.
 */
package app.plugins

import analytics.AnalyticsHolder
import android.net.http.SslError
import android.os.Looper
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.fragment.app.c_2
import androidx.media3.exoplayer.source.f0_2
import androidx.recyclerview.widget.j_2
import androidx.window.core.d_2
import blocking.AppsFlyerTracker
import app.form.DispatchFunction1
import checks.ClientDto
import purchases.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import core.ApiKeyOptions
import core.ApiResult
import core.FirebaseApiClient
import encoding.EncodingFactory
import events.EventPayload
import events.TransportEvent
import java.util.concurrent.Executor
import handlers.MethodResultHandler
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import org.json.JSONObject
import prediction.ButtonTracker
import prediction.FeatureUtils
import prediction.PathLogger
import profile.DeviceInfoProvider
import purchases.PurchaseQueryExecutor
import purchases.PurchaseQueryHandler
import purchases.ReflectionUtils
import reporting.CrashReporter
import results.ResultSink
import scheduling.EventScheduler
import app.sharing.AppConfig
import tasks.TaskResultCallback
import utils.ContextChecks
import webview.ConversationDto
import webview.InstanceArg
import app.core.holder.InstanceManager

/** Runs one of several deferred tasks, selected by [caseId], on its four arguments. */
class DispatchTask(val arg0: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val caseId: Int) : Runnable {
    /**
     * Stores pathId in arg2 and tracker in arg3, matching the else branch, which casts arg3 to
     * ButtonTracker and arg2 to the path id; 12 has no branch of its own in the when, so it lands
     * in else.
     */
    constructor(viewData: JSONObject, buttonText: String, tracker: ButtonTracker, pathId: String) : this(viewData, buttonText, pathId, tracker, 12)

    /**
     * Puts appName ahead of options so that case 11 finds appName in arg1 and options in arg2.
     */
    constructor(client: FirebaseApiClient, options: ApiKeyOptions, appName: String, completion: TaskResultCallback) : this(client, appName, options, completion, 11)

    /**
     * Results leave only through callbacks, channels or stored state; a cast or !! failure not
     * caught inside a branch propagates out of run to whatever executes it.
     */
    override fun run() {
        // Any caseId without its own branch, including 12, runs the button prediction code in
        // else.
        when (caseId) {
            // DeepLinkPlugin.sendDeepLink posts this case on the main looper once the channel
            // exists and Dart has sent ServiceReady. The JSON has the same shape as the
            // ServiceReady reply, so Dart reads one format from both paths.
            0 -> {
                val plugin = arg0 as DeepLinkPlugin
                val json = JSONObject()
                // JSONObject.put with a null value removes the key, so a null url, link or
                // sourceType is left out of the message rather than sent as null.
                json.put("url", arg1 as String?)
                json.put("link", arg2 as String?)
                json.put("sourceType", arg3 as String?)
                // Throws NullPointerException when the channel is unset.
                plugin.channel!!.send(json, null)
            }
            // Builds FirebaseOptions, initialises a named FirebaseApp, runs c_2 with it on the
            // Firebase plugin's cached thread pool, then reports the resulting ApiResult through
            // completion; every exception on the way is routed to completion.fail.
            11 -> {
                val options = arg2 as ApiKeyOptions
                val completion = arg3 as TaskResultCallback
                val client = arg0 as FirebaseApiClient
                var extra: String? = null
                var firebaseOptions: FirebaseOptions? = null
                try {
                    // These checks run before the builder, whose !! on the same two fields would
                    // otherwise throw NullPointerException for a null value.
                    ClientDto.requireNotEmpty(options.apiKey, "ApiKey must be set.")
                    ClientDto.requireNotEmpty(options.applicationId, "ApplicationId must be set.")
                    // Only applicationId and apiKey are required; the remaining options are passed
                    // through as given, nulls included.
                    firebaseOptions = FirebaseOptions.Builder().setApplicationId(options.applicationId!!).setApiKey(options.apiKey!!)
                        .setDatabaseUrl(options.databaseUrl).setGaTrackingId(options.measurementId).setGcmSenderId(options.gcmSenderId)
                        .setProjectId(options.projectId).setStorageBucket(options.storageBucket).build()
                    // Looper.prepare() throws when this thread already has a Looper.
                    try {
                        Looper.prepare()
                    } catch (ignored: Exception) {
                    }
                    extra = options.extra
                } catch (e: Exception) {
                    // Validation and builder errors end the task here: no app is created and the
                    // cache is left untouched.
                    completion.fail(e)
                    return
                }
                // appName is cast only after validation has passed.
                val appName = arg1 as String
                try {
                    if (extra != null) {
                        // The extra value is cached under appName before initializeApp, so it is
                        // already present while the new app is set up; a null extra leaves any
                        // earlier entry for that name in place.
                        FirebaseApiClient.cache[appName] = extra
                    }
                    // FirebaseApp.initializeApp throws IllegalStateException when an app with this
                    // name already exists, and that exception reaches completion.fail below.
                    val app: FirebaseApp? = FirebaseApp.initializeApp(client.context, firebaseOptions, appName)
                    val initTask = TaskResultCallback()
                    FlutterFirebasePlugin.cachedThreadPool.execute(
                        c_2(
                            client,
                            29,
                            app,
                            initTask
                        )
                    )
                    // The value obtained from initTask.result through the await helper is cast to
                    // ApiResult and passed to succeed. A thrown exception or a failed cast is
                    // caught below and sent to fail. Because succeed sits inside the try, an
                    // exception from succeed itself also reaches fail.
                    completion.succeed(
                        AppsFlyerTracker.awaitResult(
                            initTask.result
                        ) as ApiResult?
                    )
                } catch (e: Exception) {
                    completion.fail(e)
                }
            }
            // Writes the provider's current reference, the map and the list into provider.store
            // under sessionKey, each one only when present. For example, with reference null, an
            // empty map and the list [x], only putList runs. store is dereferenced only when a
            // write actually happens.
            5 -> {
                val provider = arg0 as DeviceInfoProvider
                // The reference is read without its mark. The write below reads it a second time,
                // so a change between the two reads stores the newer value.
                val reference = (provider.referenceHolder as AtomicMarkableReference<*>).reference as String?
                val sessionKey = arg1 as String
                val store = provider.store
                if (reference != null) {
                    store!!.putString(
                        sessionKey,
                        (provider.referenceHolder as AtomicMarkableReference<*>)
                            .reference as String?
                    )
                }
                // An empty map or list is skipped rather than written, so it cannot replace
                // earlier stored content with nothing.
                val map = arg2 as Map<*, *>
                if (!map.isEmpty()) {
                    store!!.putMap(sessionKey, map, false)
                }
                val list = arg3 as List<*>
                if (!list.isEmpty()) {
                    store!!.putList(sessionKey, list)
                }
            }
            // Cases 1 to 4 forward a WebViewClient callback to Dart over a pigeon channel. Each
            // first checks that the instance is known to the registrar's instance manager. When it
            // is not, the error code and message go to j_2.A and nothing is sent.
            1 -> {
                val callback = DispatchFunction1(19)
                val instance = arg0 as InstanceArg
                val api = instance.api!!
                val webView = arg1 as WebView
                val dontResend = arg2 as Message
                val resend = arg3 as Message
                val registrar = api.registrar!!
                if (!(registrar.instanceManager as InstanceManager).containsInstance(instance)) {
                    j_2.A(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    // The channel name must match the one the Dart side listens on exactly, or the
                    // message is not delivered.
                    val channelName =
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission"
                    // Uses the codec returned by registrar.getHelper() so the instance and
                    // platform objects in the list are encoded for the Dart side.
                    val codec = registrar.getHelper()
                    val pigeonChannel =
                        BasicMessageChannel<Any?>(registrar.messenger as BinaryMessenger, channelName, codec, null)
                    // The argument order is part of the channel contract: instance, webView, then
                    // the two callback objects.
                    val arguments = listOf<Any?>(instance, webView, dontResend, resend)
                    pigeonChannel.send(arguments, ConversationDto(callback, 25))
                }
            }
            // Same flow as case 1 for onReceivedSslError, carrying the SslErrorHandler and the
            // SslError.
            2 -> {
                val callback = DispatchFunction1(19)
                val instance = arg0 as InstanceArg
                val api = instance.api!!
                val webView = arg1 as WebView
                val handler = arg2 as SslErrorHandler
                val error = arg3 as SslError
                val registrar = api.registrar!!
                if (!(registrar.instanceManager as InstanceManager).containsInstance(instance)) {
                    j_2.A(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val channelName =
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError"
                    val codec = registrar.getHelper()
                    val pigeonChannel =
                        BasicMessageChannel<Any?>(registrar.messenger as BinaryMessenger, channelName, codec, null)
                    val arguments = listOf<Any?>(instance, webView, handler, error)
                    pigeonChannel.send(arguments, ConversationDto(callback, 26))
                }
            }
            // Same flow as case 1 for request errors, carrying the WebResourceRequest and the
            // WebResourceError.
            3 -> {
                val callback = DispatchFunction1(19)
                val instance = arg0 as InstanceArg
                val api = instance.api!!
                val webView = arg1 as WebView
                val request = arg2 as WebResourceRequest
                val error = arg3 as WebResourceError
                val registrar = api.registrar!!
                if (!(registrar.instanceManager as InstanceManager).containsInstance(instance)) {
                    j_2.A(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val channelName =
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError"
                    val codec = registrar.getHelper()
                    val pigeonChannel =
                        BasicMessageChannel<Any?>(registrar.messenger as BinaryMessenger, channelName, codec, null)
                    val arguments = listOf<Any?>(instance, webView, request, error)
                    pigeonChannel.send(arguments, ConversationDto(callback, 22))
                }
            }

            // Same flow as case 1 for HTTP errors; here the fourth item is the WebResourceResponse
            // rather than an error object.
            4 -> {
                val callback = DispatchFunction1(19)
                val instance = arg0 as InstanceArg
                val api = instance.api!!
                val webView = arg1 as WebView
                val request = arg2 as WebResourceRequest
                val response = arg3 as WebResourceResponse
                val registrar = api.registrar!!
                if (!(registrar.instanceManager as InstanceManager).containsInstance(instance)) {
                    j_2.A(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val channelName =
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError"
                    val codec = registrar.getHelper()
                    val pigeonChannel =
                        BasicMessageChannel<Any?>(registrar.messenger as BinaryMessenger, channelName, codec, null)
                    val arguments = listOf<Any?>(instance, webView, request, response)
                    pigeonChannel.send(arguments, ConversationDto(callback, 15))
                }
            }
            // Reports an error to the sink held by the MethodResultHandler. Code and message must
            // be String or null, or the cast throws; details are passed on untyped; a null sink
            // throws NullPointerException.
            6 -> {
                val result = (arg0 as MethodResultHandler).sink
                val errorCode = arg1
                val errorMessage = arg2
                val errorDetails = arg3
                result!!.error(errorCode as String?, errorMessage as String?, errorDetails)
            }

            // Looks up the transport backend named by the event, encodes the payload with it and
            // queues the send on the scheduler's executor. callback.finish receives null when the
            // send is queued, or the exception otherwise.
            7 -> {
                val event = arg1 as TransportEvent?
                val backendName = event!!.name
                val callback = arg2 as ResultSink?
                val payload = arg3 as EventPayload?
                val scheduler = arg0 as EventScheduler
                val logger = EventScheduler.logger
                try {
                    // An unregistered backend name is reported as IllegalArgumentException through
                    // the callback rather than thrown.
                    val backend = scheduler.registry.lookup(backendName)
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback!!.finish(IllegalArgumentException(message))
                    } else {
                        val encoded = (backend as EncodingFactory).encode(payload)
                        val executor = scheduler.executor
                        (executor as Executor).execute(f0_2(scheduler, 9, event, encoded))
                        // finish(null) follows execute directly, so the callback reports success
                        // as soon as the task has been handed to the executor.
                        callback!!.finish(null)
                    }
                } catch (e: Exception) {
                    // Any exception from lookup, encoding or execute is logged and passed to the
                    // callback as the failure.
                    logger.warning("Error scheduling event " + e.message)
                    callback!!.finish(e)
                }
            }

            // Runs a billing query through reflection. A dynamic proxy implementing
            // handler.listenerClass is passed as the listener, and queryMethod is invoked on the
            // client with the query parameters and that proxy.
            8 -> {
                val handler = arg0 as PurchaseQueryHandler?
                val instance: Any? = handler
                val completionHandler = arg1 as Runnable?
                val skuType = arg2 as InAppPurchaseUtils.IAPProductType?
                val skuIds = arg3 as ArrayList<String>?
                if (CrashReporter.isDisabled(PurchaseQueryHandler::class.java)) {
                    // While PurchaseQueryHandler is disabled in the crash reporter the task does
                    // nothing, and completionHandler is not handed on.
                    return
                }
                try {
                    val proxy = Proxy.newProxyInstance(
                        handler!!.listenerClass!!.classLoader,
                        arrayOf(handler.listenerClass),
                        d_2(handler, completionHandler)
                    )
                    // query(skuType, skuIds) builds the parameters for the reflective call below.
                    val result = handler.queryBuilder!!.query(skuType, skuIds)
                    val clientClass = handler.clientClass
                    val method = handler.queryMethod
                    // The client is fetched only while this handler instance is not disabled. A
                    // failure fetching it is reported against the instance and leaves client null,
                    // and invoke still runs with the null client.
                    val client = if (CrashReporter.isDisabled(instance)) {
                        null
                    } else {
                        try {
                            handler.client
                        } catch (e: Throwable) {
                            CrashReporter.handleError(e, instance)
                            null
                        }
                    }
                    ReflectionUtils.invoke(clientClass, client, method, result, proxy)
                } catch (e: Throwable) {
                    // Catches Throwable, not just Exception, so errors from reflection or the
                    // proxy are reported against the class instead of escaping run.
                    CrashReporter.handleError(e, PurchaseQueryHandler::class.java)
                }
            }

            // Same reflective query as case 8, but through a PurchaseQueryExecutor: d_2 receives
            // the completion handler wrapped in a one-element array, and nothing is invoked when
            // query returns null.
            9 -> {
                val executor = arg0 as PurchaseQueryExecutor?
                val instance: Any? = executor
                val completionHandler = arg1 as Runnable?
                val productType = arg2 as InAppPurchaseUtils.IAPProductType?
                val productIds = arg3 as ArrayList<String>?
                if (CrashReporter.isDisabled(PurchaseQueryExecutor::class.java)) {
                    return
                }
                try {
                    val proxy = Proxy.newProxyInstance(
                        executor!!.listenerClass!!.classLoader,
                        arrayOf(executor.listenerClass),
                        d_2(executor, arrayOf<Any?>(completionHandler))
                    )
                    val result = executor.query(productType, productIds)
                    // A null query result skips the call, so no results reach the proxy.
                    if (result != null) {
                        val clientClass = executor.clientClass
                        val method = executor.queryMethod
                        val client = if (CrashReporter.isDisabled(instance)) {
                            null
                        } else {
                            try {
                                executor.client
                            } catch (e: Throwable) {
                                CrashReporter.handleError(e, instance)
                                null
                            }
                        }
                        ReflectionUtils.invoke(clientClass, client, method, result, proxy)
                    }
                } catch (e: Throwable) {
                    CrashReporter.handleError(e, PurchaseQueryExecutor::class.java)
                }
            }

            // Sets one analytics user property and completes the callback; a null name or value is
            // passed to setUserProperty unchanged.
            10 -> {
                val holder = arg0 as AnalyticsHolder
                val name = arg1 as String?
                val value = arg2 as String?
                val completion = arg3 as TaskResultCallback?
                try {
                    holder.analytics.setUserProperty(name, value)
                    // completion must be non-null. An exception thrown by succeed is also caught
                    // and sent to fail.
                    completion!!.succeed(null)
                } catch (ex: Exception) {
                    completion!!.fail(ex)
                }
            }

            else -> {
                // Predicts an app event for a tapped button. Features are taken from the view data
                // for the device language, and a key is built from the button text, the tracker
                // tag and the language. The model is then asked for a single prediction. Every
                // prediction is logged against pathId, and one other than "other" is also saved
                // with its features.
                val viewData = arg0 as JSONObject?
                val buttonText = arg1 as String?
                val tracker = arg3 as ButtonTracker
                val pathId = arg2 as String?
                if (CrashReporter.isDisabled(ButtonTracker::class.java)) {
                    // Nothing runs while ButtonTracker is disabled in the crash reporter.
                    return
                }
                try {
                    // Exceptions in the prediction steps are dropped silently; only Errors and
                    // other non-Exception throwables reach the outer catch and are reported.
                    try {
                        val context = AppConfig.current()
                        // lowercase uses the default locale, so the language string can differ
                        // under locales with special casing rules.
                        val language = ContextChecks.getLanguage(context).lowercase(Locale.getDefault())
                        val features = FeatureUtils.extractFeatures(language, viewData)
                        val key = FeatureUtils.buildKey(buttonText, tracker.tag, language)
                        // With null features the model is not called and nothing is logged.
                        if (features != null) {
                            // One feature array and one key are sent, so only index 0 of the
                            // result is read.
                            val predictions = ModelManager.predict(
                                ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                arrayOf(features),
                                arrayOf(key)
                            )
                            if (predictions != null) {
                                val prediction = predictions[0]
                                PathLogger.logPath(pathId, prediction)
                                // A prediction of "other" is logged but not saved.
                                if (prediction != "other") {
                                    val pending = ButtonTracker.pending
                                    FeatureUtils.saveFeatures(prediction, buttonText, features)
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                } catch (e: Throwable) {
                    CrashReporter.handleError(e, ButtonTracker::class.java)
                }
            }
        }
    }
}
