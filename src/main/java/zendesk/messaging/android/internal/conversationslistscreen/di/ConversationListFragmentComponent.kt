/*
 * Dagger subcomponent with no modules of its own that injects a ConversationListFragment. Its
 * factory binds only the hosting AppCompatActivity, so every other dependency resolves from the
 * parent component.
 */
package zendesk.messaging.android.internal.conversationslistscreen.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Subcomponent
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

@Subcomponent
internal interface ConversationListFragmentComponent {
    fun inject(fragment: ConversationListFragment)

    @Subcomponent.Factory
    fun interface Factory {
        fun create(
            @BindsInstance appCompatActivity: AppCompatActivity,
        ): ConversationListFragmentComponent
    }
}
