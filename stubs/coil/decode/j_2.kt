// Stand-in for coil's shrunk EXIF data (SwitchFunction0 kind 2): flipped (a) and rotation in
// degrees (b); [c] is none.
package coil.decode

class j_2(@JvmField val b: Int, @JvmField val a: Boolean) {
    companion object {
        @JvmField
        val c = j_2(0, false)
    }
}
