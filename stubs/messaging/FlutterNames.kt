// Stands in for shrunk names of the Flutter engine's message-channel classes: the Flutter
// stand-in's real classes under the names the decompiled callers import.
package messaging

typealias BasicMessageChannel<T> = io.flutter.plugin.common.BasicMessageChannel<T>
typealias MessageReply<T> = io.flutter.plugin.common.BasicMessageChannel.Reply<T>
typealias StandardCodec = io.flutter.plugin.common.StandardMessageCodec
typealias BinaryMessenger = io.flutter.plugin.common.BinaryMessenger
