// Stand-in for Guava's shrunk Ascii helper (DeferredAction kind 13, name only): upper case.
package com.google.common.base

object w_2 {
    @JvmStatic
    fun K(s: String?): String? = s?.uppercase(java.util.Locale.ROOT)
}
