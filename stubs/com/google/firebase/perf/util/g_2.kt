// Stand-in for a shrunk LRU cache (get = a, put = d) bounded by entry count.
package com.google.firebase.perf.util

class g_2(private val maxSize: Long) {
    private val map = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?) = size > maxSize
    }
    fun a(key: Any?): Any? = map[key]
    fun d(key: Any?, value: Any?): Any? = map.put(key, value)
}
