// Stand-in for the url_launcher_android plugin's shrunk handler of one UrlLauncherApi method (not
// on Maven Central): kind 0 canLaunchUrl, 2 openUrlInApp; kinds UrlLauncher has no method for
// reply null, which Dart reads as a missing implementation.
package zi

import app.launcher.UrlLauncher
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.urllauncher.Messages.FlutterError

class b_2(private val launcher: UrlLauncher, private val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val args = message as List<*>
        try {
            when (kind) {
                0 -> reply.reply(listOf(launcher.canLaunchUrl(args[0] as String)))
                2 -> {
                    val web = args[2] as List<*>
                    val webViewOptions = d_2(web[0] as Boolean, web[1] as Boolean, web[2] as Map<String, String>)
                    val browserOptions = a_2((args[3] as List<*>)[0] as Boolean)
                    reply.reply(listOf(launcher.openUrlInApp(args[0] as String, args[1] as Boolean, webViewOptions, browserOptions)))
                }
                else -> reply.reply(null)
            }
        } catch (e: FlutterError) {
            reply.reply(listOf(e.code, e.message, e.details))
        }
    }
}
