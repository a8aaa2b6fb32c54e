package app.callbacks

import app.network.Request

fun interface ResultListener {
    fun onResult(result: RequestResult, request: Request?)
}
