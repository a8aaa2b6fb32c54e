// Stand-in for the shrunk runnable MultiTask kind 15 posts: hands the result to the callback.
package handlers

import async.ResultCallback

class PostedResult(private val callback: ResultCallback, private val kind: Int, private val result: Any?, private val flag: Boolean) : Runnable {
    override fun run() = callback.onResult(result)
}

/** A shrunk holder of a Flutter method result (DispatchTask case 6): errors go to [sink]. */
class MethodResultHandler(@JvmField val sink: io.flutter.plugin.common.MethodChannel.Result?)
