package zendesk.ui.compose.android.composer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.teltalio.halara.R

/**
 * The message composer row: a container holding MessageComposerContent (attach button, text field
 * with placeholder and send button). Re-run on restart through MessageComposerRecomposeCall.
 */
@Composable
fun MessageComposer(
    text: String,
    onTextChanged: (String) -> Unit,
    enabled: Boolean,
    hasFocus: Boolean,
    showAttachment: Boolean,
    sendButtonColor: Long,
    attachButtonColor: Long,
    borderColor: Long,
    textColor: Long,
    onAttachButtonClicked: () -> Unit,
    onSendButtonClicked: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaultFlags: Int,
) {
    val c = composer as n_2
    c.b0(-1048155437)
    val content = MessageComposerContent(
        showAttachment, onAttachButtonClicked, changed, c.context.getString(R.string.zuic_message_composer_attach_description),
        text, onTextChanged, onFocusChange, changed1, enabled, hasFocus, borderColor, textColor, attachButtonColor,
        onSendButtonClicked, c.context.getString(R.string.zuic_message_composer_send_description), sendButtonColor,
        c.context.getString(R.string.zuia_hint_type_message)
    )
    val rowContent = qn.a_2.k(c, -1372585370, content)
    ComposerContainer(modifier, { rowContent(this, c, 0) }, c, 0, 0)
    c.u()?.d = MessageComposerRecomposeCall(
        text, onTextChanged, enabled, hasFocus, showAttachment, sendButtonColor, attachButtonColor, borderColor, textColor,
        onAttachButtonClicked, onSendButtonClicked, onFocusChange, modifier, changed, changed1, defaultFlags
    )
}

/** The composer's outer row. */
@Composable
fun ComposerContainer(modifier: Modifier, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, defaultFlags: Int) {
    val c = composer as n_2
    c.b0(-1766355045)
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, content = content)
    c.u()?.d = ComposerContainerComposable(modifier, content, changed, defaultFlags)
}

/** The attach button: clicking it calls onClick. */
@Composable
fun AttachButton(onClick: () -> Unit, modifier: Modifier, content: @Composable BoxScope.() -> Unit, composer: Composer, changed: Int, defaultFlags: Int) {
    val c = composer as n_2
    c.b0(1452924869)
    IconButton(onClick = onClick, modifier = modifier) { Box(content = content) }
    c.u()?.d = AttachButtonComposable(onClick, modifier, content, changed, defaultFlags)
}

/** The send button, shown and clickable only while isVisible. */
@Composable
fun SendButton(onClick: () -> Unit, isVisible: Boolean, modifier: Modifier, content: Function2<j_2, Int, Unit>, composer: j_2, changed: Int, defaultFlags: Int) {
    val c = composer as n_2
    c.b0(-1931219340)
    val animatedContent = SendButtonAnimatedContent(content, changed)
    AnimatedVisibility(visible = isVisible) {
        IconButton(onClick = onClick, modifier = modifier, enabled = isVisible) { animatedContent(this, c, 0) }
    }
    c.u()?.d = SendButtonRestart(onClick, isVisible, modifier, content, changed, defaultFlags)
}

/** The placeholder shown while the field is empty. */
@Composable
fun ComposerPlaceholder(text: String, textColor: Color, modifier: Modifier, composer: Composer, changed: Int, defaultFlags: Int) {
    val c = composer as n_2
    c.b0(-1116530009)
    Text(text = text, modifier = modifier, color = textColor)
    c.u()?.d = ComposerPlaceholderComposable(text, textColor, modifier, changed, defaultFlags)
}

/** The text field: typing calls onValueChange, focus changes call onFocusChange. */
@Composable
fun ComposerTextField(
    text: String,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    isEnabled: Boolean,
    hasFocus: Boolean,
    borderColor: Color,
    sendingIcon: @Composable () -> Unit,
    modifier: Modifier,
    textColor: Color,
    placeholder: @Composable () -> Unit,
    composer: Composer,
    changed: Int,
    defaultFlags: Int,
) {
    val c = composer as n_2
    c.b0(1359146446)
    val valueChange = remember(onValueChange) { ComposerTextFieldValueChangeAction(onValueChange) }
    val focusChange = remember(onFocusChange) { ComposerTextFieldFocusChangeAction(onFocusChange) }
    BasicTextField(
        value = text,
        onValueChange = valueChange,
        modifier = modifier.background(borderColor).onFocusChanged(focusChange),
        enabled = isEnabled,
        textStyle = TextStyle(color = textColor),
        decorationBox = ComposerTextFieldDecorationBox(sendingIcon, changed, text, placeholder, hasFocus),
    )
    c.u()?.d = ComposerTextFieldComposable(
        text, onValueChange, onFocusChange, isEnabled, hasFocus, borderColor, sendingIcon, modifier, textColor, placeholder, changed, defaultFlags
    )
}

/** The send and attach colour: primary while focused. */
@Composable
fun Boolean.getTextToSpeechActiveColor(): Color = Color(b_2.g(this, n_2.current!!))

/** MessageComposer under the previews' parameter names. */
@Composable
fun MessageInputBlock(
    inputValue: String, onInputValueChange: (String) -> Unit, isTextToSpeechMode: Boolean, hasFocus: Boolean, canSendMessage: Boolean,
    textToSpeechActiveColor: Color, textToSpeechInactiveColor: Color, selectionColor: Color, handleColor: Color,
    onAttachButtonClick: () -> Unit, onSendButtonClick: (String) -> Unit, onFocusChange: (Boolean) -> Unit, modifier: Modifier,
) = MessageComposer(
    inputValue, onInputValueChange, isTextToSpeechMode, hasFocus, canSendMessage, textToSpeechActiveColor.value,
    textToSpeechInactiveColor.value, selectionColor.value, handleColor.value, onAttachButtonClick, onSendButtonClick, onFocusChange,
    modifier, n_2.current!!, 0, 0, 0
)

/** Renders the attach icon of MessageComposerAttachButtonContent. */
object AttachButtonContentImpl {
    fun render(composer: j_2, attachButtonSemanticDescription: String, attachButtonColor: Long, dirty: Int) =
        MessageComposerAttachButtonContent(attachButtonSemanticDescription, Color(attachButtonColor), dirty).invoke(BoxScope)
}

/** The composer's composables under their shrunk names. */
object b_2 {
    @JvmStatic fun b(
        text: String, onTextChanged: (String) -> Unit, enabled: Boolean, hasFocus: Boolean, showAttachment: Boolean,
        sendButtonColor: Long, attachButtonColor: Long, borderColor: Long, textColor: Long, onAttachButtonClicked: () -> Unit,
        onSendButtonClicked: (String) -> Unit, onFocusChange: (Boolean) -> Unit, modifier: Modifier, composer: j_2,
        changed: Int, changed1: Int, defaultFlags: Int,
    ) = MessageComposer(
        text, onTextChanged, enabled, hasFocus, showAttachment, sendButtonColor, attachButtonColor, borderColor, textColor,
        onAttachButtonClicked, onSendButtonClicked, onFocusChange, modifier, composer, changed, changed1, defaultFlags
    )

    @JvmStatic fun c(onClick: () -> Unit, modifier: Modifier, content: Function2<j_2, Int, Unit>, composer: j_2, changed: Int, defaultFlags: Int) =
        AttachButton(onClick, modifier, { content(composer, 0) }, composer, changed, defaultFlags)

    @JvmStatic fun d(text: String, color: Long, modifier: Modifier, composer: j_2, changed: Int, defaultFlags: Int) =
        ComposerPlaceholder(text, Color(color), modifier, composer, changed, defaultFlags)

    @JvmStatic fun e(
        text: String, onValueChange: (String) -> Unit, onFocusChange: (Boolean) -> Unit, isEnabled: Boolean, hasFocus: Boolean,
        borderColor: Long, sendingIcon: Function2<j_2, Int, Unit>, modifier: Modifier, textColor: Long,
        placeholder: Function2<j_2, Int, Unit>, composer: j_2, changed: Int, defaultFlags: Int,
    ) = ComposerTextField(
        text, onValueChange, onFocusChange, isEnabled, hasFocus, Color(borderColor), { sendingIcon(composer, 0) }, modifier,
        Color(textColor), { placeholder(composer, 0) }, composer, changed, defaultFlags
    )

    @JvmStatic fun f(onClick: () -> Unit, isVisible: Boolean, modifier: Modifier, content: Function2<j_2, Int, Unit>, composer: j_2, changed: Int, defaultFlags: Int) =
        SendButton(onClick, isVisible, modifier, content, composer, changed, defaultFlags)

    @JvmStatic fun g(focused: Boolean, composer: j_2): Long =
        (composer as n_2).consume(androidx.compose.material3.c0_2.a).let { if (focused) it.g() else it.b() }
}
