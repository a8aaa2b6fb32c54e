package component

/** Provides the serializer a kit's storage writes with. */
abstract class StorageSerializerProvider : javax.inject.Provider<Any>

/** A kit's REST settings: its base URL. */
class ComponentConfig(val baseUrl: String)
