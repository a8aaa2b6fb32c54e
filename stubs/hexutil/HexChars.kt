// Stand-in for Glide's hex helper statics: a shared 64-char buffer and the hex digits.
package hexutil

object HexChars {
    @JvmField val buffer = CharArray(64)
    @JvmField val digits = "0123456789abcdef".toCharArray()
}
