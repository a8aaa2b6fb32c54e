// Shrunk name of Guava's ImmutableListMultimap.Builder (put = g).
package com.google.common.collect

class c3_2 {
    @JvmField
    val builder: ImmutableListMultimap.Builder<String, String> = ImmutableListMultimap.builder()

    fun g(key: String, value: String): c3_2 = apply { builder.put(key, value) }
}
