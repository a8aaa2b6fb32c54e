package app.connection

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.internal.measurement.d4_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView

@RunWith(RobolectricTestRunner::class)
class ConnectionBannerTest {

    private fun rendering(visible: Boolean, state: ConnectionBannerState) =
        ConnectionBannerRendering(d4_2(6).apply { b = visible; c = {}; d = state })

    @Test
    fun savedStateRestoresVisibilityAndConnectionStateAndKeepsColours() {
        val context = RuntimeEnvironment.getApplication()
        val shown = ConnectionBannerView(context, rendering(true, ConnectionBannerState(ConnectionState.RECONNECTING, 1, 2, 3, 4)))
        shown.id = 7
        val saved = android.util.SparseArray<android.os.Parcelable>()
        shown.saveHierarchyState(saved)

        val fresh = ConnectionBannerView(context, rendering(false, ConnectionBannerState(ConnectionState.CONNECTED, 5, 6, 7, 8)))
        assertEquals(View.GONE, fresh.visibility)
        fresh.id = 7
        fresh.restoreHierarchyState(saved)

        assertEquals(View.VISIBLE, fresh.visibility)
        assertEquals(ConnectionBannerState(ConnectionState.RECONNECTING, 5, 6, 7, 8), fresh.a.state)
        // a rendering round-trip through its builder keeps the banner shown
        assertEquals(true, ConnectionBannerRendering(fresh.a.toBuilder()).visible)
    }
}
