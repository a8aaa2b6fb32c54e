/*
 * Dagger module supplying a MessagingScreenViewModelFactory built from the entry point handler,
 * the analytics processor, the event dispatcher, the saved-state owner and the saved-state Bundle.
 * The binding is unscoped, so each injection creates a new factory, and the nullable Bundle is
 * passed through unchanged.
 */
package zendesk.messaging.android.internal.di

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import dagger.Module
import dagger.Provides
import zendesk.messaging.android.internal.MessagingEntryPointHandler
import zendesk.messaging.android.internal.analytics.AnalyticsProcessor
import zendesk.messaging.android.internal.events.MessagingEventDispatcher
import zendesk.messaging.android.internal.messagingscreen.MessagingScreenViewModelFactory

@Module
internal class MessagingScreenModule {

    /**
     * The return type is inferred from the constructor call, so the binding key is
     * MessagingScreenViewModelFactory.
     */
    @Provides
    fun providesMessagingScreenViewModelFactory(
        messagingEntryPointHandler: MessagingEntryPointHandler,
        analyticsProcessor: AnalyticsProcessor,
        messagingEventDispatcher: MessagingEventDispatcher,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        savedState: Bundle?
    ) = MessagingScreenViewModelFactory(
        messagingEntryPointHandler,
        analyticsProcessor,
        messagingEventDispatcher,
        savedStateRegistryOwner,
        savedState
    )
}
