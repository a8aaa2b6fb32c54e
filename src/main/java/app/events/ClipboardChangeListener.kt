/*
 * Passes the clipboard's label text, never its content, to the ClipboardObserver; a missing
 * description or label emits nothing, and a non-null patterns collection limits emission to labels
 * exactly in it.
 */
package app.events

import android.content.ClipboardManager

class ClipboardChangeListener(private val owner: ClipboardObserver) :
    ClipboardManager.OnPrimaryClipChangedListener {
    override fun onPrimaryClipChanged() {
        val primaryClipDescription = owner.clipboardManager.primaryClipDescription ?: return
        val label = primaryClipDescription.label ?: return
        val labelStr = label.toString()

        val patterns = owner.patterns
        val shouldEmit = patterns == null || labelStr in patterns
        if (shouldEmit) {
            owner.clipboardChanges.value = labelStr
        }
    }
}
