// Stand-in for Guava's Function under its shrunk name (y type 0: an AtomicLong's value).
package com.google.common.base

interface o_2<F, T> {
    fun apply(t: F): T
}
