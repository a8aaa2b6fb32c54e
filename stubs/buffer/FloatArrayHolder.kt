// Stand-in for a shrunk growable float buffer of Compose's vector parser: the [values] it holds.
package buffer

class FloatArrayHolder(size: Int, val flag: Boolean) {
    var values: FloatArray = FloatArray(size)
}
