// Stands in for shrunk names of the Flutter engine's channel classes: the Flutter stand-in's real
// classes under the names the decompiled callers import.
package channel

typealias BasicMessageChannel<T> = io.flutter.plugin.common.BasicMessageChannel<T>
typealias JsonMessageCodec = io.flutter.plugin.common.JSONMessageCodec
typealias MessageReply = io.flutter.plugin.common.BasicMessageChannel.Reply<Any?>
typealias MethodResult = io.flutter.plugin.common.MethodChannel.Result
typealias MethodCallHandler = io.flutter.plugin.common.MethodChannel.MethodCallHandler
typealias MethodCallData = io.flutter.plugin.common.MethodCall
typealias MethodCall = io.flutter.plugin.common.MethodCall
typealias BinaryMessenger = io.flutter.plugin.common.BinaryMessenger
