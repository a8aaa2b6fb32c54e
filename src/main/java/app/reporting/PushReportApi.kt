/*
 * Retrofit endpoint that posts a push event request body and returns a call wrapping a Boolean
 * result in BaseResp.
 */
package app.reporting

import com.teltalio.halara.api.model.BaseResp
import com.teltalio.halara.api.model.PushEventReq
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PushReportApi {
    @POST("/mall-crm-rest/userPropertyPush/pushReport")
    fun reportPushEvent(@Body body: PushEventReq): Call<BaseResp<Boolean>>
}
