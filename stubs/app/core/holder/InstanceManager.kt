// Stand-in for webview_flutter's pigeon instance manager (DispatchTask cases 1-4, names only): the
// native instances Dart knows.
package app.core.holder

class InstanceManager(private val instances: Set<Any?>) {
    fun containsInstance(instance: Any?): Boolean = instance in instances
}
