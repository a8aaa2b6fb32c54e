/*
 * Draws the attach icon in a box with the given tint and accessibility description, sized from a
 * dimension resource and placed at the box's start edge, vertically centered.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.teltalio.halara.R

internal class MessageComposerAttachButtonContent(
    private val attachButtonSemanticDescription: String,
    private val attachButtonColor: Color,
    private val dirty: Int,
) : (BoxScope) -> Unit {

    /**
     * The invoke function is marked composable so that Icon and the resource lookups can be called
     * inside it, and with(scope) gives the modifier access to align.
     */
    @Composable
    override fun invoke(scope: BoxScope) = with(scope) {
        Icon(
            painter = painterResource(R.drawable.zuic_ic_attach),
            contentDescription = attachButtonSemanticDescription,
            tint = attachButtonColor,
            modifier = Modifier
                .size(dimensionResource(R.dimen.zuic_message_composer_icon_size))
                .align(Alignment.CenterStart)
        )
    }
}
