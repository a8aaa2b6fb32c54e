package app.ui.util

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UiUtilTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun throttledClickRunsOncePerIntervalForEachViewId() {
        var clicks = 0
        val listener = ThrottledClickListener(500) { clicks++ }
        val first = View(context).apply { id = 1; setOnClickListener(listener) }
        val second = View(context).apply { id = 2; setOnClickListener(listener) }

        first.performClick()
        first.performClick()
        second.performClick()
        assertEquals(2, clicks)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(501))
        first.performClick()
        assertEquals(3, clicks)
    }

    @Test
    fun focusHighlightShowsABorderWhileAccessibilityFocused() {
        val view = View(context)
        val plain = ColorDrawable(0)
        val delegate = FocusHighlightDelegate(view, 2, 4, 0xFF0000FF.toInt(), plain)
        val info = AccessibilityNodeInfo.obtain()

        info.isAccessibilityFocused = true
        delegate.onInitializeAccessibilityNodeInfo(view, info)
        assertTrue(view.background is GradientDrawable)

        info.isAccessibilityFocused = false
        delegate.onInitializeAccessibilityNodeInfo(view, info)
        assertSame(plain, view.background)
    }
}
