/*
 * Stands in as a window's Window.Callback: each touch event is first handed to the TouchTracker's
 * gesture detector and then passed on to the delegate, like every other callback. When the
 * delegate is null, methods returning Boolean report false, those returning an object return null,
 * and the rest do nothing. The detector's result is ignored, so gesture tracking never consumes or
 * alters dispatch.
 */
package app.events

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

internal class WindowCallbackWrapper(
    val touchTracker: TouchTracker,
    val delegate: Window.Callback?
) : Window.Callback {
    /**
     * Holds the same reference as delegate, exposed separately.
     */
    val originalCallback: Window.Callback? = delegate

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Runs before forwarding, so the detector sees every touch, including ones the delegate
        // later consumes.
        touchTracker.gestureDetector.onTouchEvent(event)
        return onResume(event)
    }

    /**
     * Forwards a touch to the delegate, and returns false, meaning unhandled, when there is none.
     */
    fun onResume(motionEvent: MotionEvent): Boolean {
        return delegate?.dispatchTouchEvent(motionEvent) ?: false
    }

    override fun onMenuOpened(
        featureId: Int,
        menu: Menu
    ): Boolean {
        return delegate?.onMenuOpened(featureId, menu) ?: false
    }

    override fun dispatchKeyEvent(
        event: KeyEvent
    ): Boolean {
        // Key events are forwarded untouched; nothing here observes them.
        return delegate?.dispatchKeyEvent(event) ?: false
    }

    override fun onCreatePanelView(
        featureId: Int
    ): View? {
        // Null lets the window use its default panel view.
        return delegate?.onCreatePanelView(featureId)
    }

    override fun onAttachedToWindow() {
        delegate?.onAttachedToWindow()
    }

    override fun onWindowAttributesChanged(params: WindowManager.LayoutParams?) {
        delegate?.onWindowAttributesChanged(params)
    }

    override fun onCreatePanelMenu(
        featureId: Int,
        menu: Menu
    ): Boolean {
        // False tells the window not to show this panel's menu.
        return delegate?.onCreatePanelMenu(featureId, menu) ?: false
    }

    override fun onContentChanged() {
        delegate?.onContentChanged()
    }

    override fun dispatchKeyShortcutEvent(
        event: KeyEvent
    ): Boolean {
        return delegate?.dispatchKeyShortcutEvent(event) ?: false
    }

    override fun onPanelClosed(
        featureId: Int,
        menu: Menu
    ) {
        delegate?.onPanelClosed(featureId, menu)
    }

    override fun onMenuItemSelected(
        featureId: Int,
        item: MenuItem
    ): Boolean {
        // Menu selections are not tracked, only relayed.
        return delegate?.onMenuItemSelected(featureId, item) ?: false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        delegate?.onWindowFocusChanged(hasFocus)
    }

    override fun onDetachedFromWindow() {
        delegate?.onDetachedFromWindow()
    }

    override fun onWindowStartingActionMode(
        callback: ActionMode.Callback?
    ): ActionMode? {
        // Null lets the window fall back to its default action mode handling.
        return delegate?.onWindowStartingActionMode(callback)
    }

    override fun onPreparePanel(
        featureId: Int,
        view: View?,
        menu: Menu
    ): Boolean {
        // False keeps the panel from being displayed.
        return delegate?.onPreparePanel(featureId, view, menu) ?: false
    }

    override fun dispatchTrackballEvent(
        event: MotionEvent
    ): Boolean {
        // Trackball and generic motion events skip the gesture detector; only dispatchTouchEvent
        // feeds it.
        return delegate?.dispatchTrackballEvent(event) ?: false
    }

    override fun onWindowStartingActionMode(
        callback: ActionMode.Callback?,
        type: Int
    ): ActionMode? {
        return delegate?.onWindowStartingActionMode(callback, type)
    }

    override fun onSearchRequested(): Boolean {
        // Both search overloads answer false without a delegate, so no search is started.
        return delegate?.onSearchRequested() ?: false
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        delegate?.onActionModeStarted(mode)
    }


    override fun onActionModeFinished(mode: ActionMode?) {
        delegate?.onActionModeFinished(mode)
    }

    override fun dispatchGenericMotionEvent(
        event: MotionEvent
    ): Boolean {
        return delegate?.dispatchGenericMotionEvent(event) ?: false
    }

    override fun dispatchPopulateAccessibilityEvent(
        event: AccessibilityEvent
    ): Boolean {
        // Accessibility population is passed straight through.
        return delegate?.dispatchPopulateAccessibilityEvent(event) ?: false
    }

    override fun onSearchRequested(event: SearchEvent?): Boolean {
        return delegate?.onSearchRequested(event) ?: false
    }
}
