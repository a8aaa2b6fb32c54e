// Stands in for RxJava's shrunk names of SingleCreate (b_2) and SingleSubscribeOn (d_2): the real classes.
package io.reactivex.rxjava3.internal.operators.single

typealias b_2<T> = SingleCreate<T>
typealias d_2<T> = SingleSubscribeOn<T>
