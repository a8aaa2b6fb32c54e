// Stand-in for the messaging SDK's messaging screen, which this slice does not hold: the activity
// MessagingActivityComponent injects, and the view-model factory MessagingScreenModule provides,
// holding what it is built with.
package zendesk.messaging.android.internal.messagingscreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistryOwner
import zendesk.messaging.android.internal.MessagingEntryPointHandler
import zendesk.messaging.android.internal.analytics.AnalyticsProcessor
import zendesk.messaging.android.internal.events.MessagingEventDispatcher

class MessagingActivity : AppCompatActivity()

internal class MessagingScreenViewModelFactory(
    val messagingEntryPointHandler: MessagingEntryPointHandler,
    val analyticsProcessor: AnalyticsProcessor,
    val messagingEventDispatcher: MessagingEventDispatcher,
    val savedStateRegistryOwner: SavedStateRegistryOwner,
    val defaultArgs: Bundle?,
)
