package zendesk.messaging.android.internal.di

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zendesk.conversationkit.android.ConversationKit
import zendesk.conversationkit.android.ConversationKitEvent
import zendesk.messaging.android.internal.MessagingEntryPointHandler
import zendesk.messaging.android.internal.analytics.AnalyticsProcessor
import zendesk.messaging.android.internal.events.MessagingEventDispatcher

/** The messaging screen's view-model factory is built from the dependencies the module is given. */
@RunWith(RobolectricTestRunner::class)
class MessagingScreenModuleTest {
    @Test
    fun providesTheViewModelFactoryFromItsDependencies() {
        val handler = MessagingEntryPointHandler()
        val processor = AnalyticsProcessor()
        val dispatcher = MessagingEventDispatcher({}, object : ConversationKit { override fun g(listener: (ConversationKitEvent) -> Unit) {} })
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val savedState = Bundle()

        val factory = MessagingScreenModule().providesMessagingScreenViewModelFactory(handler, processor, dispatcher, owner, savedState)

        assertSame(handler, factory.messagingEntryPointHandler)
        assertSame(processor, factory.analyticsProcessor)
        assertSame(dispatcher, factory.messagingEventDispatcher)
        assertSame(owner, factory.savedStateRegistryOwner)
        assertSame(savedState, factory.defaultArgs)
    }
}
