// Shrunk name of Guava's ImmutableList.Builder (add = e, build = b).
package com.google.common.collect

class b3_2<E : Any> {
    private val builder = ImmutableList.builder<E>()
    fun e(element: E): b3_2<E> = apply { builder.add(element) }
    fun b(): ImmutableList<E> = builder.build()
}
