package zendesk.ui.compose.android.composer

import androidx.compose.runtime.u0_2

/**
 * Handler that manages focus state changes for the composer
 * Updates the internal focus state when the composer gains or loses focus
 * 
 * @param hasFocusDelegate Delegate that maintains the current focus state
 */
class AttachmentFalseFocusChangeHandler(private val hasFocusDelegate: u0_2<Boolean>) : Function1<Boolean, Unit> {
    /**
     * Each focus change overwrites hasFocusDelegate, so it always holds the last reported focus
     * state.
     */
    override fun invoke(hasFocus: Boolean) {
        this.hasFocusDelegate.setValue(hasFocus)
    }
}
