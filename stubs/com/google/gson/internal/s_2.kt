// Gson's UnsafeAllocator under its shrunk name (a.a = INSTANCE.newInstance), handing on to the
// served Gson.
package com.google.gson.internal

object s_2 {
    @JvmField
    val a = Allocator()

    class Allocator {
        fun a(type: Class<*>): Any = UnsafeAllocator.INSTANCE.newInstance(type)
    }
}
