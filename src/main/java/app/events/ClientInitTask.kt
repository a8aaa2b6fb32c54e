/*
 * Kind 0 carries out the client setup queued by ActionInvoker action 1. It registers the new
 * configuration with the RemoteConfig and adopts it on the AldabexManager when valid. On first
 * setup it also builds the background thread, the shared EventManager and the collectors. It ends
 * by setting the manager's state or launching authentication. The cache is locked for the config
 * swap and the manager is locked while the snapshot is adopted. Any other kind reorders its fields
 * into a call to ConversationFragment.f.
 */
package app.events

import android.os.Handler
import android.os.HandlerThread
import attestation.AuthenticationParams
import attestation.FtrMobileAuthenticator
import app.buffer.EventBuffer as BenchmarkHolder
import app.callbacks.AuthResultHandler
import app.config.Config
import device.DeviceInfoProvider
import app.storage.AppUtils
import app.storage.BackgroundScope
import kotlinx.coroutines.launch
import app.storage.ObservableValue
import com.teltalio.halara.HalaraApplication
import com.aldabex.mobile.auth.M
import com.aldabex.mobile.fortersdk.A4
import com.aldabex.mobile.fortersdk.Z2
import zendesk.android.messaging.UrlSource
import zendesk.lorlavex.android.model.MessageActionSize
import zendesk.lorlavex.android.model.MessageSourceType
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

/**
 * Kind 0 initializes the client from a configuration, any other kind opens a conversation action.
 */
class ClientInitTask(
    val context: Any?,
    val cache_table: Any?,
    val client: Any?,
    val stat_service: Any?,
    val stat_version: Any?,
    val Buffer: Int
): Function0<Any?> {

    override fun invoke(): Any? {
        when (Buffer) { 
            0 -> {
                val root = context as AldabexManager
                val cache = cache_table as RemoteConfig
                val config = client as Config
                val application = stat_service as HalaraApplication
                val authenticator = stat_version as FtrMobileAuthenticator
        
                val resultConfig = Config(config)
                // Under the cache's lock, the current config is cleared and the new Config is set
                // as pending, before cache.getConfig() is read below.
                synchronized( cache ) {
                cache.config = null
                cache.pendingConfig = resultConfig
              }

                // With no application context, a null getConfig result or an invalid config,
                // configured stays false and the task ends in the ERROR state.
                if ( application.applicationContext != null ) {
                var configured = false
             synchronized(root) {
          val activeConfig = cache.getConfig()
            if (activeConfig != null) {
               root.sdkConfig = cache
              root.configSnapshot = activeConfig

             if ( root.isConfigValid() ) {
                val configuration = activeConfig
                // Each URL may be null when its key is missing, and the endpoints map must be a
                // HashMap or the cast throws.
                DeviceInfoProvider.baseApiUrl = (configuration.endpoints.urls as HashMap<*, *>)[Z2.BASE_API_URL] as String?
                DeviceInfoProvider.errorReportingApiUrl = (configuration.endpoints.urls as HashMap<*, *>)[Z2.ERROR_REPORTING_API_URL] as String?
                configured = true
                } // if clause
                } // end of if clause
                  } // end of synchronized function definition

                if (configured) {
                // A later run on an initialized manager only resumes the uploader. The thread,
                // EventManager, collectors and cipher are set up only on the first run.
                if (root.isInitialized()) {
                    val eventManager = root.eventSink
                    if (eventManager != null) {
                        eventManager.pipeline.uploader.resume()
                    }
                } // end of 'if' clause
            else {
            root.deviceInfoProvider = DeviceInfoProvider(application, 2)
        try {        
            // If creating the thread fails, the error is logged and setup continues with
            // backgroundHandler unset.
            val handlerThread = HandlerThread("AldabexClient")
            root.backgroundThread = handlerThread
            handlerThread.start() 
            root.backgroundHandler = Handler(handlerThread.looper) 
        } // end of try
     catch( exc: Throwable) {
            root.logError("AldabexClient::initHelpers() -> got exception while creating new handlerThread!! : " + exc.message, null)
       } // end of catch

        root.initTimestamp = System.currentTimeMillis()

         val value = application.applicationContext
        
         // Creates the process-wide EventManager at most once under EventManager.lock. Later runs
         // reuse the existing instance and skip the runtimeConfig update.
         val manager = synchronized ( EventManager.lock ) { 
         if (EventManager.instance == null) {
            val benchmark = EventApiBenchmark.defaultInstance()
            SharedEvents.runtimeConfig.update(cache)
 
            val eventDispatcher = EventDispatcher(value, benchmark)
            val dispatcher3 = EventDispatcher3(value, benchmark)

            val deviceSingleton = DeviceInfoProvider(value, 2)

            val providerDefinition = EventApiBenchmark(deviceSingleton)
            
            val observableProvider = ObservableValue(null)

            val flagCache = EventHub(benchmark, providerDefinition, eventDispatcher, dispatcher3, observableProvider)
            
            val basicIdStorage = BenchmarkHolder(17)
            basicIdStorage.flagStore = benchmark
            val baseKeyProvider = EventDispatcher2(value, basicIdStorage, benchmark)

            EventManager.instance = EventManager(
            flagCache,   baseKeyProvider, benchmark, eventDispatcher, dispatcher3)
            } // end of if clause
        EventManager.instance
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        } // end of synchronized function definition
        root.eventSink = manager

    // Start every registered collector, reporting failures without stopping the others
    val holder = ApplicationHolder(application)
    root.sessionHolder = holder
    // Null collectors are skipped by the safe call, and a failing collector does not stop the
    // rest.
    for (container in (holder.collectors.value as Map<*, Startable?>).values) {
            val residual = runCatching {
                            container?.start() }.exceptionOrNull()
            if (residual != null) {
                    AppUtils.reportError(residual, true)
            }

        }

                                    AppUtils.cipher = com.it_nomads.fluttersecurestorage.ciphers.c_2(4)
                                        } // end of 'else' clause        

        // With the flag off, ActionInvoker queued no certificate check, so authentication is
        // launched here and the task returns without setting ACTIVE.
        if (!root.jobManager.c) {
            val authParams = AuthenticationParams(config.instanceId, config.clientId)
            val onSuccess = AuthResultHandler(24)
            val onFailure = AuthResultHandler(23)
            val finallyTask = AnalyticsTask(root, 1)
            BackgroundScope.instance.launch(block =
                M(authenticator, authParams, onSuccess, onFailure, finallyTask, null))
            return true
        } //end of 'if' clause
          root.state.update(A4.ACTIVE)
          return true
                                } // end of 'if' clause
                                } // end of 'if' clause

        // Every kind-0 path returns true, so failure is visible only through the ERROR state.
        root.state.update(A4.ERROR)
        return true
        } // end of 0 clause 

        else -> { 
         val root = cache_table as MessageSourceType
         val cache = client as ConversationFragment
         // The fields are reordered: context becomes the UrlSource and is passed first, ahead of
         // cache_table as the source type.
         return ConversationFragment.f(
            (context) as UrlSource,  
            root,  
            cache,
            (stat_service) as MessageActionSize,
            (stat_version) as String)
        } // end of else clause
    } // end of when clause
    } // end of fun invoke
}
