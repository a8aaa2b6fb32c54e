/*
 * Dagger subcomponent that injects a MessagingActivity using the bindings of
 * MessagingActivityModule. Its factory binds the activity as AppCompatActivity, a
 * SavedStateRegistryOwner and a saved-state Bundle that may be null, so consumers must cope with
 * having no restored state.
 */
package zendesk.messaging.android.internal.di

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistryOwner
import dagger.BindsInstance
import dagger.Subcomponent
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

@Subcomponent(modules = [MessagingActivityModule::class])
internal interface MessagingActivityComponent {

    fun inject(activity: MessagingActivity)

    @Subcomponent.Factory
    fun interface Factory {

        fun create(
            @BindsInstance appCompatActivity: AppCompatActivity,
            @BindsInstance savedStateRegistryOwner: SavedStateRegistryOwner,
            @BindsInstance savedState: Bundle?,
        ): MessagingActivityComponent
    }
}
