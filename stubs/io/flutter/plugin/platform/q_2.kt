// Stand-in for the Flutter embedding's shrunk platform-view helper (DeferredAction kind 1, name
// only).
package io.flutter.plugin.platform

class q_2 {
    fun f(enabled: Boolean) {}
}
