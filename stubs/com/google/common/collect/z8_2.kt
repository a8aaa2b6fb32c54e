// Stand-in for a shrunk merged-lambda class: kind 8 is the install-referrer report's Retrofit
// callback (the result is not used), kind 18 makes the SHA-256 digest containers of a pool; kind 9
// is EventManager's shared cache and kind 2 TaggedWrapper's version-3 settings transform (the
// settings as given).
package com.google.common.collect

import com.teltalio.halara.api.model.BaseResp
import diskcache.DigestContainer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class z8_2(val kind: Int) : Callback<BaseResp<Boolean>>, () -> Any, com.google.firebase.crashlytics.internal.settings.c_2 {
    override fun onResponse(call: Call<BaseResp<Boolean>>, response: Response<BaseResp<Boolean>>) {}
    override fun onFailure(call: Call<BaseResp<Boolean>>, t: Throwable) {}
    override fun invoke(): Any = DigestContainer()
    override fun e(owner: Any?, json: org.json.JSONObject) = com.google.firebase.crashlytics.internal.settings.a_2(json)
}
