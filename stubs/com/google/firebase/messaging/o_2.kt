// Stand-in for a shrunk Firebase Messaging task body (a Callable): a() computes the result.
package com.google.firebase.messaging

fun interface o_2 {
    fun a(): Any?
}
