/*
 * Hooks analytics setup into a lifecycle owner's creation: when onCreate runs it registers an
 * activity result callback, subscribes to AppsFlyer deep links, starts install attribution and
 * submits a background task to the SDK executor. The companion methods are static, so other code
 * can call them without an instance. handleDeepLink forwards a link to AppsFlyerTracker only when
 * its host is allowlisted or a referrer is given. initAttribution runs AppInstallTracker as an
 * RxJava Single on the scheduler held by SchedulerRegistry.
 */
package analytics

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.a1_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.appsflyer.AppsFlyerLib
import com.teltalio.halara.utils.DomainAllowlist

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

import java.util.Objects

import platform.SdkSettings

import scheduling.SchedulerRegistry

import tasks.BackgroundTask

import app.tracking.AppsFlyerTracker

import validation.ContextChecks

/**
 * Класс для управления аналитикой
 */
class AnalyticsLifecycleObserver(
    val context: Context,
    private val registry: ActivityResultRegistry
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Registering during onCreate meets the registry's rule that a lifecycle-bound
        // registration happen before the owner reaches STARTED; a later call throws
        // IllegalStateException.
        registry.register(
            "permission",
            owner,
            a1_2(4),
            com.google.firebase.messaging.d0_2(this, 6)
        )

        // Initialize AppsFlyer deep link listener
        AppsFlyerLib.getInstance().subscribeForDeepLink(com.google.android.material.navigation.i_2(this, 11))

        // tracking
        initAttribution(context)

        // schedule the background task with the application id
        val completionHandler = com.it_nomads.fluttersecurestorage.ciphers.c_2(7)
        ContextChecks.checkNotNull(context, "context")
        ContextChecks.checkNotNull(context, "context")
        // The task runs on the SDK executor rather than the calling thread, and it is handed the
        // application context, not the observer's context, together with the SDK application id.
        val applicationId = SdkSettings.getApplicationId()
        val applicationContext = context.applicationContext
        SdkSettings.getExecutor().execute(
            BackgroundTask(22, applicationContext, applicationId, completionHandler, false)
        )
    }

    companion object {
        /**
         * Обрабатывает deep link, если он валиден
         *
         * @param link ссылка, переход по которой track-ается
         * @param referrer реферер, для которого track-ается переход по диплинку
         * @param sourceType тип источника для аналитики
         */
        @JvmStatic
        fun handleDeepLink(link: String, referrer: String?, sourceType: String) {
            try {
                val uri: Uri = Uri.parse(link)
                val domain: String? = uri.host

                // Valid only when the host is non-empty and in the allowlist; a link with no host,
                // such as a bare path, is never valid.
                val isValidDomain = (!domain.isNullOrEmpty()
                        && uri.host.let { it != null && DomainAllowlist.allowedDomains.contains(it) })

                // Tracking goes ahead if either check passes: an allowlisted host with a null
                // referrer is tracked, while an unknown host is tracked only with a non-blank
                // referrer.
                if (!isValidDomain && referrer.isNullOrBlank()) return

                AppsFlyerTracker.getInstance().trackDeepLink(referrer, link, sourceType)
            } catch (e: Exception) {
                // Parse or tracking failures are logged here and never reach the caller.
                Log.e("New AppsFlyer Tag", e.toString())
            }
        }

        @JvmStatic
        fun initAttribution(context: Context) {
            // tracking
            val create = io.reactivex.rxjava3.internal.operators.single.SingleCreate(AppInstallTracker(context))
            val scheduler = SchedulerRegistry.scheduler
            // Throws NullPointerException before anything is subscribed if no scheduler is
            // registered.
            Objects.requireNonNull(scheduler, "scheduler is null")
            // subscribeOn makes AppInstallTracker.subscribe build the install payload on that
            // scheduler instead of the calling thread.
            io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn(create, scheduler)
                .subscribe(
                    ConsumerSingleObserver<Any>(
                        io.reactivex.rxjava3.internal.functions.a_2.b,
                        io.reactivex.rxjava3.internal.functions.a_2.c
                    )
                )
        }
    }
}
