/*
 * Reports an account ID by enqueueing a built job on SdkManager's job manager. The job carries an
 * ActionInvoker made from SdkManager, 0 and the given type and value, so nothing runs inline.
 */
package app.events

import com.aldabex.mobile.common.ftrjobmanager.j_2
import com.aldabex.mobile.common.ftrjobmanager.k_2
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType

object SdkStateReporter {

    val sdkState = SdkManager

    fun reportAccountId(idType: AldabexAccountIDType?, value: String?) {
        val builder = j_2()
        builder.a(k_2("sdk_state_dependency"))
        builder.c(ActionInvoker(sdkState, 0, idType, value))
        sdkState.jobManager.enqueue(builder.b())

    }

}
