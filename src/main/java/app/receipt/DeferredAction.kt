/*
 * Wraps an untyped target and an integer action id as a Runnable, so one class can carry many
 * unrelated deferred callbacks. run hands the instance to act, which switches on actionId, casts
 * target to the type that id expects and performs that one step. Nothing is kept between runs
 * except what a case writes back into its target. Each id and its target's type must match,
 * because every case uses an unchecked cast and a mismatch throws ClassCastException when the
 * action runs.
 */
package app.receipt

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.media3.exoplayer.b0_2
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import app.analyticsevents.EventCollector
import app.analyticsevents.ListenerCallback
import app.analyticsevents.PlayerEventCallback
import app.animation.AnimationDriver
import app.bandwidth.BandwidthListener
import app.channel.ChannelResult
import app.codeless.ViewListenerBinder
import app.codeless.ViewScanner
import app.codeless.ViewTreeHelper
import app.common.ListenerGroup
import app.common.NetworkCallbackRunner
import app.crashreport.CrashReporter
import app.delayed.DelayedTask
import app.device.DeviceStatusMonitor
import app.dispatch2.EventDispatcher
import app.executor.SerialExecutor
import app.flushing.EventFlusher
import app.playback.PlaybackSession
import app.playback.PlaybackWatchdog
import app.plugin.ServiceConnector
import app.queue.TaskQueue
import app.queueitem.QueuedTask
import app.rendering.FrameCounter
import app.rendering.RenderController
import app.rendering.VsyncScheduler
import app.sensitivity.SensitiveViewFilter
import app.session.SessionParams
import app.flushing.FlushReason
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.common.base.w_2
import com.google.firebase.messaging.d0_2
import io.flutter.plugin.platform.q_2
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

/**
 * actionId picks the case in act; ids 0 to 22 each have their own case and any other value goes to
 * the ConversationsListView branch.
 */
class DeferredAction(

  private val target: Any,

  private val actionId: Int

) : Runnable {

  override fun run() {

    act(this)

  }

  /**

   * The callback code that is being run

   *

   * @param deferredAction The deferred action to run

   */

  @Suppress("UNCHECKED_CAST")
  private fun act(deferredAction: DeferredAction?) {

    // run passes this, so the !! cannot fail when called from run, and the cases read this
    // instance's own target field.
    when (deferredAction!!.actionId) {

      0 -> {

        val target = target as TextView

        target.visibility = View.VISIBLE

      }
      4 -> {

        val target = target as RenderController

        val activityControlSurface = target.activityControlSurface

        activityControlSurface.notifyUpdate()

      }
      9 -> {

        val target = target as DeviceStatusMonitor

        // Acts only while the manager reports it is registered; otherwise the run does nothing.
        if (target.manager.registered) {

          target.listener.player.updateState(3, false)

        }

      }
      6 -> {

        val target = target as VsyncScheduler

        target.choreographer.postVsyncCallback(target)

      }
      21 -> {

        val target = target as ViewScanner

        // When CrashReporter has disabled ViewScanner, the whole scan is skipped.
        if (!CrashReporter.isDisabled(ViewScanner::class.java)) {

          try {

            // The root view and the activity both come from the weak reference; if the activity
            // has been collected, a null ends the scan without binding anything.
            val activityRootView: View? =

              com.facebook.appevents.internal.e_2.F(target.activityRef.get() as Activity?)

            val activity = target.activityRef.get() as Activity?

            if (activityRootView != null && activity != null) {

              val clickableViews =

                ViewTreeHelper.collectViews(activityRootView) as ArrayList<View>

              for (view in clickableViews) {

                if (SensitiveViewFilter.isSensitive(view)) {

                  continue

                }

                val text = ViewTreeHelper.getText(view)

                // Only views whose text is 1 to 300 characters long get a listener; empty text or
                // a 301-character label is skipped.
                if (text.length > 0 &&

                  text.length <= 300

                ) {

                  val localClassName = activity.localClassName

                  ViewListenerBinder.bind(

                    view, activityRootView, localClassName

                  )

                }

              }

            }

          } catch (e: Exception) {

            // errors while scanning the views are ignored

          } catch (t: Throwable) {

            // The earlier clause already takes every Exception, so only Errors and other
            // non-Exception throwables reach CrashReporter.
            CrashReporter.handleThrowable(t, ViewScanner::class.java)

          }

        }

      }
      17 -> {

        val target = target as ListenerGroup

        target.queueEvent(-1, ListenerCallback(7))

      }
      19 -> {

        val target = target as com.google.android.material.bottomsheet.f_2

        target.b = false

        val sideSheetBehavior = target.e as SideSheetBehavior<*>

        val dragHelper = sideSheetBehavior.i

        // A settling drag helper takes priority; the h == 2 check runs only when there is no
        // helper or it is not settling.
        if (dragHelper != null && dragHelper.isSettling()) {

          target.e(target.c)

        } else if (sideSheetBehavior.h == 2) {

          sideSheetBehavior.f(target.c)

        }

      }
      12 -> {

        val target = target as ChannelResult

        target.notImplemented()

      }
      8 -> {

        val target = target as SessionParams

        (target.context as Context)

          .unregisterReceiver(

            (target.receiver as
                DeviceStatusMonitor)

          )

      }
      1 -> {

        val deferredTarget = target as q_2

        deferredTarget.f(false)

      }

      20 -> {

        val messageLog = target as MessageLogView

        MessageLogView.d(messageLog)

      }
      10 -> {

        val target = target as SphericalGLSurfaceView

        val videoSurface = target.h

        // Listeners receive null only when a video surface exists, and before either object is
        // released.
        if (videoSurface != null) {

          for (listener in target.a as CopyOnWriteArrayList<b0_2>) {

            listener.a

              .s0(null)

          }

        }

        val surfaceTexture = target.g

        if (surfaceTexture != null) {

          surfaceTexture.release()

        }

        if (videoSurface != null) {

          videoSurface.release()

        }

        // Clearing both fields turns a repeated run into a no-op, since both null checks then
        // fail.
        target.g = null

        target.h = null

      }
      7 -> {

        val target = target as AnimationDriver

        target.start()

      }
      11 -> {

        val target = target as EventDispatcher

        // When EventDispatcher is disabled in CrashReporter, dispatch is skipped; any throwable
        // from dispatch is reported instead of thrown on.
        if (!CrashReporter.isDisabled(
            EventDispatcher::class.java
          )) {

          try {

            target.dispatch()

          } catch (e: Throwable) {

            CrashReporter.handleThrowable(
              e, EventDispatcher::class.java
            )

          }

        }

      }
      16 -> {

        val target = target as ServiceConnector

        (target.executor as SerialExecutor).submit(

          d0_2(

            target,

            23

          )

        )

      }
      13 -> {

        val repeatingRunnable = target as NetworkCallbackRunner

        val weakReference =

          repeatingRunnable.listenerRef

        // The listener is held weakly; once it has been collected, the run does nothing.
        val bandwidthListener = weakReference.get() as BandwidthListener?

        if (bandwidthListener != null) {

          val networkType = repeatingRunnable.observer.networkType()

          val meter = bandwidthListener.meter

          // All reads and writes of the meter happen under its lock, so type, country code and
          // sample fields change together.
          synchronized(meter) {

            val previousType = meter.networkType

            // Proceeds when no type was recorded yet (0) or the meter resets on changes, and the
            // type differs or no country code is known. Example: previous 0 and new 4 proceeds;
            // previous 4 with resetOnNetworkTypeChange false stops here.
            if ((previousType == 0 || meter.resetOnNetworkTypeChange) &&

              (previousType != networkType || meter.countryCode == null)

            ) {

              meter.networkType = networkType

              // For types 0, 1 and 8 only the stored type changes; estimate, samples and country
              // code stay as they were.
              if (networkType != 1 && networkType != 0 && networkType != 8) {

                // Looked up once: the network country ISO when it is non-empty, else the default
                // locale's country, both passed through w_2.K.
                if (meter.countryCode == null) {

                  val context: Context? = meter.context

                  val telephonyManager = context?.getSystemService("phone") as TelephonyManager?

                  val networkCountryIso = telephonyManager?.networkCountryIso

                  meter.countryCode = if (!TextUtils.isEmpty(networkCountryIso)) {

                    w_2.K(networkCountryIso)

                  } else {

                    w_2.K(Locale.getDefault().country)

                  }

                }

                meter.bitrateEstimate = meter.initialBitrateEstimate(networkType)

                val elapsedRealtime = SystemClock.elapsedRealtime()

                // The pending sample is reported before the reset; its elapsed time is now minus
                // sampleStartTimeMs while streamCount > 0, else 0. Example: start 1000, now 1600,
                // one stream gives 600.
                meter.maybeNotifyBandwidthSample(

                  if (meter.streamCount > 0) (elapsedRealtime - meter.sampleStartTimeMs).toInt() else 0,

                  meter.sampleBytesTransferred,

                  meter.bitrateEstimate

                )

                // Restarting the window at now and zeroing the totals and sliding window makes
                // later samples start from the new type's initial estimate.
                meter.sampleStartTimeMs = elapsedRealtime

                meter.sampleBytesTransferred = 0L

                meter.totalBytes = 0L

                meter.totalElapsedMs = 0L

                val slidingWindow = meter.slidingWindow

                slidingWindow.samples.clear()

                slidingWindow.sortOrder = -1

                slidingWindow.nextIndex = 0

                slidingWindow.totalWeight = 0

              }

            }

          }

        }

      }
      22 -> {

        val target = target as TaskQueue

        // Runs tasks from the head, removing each only after its runnable returns, so it stays at
        // index 0 while it runs. The loop stops once activeTask is set, leaving the rest queued.
        while (target.pendingTasks.isNotEmpty() && target.activeTask == null) {

          (target.pendingTasks[0] as QueuedTask).runnable

            .run()

          target.pendingTasks.removeAt(0)

        }

      }
      18 -> {

        val chatFragment = target as PlaybackWatchdog

        // elapsedMs of 299999 does nothing; 300000 or more marks the session timed out and
        // restarts the count at 0.
        if (chatFragment.elapsedMs >=

          300000L

        ) {

          (chatFragment.sessionHolder

            .session as PlaybackSession)

            .timedOut = true

          chatFragment.elapsedMs = 0L

        }

      }
      15 -> {

        val target = target as EventCollector

        val halt = PlayerEventCallback(

          13

        )

        // The event is sent at the current event time before the listeners are released.
        target.sendEvent(

          target.currentEventTime(),

          1028,

          halt

        )

        target.listeners.release()

      }
      5 -> {

        val target = target as FrameCounter

        target.pendingFrames--

      }
      3 -> {

        val target = target as FlushReason

        if (!CrashReporter.isDisabled(

            EventFlusher::class.java

          )) {

          try {

            EventFlusher.flush(target)

          } catch (e: Throwable) {

            CrashReporter.handleThrowable(

              e, EventFlusher::class.java

            )

          }

        }

      }
      14 -> {

        val messageContentView = target as ArticleContentView

        messageContentView.e.smoothScrollTo(0, 0)

      }
      2 -> {

        val target = target as DelayedTask

        target.execute()

      }
      else -> {

        // Any id outside 0 to 22 lands here, so such an id with a target of another type throws
        // ClassCastException.
        val target = target as ConversationsListView

        ConversationsListView.c(target)

      }

    }

  }

}
