package api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's own API client: one Retrofit with JSON bodies, built on first use. */
object ApiClient {
    /** Where the API lives; read once, when [retrofitLazy] is first used (tests point it at this machine). */
    @JvmStatic
    var baseUrl: String = "https://api.halara.example/"

    @JvmField
    val retrofitLazy: Lazy<Retrofit> = lazy {
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
    }
}
