package app.events

import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Watches the clipboard: ClipboardChangeListener puts the label of each new clip that patterns
 * (null: all) hold into clipboardChanges, and each such label is sent as a clipboard event.
 */
class ClipboardObserver(context: Context, val patterns: Collection<String>?) : Startable {
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipboardChanges = MutableStateFlow<String?>(null)

    override fun start() {
        clipboardManager.addPrimaryClipChangedListener(ClipboardChangeListener(this))
        clipboardChanges.filterNotNull()
            .onEach { SdkManager.sendEvent(ClipboardAndLocationEvent(it)) }
            .launchIn(CoroutineScopes.defaultScope)
    }
}
