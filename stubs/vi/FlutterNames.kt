// Stands in for shrunk names of the Flutter engine's channel classes: the Flutter stand-in's real
// classes under the names the decompiled callers import.
package vi

typealias MethodChannel = io.flutter.plugin.common.MethodChannel
typealias MethodCall = io.flutter.plugin.common.MethodCall
