// Stands in for shrunk names of the Flutter engine's channel classes: each name here is the
// Flutter stand-in's real class under the name the decompiled callers import.
package flutterchannel

typealias PlatformChannel = io.flutter.plugin.common.MethodChannel
typealias MethodCallData = io.flutter.plugin.common.MethodCall
typealias CallResult = io.flutter.plugin.common.MethodChannel.Result
