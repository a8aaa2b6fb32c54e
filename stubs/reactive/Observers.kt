// Stand-in for RxJava's single-value observer under its shrunk names.
package reactive

interface SingleResultObserver {
    fun onSubscribe(b_: io.reactivex.rxjava3.disposables.Disposable)
    fun onSuccess(t: Any?)
    fun onError(e: Throwable)
}

typealias ResultObserver = SingleResultObserver
