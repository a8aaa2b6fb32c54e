// Stand-in for the messaging SDK's conversation-screen module, which this slice does not hold: the
// module ConversationFragmentComponent names (its bindings come from the SDK's parent component).
package zendesk.messaging.android.internal.conversationscreen.di

import dagger.Module

@Module
internal class ConversationFragmentModule
