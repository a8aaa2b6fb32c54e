/*
 * Runs one of several deferred actions chosen by call_action, with the three untyped fields cast
 * to whatever that action needs. Action 0 records an account ID and sends an ACCOUNT_ID_ADDED
 * tracking event. Action 1 resolves the configuration, sets up an FtrMobileAuthenticator from the
 * eventAuth settings and queues a job that runs ClientInitTask kind 0. Action 2 lays out a string
 * and returns part of the result, and the remaining actions forward to library helpers. Mismatched
 * arguments throw ClassCastException only when invoke runs.
 */
package app.events

import android.content.Intent
import androidx.compose.ui.unit.LayoutDirection
import app.attestation.AttestationManager
import attestation.AuthenticationParams
import attestation.CertificateCheckJob
import attestation.CertificateUtils
import attestation.FtrMobileAuthenticator
import app.config.Config
import app.lorlavex.model.FileMessage
import app.storage.AppUtils
import app.units.ConstraintFactory
import app.wrappers.TaggedWrapper
import com.teltalio.halara.HalaraApplication
import com.aldabex.mobile.fortersdk.A4
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType
import com.aldabex.mobile.fortersdk.models.TrackType
import zendesk.messaging.android.internal.AttachmentIntentsLauncher
import zendesk.messaging.android.internal.conversationscreen.delegates.FileMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.model.MessageLogEntry

class ActionInvoker(private val root_layer: Any?, private val call_action: Int, private val buffer_cursor: Any?, 
    private val drop_window: Any?
) : Function0<Any?> {

/**
 * Builds action 2: the first argument becomes root_layer, the text style becomes buffer_cursor,
 * and the string named acctIDType becomes drop_window, which is the text laid out.
 */
constructor(instance: androidx.compose.ui.text.n0_2, acctIDType: String, acctID: androidx.compose.ui.text.p0_2): 
this(instance, 2, acctID, acctIDType)


override fun invoke(): Any? {
       when ( call_action ) {
         0 -> {
        val aldabexManager = root_layer as AldabexManager
        val accountIDType = buffer_cursor as AldabexAccountIDType
        val accountID = drop_window as String
          
        // The merchant ID is written into the live configuration snapshot, so it needs an
        // initialized manager and a non-null snapshot. Every other ID type goes to the shared
        // SignalCache map instead. Any of these failures returns false before an event is sent.
        if (  accountIDType == AldabexAccountIDType.MERCHANT_ACCOUNT_ID ) {
          
        if (!aldabexManager.isInitialized()) {
        return false
        } 
        val configuration = aldabexManager.configSnapshot ?: return false
        configuration.merchantAccountId = accountID
        } // end of 'if' clause
        else {
        // Writes to accountIds are serialized with any other code that locks the SignalCache
        // class. A put that throws makes the action return false.
        synchronized ( SignalCache::class.java ) {
        try { SignalCache.accountIds.put(accountIDType, accountID)
        } // end of try clause
        catch (exc: Exception) {
         return false
       } /// end of catch clause
      } // end of synchronized function definition
    } // end of else clause

  // Create tracking event
   return aldabexManager.sendEvent(TrackingEvent(TrackType.ACCOUNT_ID_ADDED))
   } // end of 0 clause

   1 -> {
                val aldabexManager = root_layer as AldabexManager
                val config = buffer_cursor as Config
                // When fetchRemoteConfig is off, no fetch happens and a RemoteConfig with status 1
                // is built, so it passes the status check below.
                val overrideRemoteConfig = config.fetchRemoteConfig
                val remoteConfigResults = if (overrideRemoteConfig) { 
                // An empty client ID or instance ID is replaced with a fixed fallback string
                // before the fetch.
                ConfigFetcher.fetchConfig((if (AppUtils.isEmptyValue(config.clientId)) "deadbeefcafe" else config.clientId),
                (if (AppUtils.isEmptyValue(config.instanceId)) "null" else config.instanceId), TaggedWrapper(TimeoutHttpsConnection(), 19), 3)
                } // end of new local variable init (true)
                else {
                        // Without a remote fetch the given configuration is used as it is
                RemoteConfig().apply {
                        configStatus = 1
                        pendingConfig = config
                        bypassCache = true
                        } // end of apply
                        } // end of else clause

                // Any status other than 1 moves the manager to DESTROYED, and the action returns
                // false without queuing initialization.
                if (remoteConfigResults.configStatus != 1) {
                        aldabexManager.state.update(A4.DESTROYED)
                        return false
                } // end of 'if' clause

                // A missing "awm" section counts as false. The flag lands in jobManager.c, which
                // decides whether a CertificateCheckJob is queued below or ClientInitTask launches
                // authentication itself.
                val debugEnabled = remoteConfigResults.findSection("awm")?.let { it -> 
                AndroidUtils.parseFlag(it.priority) } ?: false // end of 'elvis' clause
                            
                val jobManager = aldabexManager.jobManager
                jobManager.c = debugEnabled
                val publicKeyProvided = config.instanceId
                val rootPublicKey = config.clientId

                val application = drop_window as HalaraApplication
                val ftrMobileAuthenticator = FtrMobileAuthenticator(application, 
                com.google.android.material.search.b_2(10), AndroidUtils.authBytes)

                var sessionTokenEnabled = false
                var authJobErrorReporting = false

                // Parsing eventAuth config
                val eventAuthConfig = remoteConfigResults.findSection("eventAuth")
                // Event authentication is on only when the eventAuth section exists and its
                // priority parses as true.
                val eventAuthEnabled = eventAuthConfig != null && AndroidUtils.parseFlag(eventAuthConfig.priority)
                aldabexManager.eventAuthEnabled = eventAuthEnabled
                    if (eventAuthConfig != null && eventAuthEnabled) {
                        // Every override key is optional. An absent key leaves sessionTokenEnabled
                        // and authJobErrorReporting false and leaves the authenticator's TTL and
                        // retry count untouched.
                        val keysOverride = eventAuthConfig.keysOverride

                        //Enabling token session authentication
                        sessionTokenEnabled = AndroidUtils.findEntry(keysOverride, "sessionToken")?.let { 
                        AndroidUtils.parseFlag(it.type) } ?: false // end of 'elvis' clause 
                        ftrMobileAuthenticator.interceptors.register(SessionTokenInterceptor())

                        authJobErrorReporting = AndroidUtils.findEntry(keysOverride, "authErrors")?.let {  
                        AndroidUtils.parseFlag(it.type) } ?: false // end of 'elvis' clause
                                                                            
                // A value that is not a number, such as "5s", gives null and keeps the current
                // TTL. A value of "30000" sets it to 30000.
                val extendedTtl = AndroidUtils.findEntry(keysOverride, "challengeTTLMillis")?.let { 
                it.type.toLongOrNull() } // end of 'let' lambda and 'challengeTTLMillis'             
                extendedTtl?.let { ftrMobileAuthenticator.eventAuthTTL = it }            

            AndroidUtils.findEntry(keysOverride, "timeoutRetryCount")?.let {
                it.type.toIntOrNull()?.let { count ->
                    ftrMobileAuthenticator.timeoutRetryCount = count
                }
                } // end of 'let' lambda and timeoutRetryCount

                        } // end of 'if' clause

                // These run after the eventAuth block, so a missing or disabled section still sets
                // all three flags, and with no section each one is false.
                ftrMobileAuthenticator.addSessionToken = aldabexManager.eventAuthEnabled
                ftrMobileAuthenticator.addTokenForErrors = sessionTokenEnabled
                ftrMobileAuthenticator.reportErrors = authJobErrorReporting

                // The certificate check is queued only when the flag is set. Otherwise
                // ClientInitTask launches authentication after setup.
                if (jobManager.c) {
                val authStatusSignal = CertificateCheckJob(ftrMobileAuthenticator,
                AuthenticationParams(publicKeyProvided, rootPublicKey),
                AttestationManager.instance?.getSigner())
                jobManager.d(authStatusSignal)
                        } // end of 'if' clause

                // The job wraps ClientInitTask kind 0 with the resolved RemoteConfig and this
                // authenticator, so the real setup happens there and not in this invoke.
                val signal = com.aldabex.mobile.common.ftrjobmanager.j_2().apply {
                    d("Init SDK State")
                    CertificateUtils.configure(this)
                    c(ClientInitTask(aldabexManager, remoteConfigResults, config, application, ftrMobileAuthenticator, 0))
                } // end of apply

        val options = signal.b()
        // This returns true once the job is handed over, before ClientInitTask runs. The outcome
        // shows up later in the manager's state.
        jobManager.c(options, EventRequestCallback(aldabexManager), null)
        return true
        }  // end of 1 -> clause

        2 -> {
        // Text height measured with centered alignment and unbounded lines
        val textStyle = com.facebook.appevents.cloudbridge.d_2.g(androidx.compose.ui.text.p0_2.a(
                buffer_cursor as androidx.compose.ui.text.p0_2,
                0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447))
        val additonalStates = ConstraintFactory.create(0, 0, 15)
        val textSelectionRange = root_layer as androidx.compose.ui.text.n0_2
        val layoutDirection: LayoutDirection = textSelectionRange.c
        val createdLayout = androidx.compose.ui.text.n0_2.a(
                 textSelectionRange,
                 androidx.compose.ui.text.h(drop_window as String), textStyle, 1, true, Int.MAX_VALUE, additonalStates, layoutDirection, 
                 textSelectionRange.b, 
                 textSelectionRange.a, false, 32) 
                             // Only the low 32 bits of createdLayout.c are kept. For example, c =
                             // 0x0000000500000014 gives 0x14, which is 20.
                             return (0xFFFFFFFFL and createdLayout.c).toInt()
                } // end of when 2

    3 -> {
        // Action 3 and the final else branch each pass their three fields straight to a library
        // helper and return what it returns.
        return FileMessageContainerAdapterDelegate.ViewHolder.c(
                (root_layer as MessageLogEntry.FileMessageContainer),
                (buffer_cursor as Function1<*, *>), (drop_window as FileMessage))
                } // end of 3


        else -> { return AttachmentIntentsLauncher.b((root_layer as AttachmentIntentsLauncher), (buffer_cursor as Intent), (drop_window as Function1<*, *>)) } 

        } // end of when clause
    } // end of override fun invoke definition
} // end of ActionInvoker class definition
