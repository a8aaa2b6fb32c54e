// Stands in for shrunk names of Retrofit: Converter.Factory, and Retrofit.Builder/Retrofit (final
// classes, so thin forwarders) with the shrunk member names the decompiled factories call.
package retrofit2

import okhttp3.OkHttpClient


/** Retrofit.Builder: b = baseUrl, d = client, a = addConverterFactory, c = build. */
class o0_2 {
    private val builder = Retrofit.Builder()

    fun b(baseUrl: String): o0_2 = apply { builder.baseUrl(baseUrl) }

    fun d(client: OkHttpClient): o0_2 = apply { builder.client(client) }

    fun a(factory: Converter.Factory): o0_2 = apply { builder.addConverterFactory(factory) }

    fun c(): p0_2 = p0_2(builder.build())
}

/** Retrofit: b = create. */
class p0_2(val retrofit: Retrofit) {
    fun <T> b(service: Class<T>): T = retrofit.create(service)
}
