// Stand-ins for Zendesk classic messaging's cells (not served): the props MessagingView builds for
// each item and the plain views that show them. End-user cells hand a tap to their UrlLauncher;
// option cells send the tapped option.
package zendesk.classic.messaging.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.events.ResponseOption
import app.launcher.UrlLauncher
import di.ClickDispatcher
import di.ConversationEventSink
import java.util.Date

class EndUserMessageProps(
    @JvmField val id: String, @JvmField val itemProps: ItemProps, @JvmField val status: Any?,
    @JvmField val onTap: UrlLauncher, @JvmField val message: String
)

class EndUserImageProps(
    @JvmField val id: String, @JvmField val itemProps: ItemProps, @JvmField val status: Any?, @JvmField val onTap: UrlLauncher,
    @JvmField val attachment: Any?, @JvmField val failureReason: Any?, @JvmField val fileUrlResolver: Any?, @JvmField val imageLoader: Any?
)

class EndUserFileProps(
    @JvmField val id: String, @JvmField val itemProps: ItemProps, @JvmField val status: Any?, @JvmField val onTap: UrlLauncher,
    @JvmField val attachment: Any?, @JvmField val failureReason: Any?, @JvmField val fileUrlResolver: Any?
)

class ActionOptionEvent(@JvmField val option: Any, @JvmField val date: Date)

/** kind 0 an ActionOptionData, 1 an ActionLinkData: a tap sends it to the sink. */
class ActionOptionClickHandler(
    private val eventSink: ConversationEventSink, private val clickDispatcher: ClickDispatcher, private val option: Any, kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) = eventSink.onEvent(ActionOptionEvent(option, Date(clickDispatcher.timestamp)))
}

class ActionOptionViewModel(@JvmField val id: String, @JvmField val clickHandler: ActionOptionClickHandler)

class ActionOptionsProps(
    @JvmField val message: String, @JvmField val agentName: String, @JvmField val isBot: Boolean, @JvmField val itemProps: ItemProps,
    @JvmField val options: List<ActionOptionViewModel>, @JvmField val enabled: Boolean, @JvmField val avatar: String, @JvmField val avatarData: AgentAvatarData?
)

class AgentImageProps(
    @JvmField val imageLoader: Any?, @JvmField val itemProps: ItemProps, @JvmField val attachment: Any?, @JvmField val agentName: String,
    @JvmField val isBot: Boolean, @JvmField val avatar: String, @JvmField val avatarData: AgentAvatarData?
)

class AgentFileProps(
    @JvmField val attachment: Any?, @JvmField val itemProps: ItemProps, @JvmField val agentName: String, @JvmField val isBot: Boolean,
    @JvmField val avatar: String, @JvmField val avatarData: AgentAvatarData?
)

class TypingIndicatorProps(
    @JvmField val itemProps: ItemProps, @JvmField val agentName: String, @JvmField val isBot: Boolean,
    @JvmField val avatar: String, @JvmField val avatarData: AgentAvatarData?
)

class AgentMessageProps(
    @JvmField val itemProps: ItemProps, @JvmField val message: String, @JvmField val agentName: String, @JvmField val isBot: Boolean,
    @JvmField val avatar: String, @JvmField val avatarData: AgentAvatarData?
)

class ResponseOptionsProps(@JvmField val options: List<ResponseOption>, @JvmField val listener: n0_2, @JvmField val itemProps: ItemProps)

class SystemMessageProps(@JvmField val itemProps: ItemProps, @JvmField val message: String)

/** A text cell: the agent's avatar and name when the item props show them, then the text. */
abstract class TextCell<P>(context: Context, attrs: AttributeSet?) : TextView(context, attrs), CellView<P> {
    protected fun show(item: ItemProps, text: String, avatar: String = "", name: String = "") {
        val avatarPart = if (item.avatarVisibility == View.VISIBLE && avatar.isNotEmpty()) "$avatar " else ""
        val namePart = if (item.labelVisibility == View.VISIBLE && name.isNotEmpty()) "$name: " else ""
        this.text = avatarPart + namePart + text
        setPadding(paddingLeft, paddingTop, paddingRight, item.bottomSpacing)
    }
}

class EndUserMessageView(context: Context, attrs: AttributeSet?) : TextCell<EndUserMessageProps>(context, attrs) {
    override fun update(props: EndUserMessageProps) {
        show(props.itemProps, props.message)
        setOnClickListener { props.onTap.dispatchEvent() }
    }
}

class EndUserImageCellView(context: Context, attrs: AttributeSet?) : TextCell<EndUserImageProps>(context, attrs) {
    override fun update(props: EndUserImageProps) {
        show(props.itemProps, props.attachment.toString())
        setOnClickListener { props.onTap.dispatchEvent() }
    }
}

class EndUserFileCellView(context: Context, attrs: AttributeSet?) : TextCell<EndUserFileProps>(context, attrs) {
    override fun update(props: EndUserFileProps) {
        show(props.itemProps, props.attachment.toString())
        setOnClickListener { props.onTap.dispatchEvent() }
    }
}

class AgentMessageView(context: Context, attrs: AttributeSet?) : TextCell<AgentMessageProps>(context, attrs) {
    override fun update(props: AgentMessageProps) = show(props.itemProps, props.message, props.avatar, props.agentName)
}

class AgentImageCellView(context: Context, attrs: AttributeSet?) : TextCell<AgentImageProps>(context, attrs) {
    override fun update(props: AgentImageProps) = show(props.itemProps, props.attachment.toString(), props.avatar, props.agentName)
}

class AgentFileCellView(context: Context, attrs: AttributeSet?) : TextCell<AgentFileProps>(context, attrs) {
    override fun update(props: AgentFileProps) = show(props.itemProps, props.attachment.toString(), props.avatar, props.agentName)
}

class TypingIndicatorView(context: Context, attrs: AttributeSet?) : TextCell<TypingIndicatorProps>(context, attrs) {
    override fun update(props: TypingIndicatorProps) = show(props.itemProps, "\u2026", props.avatar, props.agentName)
}

class SystemMessageView(context: Context, attrs: AttributeSet?) : TextCell<SystemMessageProps>(context, attrs) {
    override fun update(props: SystemMessageProps) = show(props.itemProps, props.message)
}

/** The message and one button per option; the buttons are disabled when the item is. */
class ActionOptionsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), CellView<ActionOptionsProps> {
    override fun update(props: ActionOptionsProps) {
        removeAllViews()
        addView(TextView(context).apply { text = if (props.itemProps.labelVisibility == View.VISIBLE) "${props.agentName}: ${props.message}" else props.message })
        for (option in props.options) {
            addView(Button(context).apply { text = option.id; isEnabled = props.enabled; setOnClickListener(option.clickHandler) })
        }
    }
}

/** One button per response option, side by side; a tap hands the option to the listener. */
open class ResponseOptionsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), CellView<ResponseOptionsProps> {
    override fun update(props: ResponseOptionsProps) {
        removeAllViews()
        for (option in props.options) {
            addView(Button(context).apply { text = option.toString(); setOnClickListener { props.listener.e(option) } })
        }
    }
}

/** The response options one under the other. */
class StackedResponseOptionsView(context: Context, attrs: AttributeSet?) : ResponseOptionsView(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
