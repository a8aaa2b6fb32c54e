// Stand-in for kotlinx-serialization-json's shrunk name-map helpers (DispatchFunction0 kind 4):
// a check of the descriptor against the Json instance (q) and an added name (g).
package kotlinx.serialization.json.internal

import app.descriptors.SerialDescriptor
import app.json.JsonDecodeContext

object j_2 {
    @JvmStatic
    fun q(descriptor: SerialDescriptor, context: JsonDecodeContext) {}

    @JvmStatic
    fun g(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        map[name] = index
    }
}
