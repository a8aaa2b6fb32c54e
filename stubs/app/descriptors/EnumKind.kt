// Stand-in for kotlinx-serialization's shrunk enum kind (DispatchFunction0 kind 4, name only).
package app.descriptors

class EnumKind private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EnumKind()
    }
}
