// Stands in for shrunk names of the Flutter engine's message-channel classes the webview_flutter
// pigeon code uses (d_2 BasicMessageChannel, i_2 BinaryMessenger): the Flutter stand-in's classes.
package qi

typealias d_2<T> = io.flutter.plugin.common.BasicMessageChannel<T>
typealias i_2 = io.flutter.plugin.common.BinaryMessenger
