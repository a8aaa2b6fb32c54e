// Stand-ins for zxing's Galois field and polynomial (their members are private in zxing), with
// the members the Reed-Solomon role of MultiRoleHolder reads.
package reedsolomon

class GenericGaloisField(primitive: Int, @JvmField val size: Int, @JvmField val generatorBase: Int) {
    @JvmField val expTable = IntArray(size)
    @JvmField val logTable = IntArray(size)

    init {
        var x = 1
        for (i in 0 until size) {
            expTable[i] = x
            x = x shl 1
            if (x >= size) x = (x xor primitive) and (size - 1)
        }
        for (i in 0 until size - 1) logTable[expTable[i]] = i
    }

    @JvmField val zero = GenericGaloisPoly(this, intArrayOf(0))

    fun multiply(a: Int, b: Int): Int =
        if (a == 0 || b == 0) 0 else expTable[(logTable[a] + logTable[b]) % (size - 1)]
}

/** Coefficients run from the highest degree down; leading zeros are dropped. */
class GenericGaloisPoly(@JvmField val field: GenericGaloisField, coefficients: IntArray) {
    @JvmField val coefficients: IntArray =
        coefficients.dropWhile { it == 0 }.toIntArray().takeIf { it.isNotEmpty() } ?: intArrayOf(0)

    fun degree(): Int = coefficients.size - 1

    fun addOrSubtract(other: GenericGaloisPoly): GenericGaloisPoly {
        val (small, large) = if (coefficients.size > other.coefficients.size) other.coefficients to coefficients
            else coefficients to other.coefficients
        val sum = large.copyOf()
        val offset = large.size - small.size
        for (i in small.indices) sum[offset + i] = small[i] xor large[offset + i]
        return GenericGaloisPoly(field, sum)
    }
}
