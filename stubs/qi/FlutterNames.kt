// Stands in for shrunk names of the Flutter engine's channel classes (r_2 MethodChannel, o_2
// MethodCall, q_2 MethodChannel.Result): the Flutter stand-in's real classes under those names.
package qi

typealias r_2 = io.flutter.plugin.common.MethodChannel
typealias o_2 = io.flutter.plugin.common.MethodCall
typealias q_2 = io.flutter.plugin.common.MethodChannel.Result
