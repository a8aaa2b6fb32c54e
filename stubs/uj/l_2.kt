// Shrunk name of kotlin's Function3 as the decompiled code imports it.
package uj

typealias l_2<A, B, C, R> = Function3<A, B, C, R>
