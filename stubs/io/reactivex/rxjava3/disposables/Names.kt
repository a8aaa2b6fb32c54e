// Shrunk name for RxJava's Disposable.
package io.reactivex.rxjava3.disposables

typealias b_2 = Disposable
