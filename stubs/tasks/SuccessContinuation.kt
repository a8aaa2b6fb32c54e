// Stand-in for a shrunk Play services success continuation (h = then, given the previous result).
package tasks

import com.google.android.gms.tasks.Task

interface SuccessContinuation {
    fun h(settings: Any?): Task<*>
}
