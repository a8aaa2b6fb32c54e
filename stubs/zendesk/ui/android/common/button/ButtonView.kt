// Stand-in for the messaging SDK's button view (zendesk.ui.android, not served): shows the
// rendering it holds in [v] (its text, or a spinner while loading, with the state's colours) and
// calls the rendering's click callback when clicked.
package zendesk.ui.android.common.button

import android.content.Context
import android.content.res.ColorStateList
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.util.MultiRoleHolder
import ui.button.ButtonRendering

class ButtonView(context: Context) : FrameLayout(context) {
    @JvmField
    var v = ButtonRendering(MultiRoleHolder(14))

    @JvmField
    val text = TextView(context)

    @JvmField
    val progress = ProgressBar(context)

    init {
        addView(text)
        addView(progress)
        setOnClickListener { v.content() }
        render { it }
    }

    fun render(renderingUpdate: (ButtonRendering) -> Any) {
        v = renderingUpdate(v) as ButtonRendering
        val state = v.state
        text.text = state.text
        text.visibility = if (state.isLoading) INVISIBLE else VISIBLE
        progress.visibility = if (state.isLoading) VISIBLE else GONE
        state.textColor?.let { text.setTextColor(it) }
        state.backgroundColor?.let { setBackgroundColor(it) }
        state.loadingColor?.let { progress.indeterminateTintList = ColorStateList.valueOf(it) }
        isClickable = state.isClickable
    }

    companion object w
}
