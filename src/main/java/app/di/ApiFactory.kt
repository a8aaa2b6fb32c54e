/*
 * Implements a dagger Factory whose get() picks one of five products by index. Each is built from
 * the object the injected provider returns: a ScheduledExecutorService passed straight through,
 * two service interfaces created by Retrofit, a JsonParser, or a kotlinx JSON converter factory.
 */
package app.di

import retrofit2.converter.kotlinx.serialization.asConverterFactory
import parser.JsonParser
import retrofit2.Retrofit
import kotlinx.serialization.json.Json
import util.AppsFlyerHelper

import java.util.concurrent.ScheduledExecutorService

import okhttp3.MediaType.Companion.toMediaType

class ApiFactory(
    val value: javax.inject.Provider<*>,
    val index: Int,
) : dagger.internal.Factory<Any> {

    /**
     * The module argument is not stored; only the provider and the index reach the primary
     * constructor.
     */
    constructor(module: Any, value: javax.inject.Provider<*>, index: Int) : this(value, index)

    /**
     * The provider is queried on every call, and each branch casts its result, so a provider of
     * the wrong type fails with ClassCastException.
     */
    override fun get(): Any = when (index) {
        0 -> {
            val service = value.get() as ScheduledExecutorService
            AppsFlyerHelper.checkNotNull(service)
            service
        }
        1 -> {
            val retrofit = value.get() as Retrofit
            val api = retrofit.create(zendesk.android.settings.internal.a_2::class.java)
            AppsFlyerHelper.checkNotNull(api)
            api
        }
        2 -> {
            val retrofit = value.get() as Retrofit
            val api = retrofit.create(zendesk.android.internal.frontendevents.a_2::class.java)
            AppsFlyerHelper.checkNotNull(api)
            api
        }
        3 -> {
            val json = value.get() as Json
            JsonParser(json)
        }
        else -> {
            val json = value.get() as Json
            json.asConverterFactory("application/json".toMediaType())
        }
    }
}
