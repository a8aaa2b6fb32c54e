// Stand-ins for Zendesk classic messaging's connection banner and input box (not served): the
// banner shows a status line and, when the connection failed, a retry button whose tap sends a
// reconnect event; the input box tells its listeners when its text changes.
package zendesk.classic.messaging.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.teltalio.halara.R
import di.ClickDispatcher
import di.ConversationEventSink
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import zendesk.classic.messaging.ConnectionState

class ReconnectEvent(@JvmField val date: Date)

class RetryListener(private val eventSink: ConversationEventSink, private val clickDispatcher: ClickDispatcher) : View.OnClickListener {
    override fun onClick(v: View?) = eventSink.onEvent(ReconnectEvent(Date(clickDispatcher.timestamp)))
}

class ConnectionStateView(root: View, recyclerView: RecyclerView, inputBox: InputBox, private val container: View) {
    @JvmField val lastConnectionState = AtomicReference<ConnectionState?>()
    @JvmField val statusLabel: TextView = container.findViewById<TextView>(R.id.zui_lost_connection_label)!!
    @JvmField val retryButton: View = container.findViewById<View>(R.id.zui_lost_connection_button)!!
    @JvmField var retryListener: RetryListener? = null

    init {
        retryButton.setOnClickListener { retryListener?.onClick(it) }
    }

    fun show() {
        container.visibility = View.VISIBLE
    }

    fun hide() {
        container.visibility = View.GONE
    }
}

class InputBox(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField val inputBoxListeners = ArrayList<Runnable>()

    init {
        val field = EditText(context)
        addView(field)
        field.doAfterTextChanged { inputBoxListeners.forEach(Runnable::run) }
    }
}
