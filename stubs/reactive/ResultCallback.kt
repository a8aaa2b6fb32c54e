// Stands in for RxJava's SingleEmitter under its shrunk name.
package reactive

typealias ResultCallback<T> = io.reactivex.rxjava3.core.SingleEmitter<T>
