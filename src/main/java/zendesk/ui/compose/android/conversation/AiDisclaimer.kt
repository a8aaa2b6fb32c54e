/*
 * Draws an AI disclaimer: a short divider above a row that holds a tinted AI icon, a small gap and
 * the disclaimer text. The disclaimer text is measured separately so the icon can be sized and
 * centered against it. The measured pixel height is kept as derived state, converted to dp, and
 * then read back as pixels by a custom layout modifier on the icon. Callers supply all colors; the
 * text and style have defaults.
 */
package zendesk.ui.compose.android.conversation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.teltalio.halara.R as SDKR

import zendesk.ui.compose.android.theme.ZendeskTheme

/**
 * The same textDisclaimer and textStyle feed both the measurement and the drawn Text, so the
 * icon's sizing follows whatever text and style the caller passes.
 */
@Composable
internal fun AiDisclaimer(
    textColor: Color,
    imageColor: Color,
    borderColor: Color,
    modifier: Modifier = Modifier,
    textDisclaimer: String = stringResource(id = SDKR.string.zuic_ai_embedded_bubble_ai_agent_disclaimer),
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider gets a fixed width from a dimension resource, so it does not span the full
        // column.
        Divider(
            modifier = Modifier.width(
                width = dimensionResource(SDKR.dimen.zuic_divider_width),
            ),
            color = borderColor,
        )
        // Top alignment matters because the icon's offset is computed from the top of the row,
        // which is also where the text starts.
        Row(
            modifier = Modifier.padding(
                vertical = dimensionResource(SDKR.dimen.zuic_spacing_xs),
                horizontal = dimensionResource(SDKR.dimen.zuic_spacing_sm),
            ),
            verticalAlignment = Alignment.Top,
        ) {
            val textMeasurer = rememberTextMeasurer()
            // Measured again when the text, textStyle or the measurer changes. No width limit is
            // passed, so the height is that of the text laid out on one line unless it contains
            // line breaks.
            val textHeight by remember(textDisclaimer, textStyle, textMeasurer) {
                derivedStateOf {
                    textMeasurer.measure(
                        text = textDisclaimer,
                        style = textStyle.copy(textAlign = TextAlign.Center),
                    ).size.height
                }
            }

            // The height is kept in dp so the layout lambda below can turn it back into pixels
            // with its own density.
            val newHeight = with(LocalDensity.current) {
                textHeight.toDp()
            }

            // Gives the icon a minimum width of half the measured text height and centers it vertically on it.
            val imageModifier = Modifier
                .testTag(AI_INDICATOR_TAG)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        constraints.copy(minWidth = newHeight.toPx().toInt() / 2),
                    )
                    // Integer math, e.g. a 41 px text and a 24 px icon give 41 / 2 - 24 / 2 = 20 -
                    // 12 = 8 px down; an icon taller than the text gives a negative offset and
                    // draws above the row's top.
                    val yPos = newHeight.toPx().toInt() / 2 - placeable.height / 2
                    // Only the icon's own size is reported, so the vertical offset does not add to
                    // the row's height.
                    layout(placeable.width, placeable.height) {
                        placeable.placeRelative(0, yPos)
                    }
                }

            // With no content description, accessibility services skip the icon and only the text
            // is announced.
            Image(
                painter = painterResource(
                    SDKR.drawable.zuic_ic_ai_animated,
                ),
                contentDescription = null,
                modifier = imageModifier,
                colorFilter = ColorFilter.tint(color = imageColor),
            )
            // The spacer is square, but inside the row only its width acts as the gap between icon
            // and text.
            Spacer(
                modifier = Modifier.size(
                    size = dimensionResource(SDKR.dimen.zuic_spacing_xxs),
                ),
            )
            Text(
                text = textDisclaimer,
                color = textColor,
                style = textStyle,
            )
        }
    }
}

/**
 * This tag is set on the icon's modifier so tests can find the icon node.
 */
private const val AI_INDICATOR_TAG = "ZuicIcAiTag"

/**
 * Renders in both light and dark themes, with every color red and the default text and style.
 */
@PreviewLightDark
@Composable
private fun PreviewAiDisclaimer() {
    ZendeskTheme {
        AiDisclaimer(
            textColor = Color.Red,
            borderColor = Color.Red,
            imageColor = Color.Red,
        )
    }
}
