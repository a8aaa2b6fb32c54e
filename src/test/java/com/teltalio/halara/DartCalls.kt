package com.teltalio.halara

import io.flutter.plugin.common.MethodChannel

/** What a Dart call got back: the value, or the error code, or "notImplemented"; "unanswered" until then. */
class DartReply {
    var value: Any? = "unanswered"
    var errorMessage: String? = null
}

/** Plays Dart: calls [method] on [channel] of this activity's engine. */
fun MainActivity.callFromDart(channel: String, method: String, arguments: Any? = null): DartReply {
    val reply = DartReply()
    MethodChannel(flutterEngine!!.dartExecutor.dartSide, channel)
        .invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply.value = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                reply.value = errorCode
                reply.errorMessage = errorMessage
            }
            override fun notImplemented() { reply.value = "notImplemented" }
        })
    return reply
}

/** Plays Dart: records the calls the platform makes on [channel] of this activity's engine. */
fun MainActivity.callsToDart(channel: String): MutableList<Pair<String, Any?>> {
    val calls = mutableListOf<Pair<String, Any?>>()
    MethodChannel(flutterEngine!!.dartExecutor.dartSide, channel)
        .setMethodCallHandler { call, result -> calls += call.method to call.arguments; result.success(null) }
    return calls
}
