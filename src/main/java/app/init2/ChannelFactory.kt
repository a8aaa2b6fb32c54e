/*
 * Builds one Flutter method channel or plugin handler per call, chosen by the integer kind fixed
 * at construction, so one class can serve as many separate lazy factories. Each invoke creates a
 * new instance and nothing is cached. Handlers receive the activity itself or its application
 * context, and kind 0 also receives the activity's result registry.
 */
package app.init2

import app.plugins.AdyenPaymentHandler
import app.plugins.TrackingServicePlugin
import com.teltalio.halara.MainActivity
import com.teltalio.halara.channel.method.AppConfigChannel
import com.teltalio.halara.channel.method.CustomerServiceChannel
import com.teltalio.halara.channel.method.AldabexMethodChannel
import com.teltalio.halara.channel.method.HardwareIdsMethodChannel
import com.teltalio.halara.channel.method.MonitorMethodChannel
import com.teltalio.halara.channel.method.PaymentMethodChannel
import com.teltalio.halara.channel.method.PushNotificationMethodHandler
import com.teltalio.halara.channel.method.ScreenShotMethodHandler
import com.teltalio.halara.channel.method.TikTokLoginMethodHandler

internal class ChannelFactory(private val activity: MainActivity, private val kind: Int) :
    () -> Any? {

    override fun invoke(): Any? = with(activity) {
        // Any kind outside 0 to 9, negatives included, falls through to AppConfigChannel.
        when (kind) {
            1 -> AldabexMethodChannel(5, false)
            2 -> PaymentMethodChannel(activity)
            3 -> MonitorMethodChannel(applicationContext)
            5 -> ScreenShotMethodHandler(activity)
            6 -> HardwareIdsMethodChannel(activity)
            4 -> CustomerServiceChannel(activity)
            7 -> PushNotificationMethodHandler(activity)
            0 -> AdyenPaymentHandler(activity, activity, activity.activityResultRegistry)
            8 -> TrackingServicePlugin(applicationContext)
            9 -> TikTokLoginMethodHandler(activity, applicationContext)
            else -> AppConfigChannel(applicationContext)
        }
    }
}
