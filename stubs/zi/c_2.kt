// Stand-in for the url_launcher_android plugin's shrunk pigeon codec (not on Maven Central): d,
// the codec its UrlLauncherApi channels use.
package zi

import io.flutter.plugin.common.StandardMessageCodec

object c_2 {
    @JvmField
    val d: StandardMessageCodec = StandardMessageCodec.INSTANCE
}
