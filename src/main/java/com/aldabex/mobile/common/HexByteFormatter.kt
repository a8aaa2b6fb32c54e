/*
 * Formats a number's low byte as two lowercase hex digits, so 255 and -1 give "ff" and 256 gives
 * "00".
 */
package com.aldabex.mobile.common

internal object HexByteFormatter {
    fun invoke(value: Number): String = String.format("%02x", value.toByte())
}
