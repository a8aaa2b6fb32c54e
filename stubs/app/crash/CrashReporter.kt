// Stand-in for kotlinx-serialization's shrunk descriptor builder (DispatchFunction0 kinds 3 and 6,
// names only): a named descriptor of the given kind.
package app.crash

import app.builtins.SerialNameRegistryImpl
import app.descriptors.SerialDescriptor

object CrashReporter {
    @JvmStatic
    fun decodeWith(name: String, kind: Any, typeParameters: Array<SerialDescriptor>, builder: (Any?) -> Any?): SerialDescriptor =
        SerialNameRegistryImpl(name, 0, kind)
}
