package serialization

import kotlinx.serialization.json.Json
import component.StorageSerializerProvider
import javax.inject.Provider
import zendesk.analyticskit.android.internal.storage.AnalyticsStorageSerializer

/** Builds a kit's storage serializer from the Json its factory provides (27: the analytics kit's). */
internal class JsonSerializerFactory(private val jsonFactory: Provider<*>, private val kind: Int) : StorageSerializerProvider() {
    override fun get(): Any = when (kind) {
        27 -> AnalyticsStorageSerializer(jsonFactory.get() as Json)
        else -> throw IllegalArgumentException("No serializer $kind")
    }
}
