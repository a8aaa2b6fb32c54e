// Stand-in for Gson's shrunk ObjectConstructor (p = construct).
package com.google.gson.internal

interface j_2 {
    fun p(): Any?
}
