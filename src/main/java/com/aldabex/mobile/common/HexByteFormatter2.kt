/*
 * Formats a number's low byte as two hex digits: 255 gives ff.
 */
package com.aldabex.mobile.common

object HexByteFormatter2: (Number)->String {
    override fun invoke(byte: Number): String =
        "%02x".format(byte.toByte())
}
