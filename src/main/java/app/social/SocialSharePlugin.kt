/*
 * Connects the Dart `social_share` method channel to SocialShareManager. The engine attach and
 * detach callbacks install and remove the call handler. The activity callbacks track the current
 * activity binding, which can be absent, for example between configuration changes. Each incoming
 * call is routed by method name: one reports whether an app is installed, the others share to a
 * fixed channel, and unknown names are answered as not implemented. Calls run with the attached
 * activity when there is one and with the application context otherwise.
 */
package app.social

import com.teltalio.plugin.social_share.SocialShareResult
import com.teltalio.plugin.social_share.data.SocialShareChannel
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class SocialSharePlugin : FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    private var pluginBinding: FlutterPlugin.FlutterPluginBinding? = null

    private var activityBinding: ActivityPluginBinding? = null

    private lateinit var channel: MethodChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        pluginBinding = flutterPluginBinding

        // The handler is registered only after the channel field is assigned, so
        // onDetachedFromEngine can later clear it.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "social_share")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        pluginBinding = null

        // Clearing the handler stops further calls from reaching this plugin after the engine
        // releases it.
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activityBinding = binding
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activityBinding = binding
    }

    /**
     * Until onReattachedToActivityForConfigChanges runs, calls fall back to the application
     * context.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        activityBinding = null
    }

    override fun onDetachedFromActivity() {
        activityBinding = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // This guard protects the requireNotNull calls below: once past it, if the activity is
        // null the application context is not, so they do not throw.
        if (activityBinding?.activity == null && pluginBinding?.applicationContext == null) {
            result.success(SocialShareResult.NotInitialize.code)
            return
        }

        when (call.method) {
            "checkInstalledApps" -> {
                // A missing `platform` argument replies false and returns from onMethodCall before
                // isInstalled runs, so this outer success call is skipped and the result is
                // answered only once.
                result.success(
                    SocialShareManager.instance().isInstalled(
                        context = activityBinding?.activity
                            ?: requireNotNull(pluginBinding?.applicationContext),
                        channel = call.argument<String>("platform")
                            ?: return result.success(false)
                    )
                )
            }
            "shareFacebookStory" -> {
                // The share cases differ only in the channel they pass, and
                // SocialShareManager.share sends the reply itself, so nothing here answers the
                // result.
                SocialShareManager.instance().share(
                    context = activityBinding?.activity ?: requireNotNull(
                        pluginBinding?.applicationContext
                    ),
                    channel = SocialShareChannel.Facebook,
                    call = call,
                    result = result,
                )
            }
            "shareInstagram" -> {
                SocialShareManager.instance().share(
                    context = activityBinding?.activity ?: requireNotNull(
                        pluginBinding?.applicationContext
                    ),
                    channel = SocialShareChannel.Instagram,
                    call = call,
                    result = result,
                )
            }
            "shareWhatsapp" -> {
                SocialShareManager.instance().share(
                    context = activityBinding?.activity ?: requireNotNull(
                        pluginBinding?.applicationContext
                    ),
                    channel = SocialShareChannel.WhatsApp,
                    call = call,
                    result = result,
                )
            }
            "shareMessenger" -> {
                SocialShareManager.instance().share(
                    context = activityBinding?.activity ?: requireNotNull(
                        pluginBinding?.applicationContext
                    ),
                    channel = SocialShareChannel.Messenger,
                    call = call,
                    result = result,
                )
            }
            "shareTwitter" -> {
                SocialShareManager.instance().share(
                    context = activityBinding?.activity ?: requireNotNull(
                        pluginBinding?.applicationContext
                    ),
                    channel = SocialShareChannel.Twitter,
                    call = call,
                    result = result,
                )
            }
            else -> return result.notImplemented()
        }
    }
}
