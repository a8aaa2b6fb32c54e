/*
 * Groups eleven constructor-supplied values into one holder with no behaviour of its own; every
 * property is a read-only val, set once at construction.
 */
package messaging.screen

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import settings.MessagingSettings
import settings.MessagingStore
import zendesk.android.e_2
import zendesk.android.internal.g_2
import zendesk.conversationkit.android.b_2
import zendesk.core.android.internal.app.FeatureFlagManager
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver

/**
 * localStore and remoteStore are the only nullable properties, so any code reading them must cope
 * with either being absent.
 */
class MessagingDependencies(
    val context: Context,
    val credentials: e_2,
    val baseUrl: String,
    val lorlaVex: b_2,
    val messagingSettings: MessagingSettings,
    val coroutineScope: CoroutineScope,
    val dispatchEvent: g_2,
    val featureFlagManager: FeatureFlagManager,
    val localStore: MessagingStore?,
    val remoteStore: MessagingStore?,
    val processLifecycleEventObserver: ProcessLifecycleEventObserver,
)
