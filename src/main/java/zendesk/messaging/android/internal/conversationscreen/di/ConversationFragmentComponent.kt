/*
 * Dagger subcomponent that injects a ConversationFragment using the bindings of
 * ConversationFragmentModule. Its factory binds the hosting AppCompatActivity, a
 * SavedStateRegistryOwner and a nullable saved-state Bundle, so those bindings can depend on the
 * screen's host and restored state.
 */
package zendesk.messaging.android.internal.conversationscreen.di

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistryOwner
import dagger.BindsInstance
import dagger.Subcomponent
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

@Subcomponent(modules = [ConversationFragmentModule::class])
internal interface ConversationFragmentComponent {

    fun inject(conversationFragment: ConversationFragment)

    @Subcomponent.Factory
    fun interface Factory {
        fun create(
            @BindsInstance appCompatActivity: AppCompatActivity,
            @BindsInstance savedStateRegistryOwner: SavedStateRegistryOwner,
            @BindsInstance savedState: Bundle?,
        ): ConversationFragmentComponent
    }
}
