// Stand-in for the messaging SDK's connection banner view (zendesk.ui.android, not served): holds
// the rendering it is given in [a], shows it while visible, and keeps visible flag and connection
// state across a saved instance state.
package zendesk.ui.android.common.connectionbanner

import android.content.Context
import android.os.Parcelable
import android.view.AbsSavedState
import android.widget.FrameLayout
import app.connection.ConnectionBannerRendering
import app.connection.ConnectionBannerStateMapper
import app.connection.ConnectionState

class ConnectionBannerView(context: Context, @JvmField var a: ConnectionBannerRendering) : FrameLayout(context) {

    init {
        isSaveEnabled = true
        setOnClickListener { a.onClick() }
        render { it }
    }

    fun render(renderingUpdate: (ConnectionBannerRendering) -> ConnectionBannerRendering) {
        a = renderingUpdate(a)
        visibility = if (a.visible) VISIBLE else GONE
    }

    override fun onSaveInstanceState(): Parcelable =
        SavedState(super.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE, a.visible, a.state.connectionState)

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) return super.onRestoreInstanceState(state)
        super.onRestoreInstanceState(state.superState)
        render(ConnectionBannerStateMapper().mapSavedStateToRendering(state))
    }

    /** [c] the visible flag, [d] the connection state. */
    class SavedState(superState: Parcelable, @JvmField val c: Boolean, @JvmField val d: ConnectionState) :
        AbsSavedState(superState)
}
