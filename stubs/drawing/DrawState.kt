// Stand-in for a shrunk Compose drawing scope (TaggedWrapper's transform helpers, names only): its
// packed size and canvas (n translate, c rotate, b scale).
package drawing

class DrawState {
    private var packedSize = 0L
    val canvasOps = Canvas()

    class Canvas {
        val ops = ArrayList<String>()

        fun n(dx: Float, dy: Float) {
            ops.add("translate $dx $dy")
        }

        fun c(degrees: Float) {
            ops.add("rotate $degrees")
        }

        fun b(sx: Float, sy: Float) {
            ops.add("scale $sx $sy")
        }
    }

    fun canvas(): Canvas = canvasOps

    fun size(): Long = packedSize

    fun setSize(size: Long) {
        packedSize = size
    }
}
