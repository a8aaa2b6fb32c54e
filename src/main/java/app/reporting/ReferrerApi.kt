/*
 * Retrofit endpoint that posts an install referrer request body and returns a call whose BaseResp
 * carries a Boolean.
 */
package app.reporting

import com.teltalio.halara.api.model.BaseResp
import com.teltalio.halara.api.model.InstallReferrerReq
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ReferrerApi {
    @POST("/api/google/install/referrer/save")
    fun saveInstallReferrer(@Body body: InstallReferrerReq): Call<BaseResp<Boolean>>
}
