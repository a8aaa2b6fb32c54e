/*
 * A Dagger factory that chooses which storage to build from its index: 0 gives a "pageviews"
 * storage with a basic serializer, and any other index gives a storage with a JSON serializer.
 * Both storages are keyed by the sdkId from the messaging settings. Each get call reads the
 * context and settings providers afresh and calls StorageFactory.create again.
 */
package proactive

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import functions.JsonConfigBlock
import messaging.MessagingSettings
import sdk.StorageFactory
import serialization.JsonConverter
import storage.BasicStorageSerializer
import storage.JsonStorageSerializer

/**
 * Provides the page view storage (index 0) or the proactive messaging storage (any other index).
 */
class ProviderFactory(
    // The module instance is not needed to build the storages.
    module: Any?,
    val contextProvider: Provider<Context>,
    val settingsProvider: Provider<MessagingSettings>,
    val index: Int
) : Factory<Any> {

    /**
     * The return type is Any, so callers must cast the result to the storage type that matches
     * their index.
     */
    override fun get(): Any {
        return when (index) {
            0 -> {
                val context: Context = contextProvider.get()
                val messagingSettings: MessagingSettings = settingsProvider.get()
                StorageFactory.create("pageviews", context, BasicStorageSerializer, messagingSettings.sdkId)
            }
            else -> {
                val context: Context = contextProvider.get()
                val messagingSettings: MessagingSettings = settingsProvider.get()
                StorageFactory.create(
                    "zendesk.android.internal.solsavel",
                    context,
                    JsonStorageSerializer(JsonConverter(StorageFactory.buildJson(JsonConfigBlock(5)))),
                    messagingSettings.sdkId
                )
            }
        }
    }
}
