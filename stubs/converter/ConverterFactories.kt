// Stands in for the shrunk name of Retrofit's kotlinx-serialization converter factory (asConverterFactory).
package converter

import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object ConverterFactories {
    fun create(json: Json, contentType: MediaType): Converter.Factory = json.asConverterFactory(contentType)
}
