// Stand-ins for Firebase Performance's Trace and Counter under their shrunk members (d name,
// k start timer, l end timer, e counters, h sub-traces, g sessions; a counter's a name, b count).
package com.google.firebase.perf.metrics

import java.util.concurrent.atomic.AtomicLong

class Timer(@JvmField val a: Long) {
    fun b(end: Timer): Long = end.a - a
}

class Counter(@JvmField val a: String) {
    @JvmField val b = AtomicLong()
}

class Trace(@JvmField val d: String, @JvmField val k: Timer, @JvmField val l: Timer) {
    @JvmField val e: MutableMap<String, Counter> = mutableMapOf()
    @JvmField val h: MutableList<Trace> = ArrayList()
    @JvmField val g: MutableList<Any?> = mutableListOf()
    val attributes: MutableMap<String, String> = mutableMapOf()
}
