/*
 * Renders a small delivery-status row for a chat message: MessageReceipt turns a
 * MessageReceiptPosition into a colour resource and a drawable resource, then hands both to
 * MessageReceiptContent. That function lays out an icon and a label in a vertically centred Row,
 * and the position decides which one comes first. The colour is resolved through colorResource and
 * the drawable through painterResource at composition time. The previews at the end render each of
 * the five positions with a sample label.
 */
package zendesk.ui.compose.android.conversation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.teltalio.halara.R
import zendesk.ui.compose.android.common.model.MessageReceiptPosition
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.INBOUND
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.INBOUND_FAILED
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.OUTBOUND_FAILED
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.OUTBOUND_SENDING
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.OUTBOUND_SENT
import zendesk.ui.compose.android.theme.ZendeskTheme
import zendesk.ui.compose.android.theme.smallFontSize

@Composable
internal fun MessageReceipt(
    text: String,
    position: MessageReceiptPosition,
    modifier: Modifier = Modifier
    ) {
        // Both lookups are exhaustive `when` expressions over the enum, so adding a position will
        // not compile until getTextColor, getIconRes and the layout branch all handle it.
        val textColor = getTextColor(position)
        val iconRes = getIconRes(position)
        MessageReceiptContent(position = position, text = text,  textColor = textColor, iconRes = iconRes, modifier = modifier)
    }

@Composable
private fun MessageReceiptContent(
    position: MessageReceiptPosition,
    text: String,
    @ColorRes textColor: Int,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = CenterVertically) {
        // Inbound positions put the icon on the left with end padding, and outbound positions put
        // it on the right with start padding. Either way, the extra padding sits between the icon
        // and the text. Because MessageReceiptIcon also pads on every side, that gap is twice
        // zma_dimen_small.
        when (position) {
            MessageReceiptPosition.INBOUND_FAILED,
            MessageReceiptPosition.INBOUND -> {
                MessageReceiptIcon(iconRes, modifier = Modifier.padding(end = dimensionResource(R.dimen.zma_dimen_small)))
                MessageReceiptText(text, textColor)
            }
            MessageReceiptPosition.OUTBOUND_FAILED,
            MessageReceiptPosition.OUTBOUND_SENT,
            MessageReceiptPosition.OUTBOUND_SENDING -> {
                MessageReceiptText(text, textColor)
                MessageReceiptIcon(iconRes, modifier = Modifier.padding(start = dimensionResource(R.dimen.zma_dimen_small)))
            }
        }
    }
}

/**
 * Returns a colour resource id, not a colour. Both failed cases, inbound and outbound, share one
 * colour, and the other three positions share a second.
 */
private fun getTextColor(position: MessageReceiptPosition) = when (position) {
    MessageReceiptPosition.OUTBOUND_FAILED,
    MessageReceiptPosition.INBOUND_FAILED -> R.color.zma_gray_color
    MessageReceiptPosition.INBOUND,
    MessageReceiptPosition.OUTBOUND_SENT,
    MessageReceiptPosition.OUTBOUND_SENDING -> R.color.zma_gray_dark_color
}

/**
 * Both failed cases show the same info drawable, while each of the other three positions gets its
 * own checkmark drawable.
 */
private fun getIconRes(position: MessageReceiptPosition) = when (position) {
    MessageReceiptPosition.OUTBOUND_FAILED,
    MessageReceiptPosition.INBOUND_FAILED -> R.drawable.zma_ic_message_info
    MessageReceiptPosition.INBOUND -> R.drawable.zma_zd_ic_checkmark_small
    MessageReceiptPosition.OUTBOUND_SENT -> R.drawable.zma_ic_checkmark_delivered
    MessageReceiptPosition.OUTBOUND_SENDING -> R.drawable.zma_ic_checkmark_unsent
}

/**
 * No caller in this file passes contentDescription, so it stays null and Compose treats the icon
 * as decorative for accessibility.
 */
@Composable
private fun MessageReceiptIcon(
    @DrawableRes iconRes: Int,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        modifier = modifier.padding(dimensionResource(R.dimen.zma_dimen_small))
    )
}

@Composable
private fun MessageReceiptText(
    text: String,
    @ColorRes textColor: Int,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(textColor),
        fontSize = smallFontSize
    )
}

/**
 * Each preview wraps MessageReceipt in the theme composable and shows one position with a matching
 * sample label.
 */
@Preview
@Composable
private fun PreviewInboundMessageReceipt() {
    ZendeskTheme {
        MessageReceipt(text = "Delivered", position = INBOUND)
    }

}

@Preview
@Composable
private fun PreviewInboundFailedMessageReceipt() {
    ZendeskTheme {
        MessageReceipt(text = "Not delivered", position = INBOUND_FAILED)
    }
}

@Preview
@Composable
private fun PreviewOutboundFailedMessageReceipt() {
    ZendeskTheme {
        MessageReceipt(text = "Not delivered", position = OUTBOUND_FAILED)
    }
}

@Preview
@Composable
private fun PreviewOutboundSendingMessageReceipt() {
    ZendeskTheme {
        MessageReceipt(text = "Sending", position = OUTBOUND_SENDING)
    }
}

@Preview
@Composable
private fun PreviewOutboundSentMessageReceipt() {
    ZendeskTheme {
        MessageReceipt(text = "Delivered", position = OUTBOUND_SENT)
    }
}
