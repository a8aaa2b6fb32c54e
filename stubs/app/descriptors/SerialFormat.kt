// Stand-in for kotlinx-serialization's shrunk object kind (DispatchFunction0 kind 3, name only).
package app.descriptors

class SerialFormat private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SerialFormat()
    }
}
