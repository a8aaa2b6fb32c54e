// Stand-in for the messaging SDK's retry-error view (zendesk.ui.android, not served): shows the
// state of the rendering it holds in [a] (the message and the retry label in their colours); a tap
// on the retry label runs the rendering's retry (SwitchFunction0 kind 16).
package zendesk.ui.android.common.retryerror

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.form.SwitchFunction0
import app.retryerror.RetryErrorRendering

class RetryErrorView(context: Context) : LinearLayout(context) {
    @JvmField
    var a = RetryErrorRendering()

    @JvmField
    val message = TextView(context)

    @JvmField
    val retry = TextView(context)

    init {
        orientation = VERTICAL
        addView(message)
        addView(retry)
        retry.setOnClickListener { SwitchFunction0(this, 16).invoke() }
    }

    fun render(renderingUpdate: (RetryErrorRendering) -> RetryErrorRendering) {
        a = renderingUpdate(a)
        message.text = a.state.title
        message.setTextColor(a.state.textColor)
        retry.text = a.state.retryLabel
        retry.setTextColor(a.state.retryColor)
    }
}
