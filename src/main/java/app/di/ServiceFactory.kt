/*
 * Dagger factory that, depending on index, wraps a ServiceClient, creates a Retrofit service
 * interface, or builds b_2 from a c_2. The input comes from the provider each time get() runs, and
 * each branch casts it to the type it expects.
 */
package app.di

import client.ServiceClient
import module.ProactiveMessagingModule
import retrofit2.Retrofit
import util.AppsFlyerHelper

class ServiceFactory(
    val value: javax.inject.Provider<*>,
    val index: Int, // 0 -> ServiceClientWrapper, 1 -> proactive messaging service, else -> settings b_2
) : dagger.internal.Factory<Any> {

    /**
     * Fixes index at 1, so an instance made this way always produces the Retrofit-created service.
     */
    constructor(module: ProactiveMessagingModule, value: javax.inject.Provider<*>) : this(value, 1)

    override fun get(): Any = when (index) {
        0 -> {
            val client = value.get() as ServiceClient
            ServiceClientWrapper(client)
        }
        1 -> {
            val retrofit = value.get() as Retrofit
            val api = retrofit.create(zendesk.android.internal.solsavel.g_2::class.java)
            AppsFlyerHelper.checkNotNull(api)
            api
        }
        else -> {
            val client = value.get() as zendesk.android.settings.internal.c_2
            zendesk.android.settings.internal.b_2(client)
        }
    }
}
