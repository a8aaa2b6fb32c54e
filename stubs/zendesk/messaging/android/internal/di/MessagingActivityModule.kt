// Stand-in for the messaging SDK's activity module, which this slice does not hold: the module
// MessagingActivityComponent names (its bindings come from the SDK's parent component).
package zendesk.messaging.android.internal.di

import dagger.Module

@Module
internal class MessagingActivityModule
