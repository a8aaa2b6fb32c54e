// Stand-in for kotlinx-serialization's shrunk enum-entry kind (DispatchFunction0 kind 6, name only).
package app.descriptors

class BuilderKind private constructor() {
    companion object {
        @JvmField
        val INSTANCE = BuilderKind()
    }
}
