package persistence

import zendesk.analyticskit.android.internal.storage.AnalyticsStorageSerializer

/** The analytics kit's store format: what it keeps is written through this serializer. */
internal class SerializedStore(val serializer: AnalyticsStorageSerializer)
