/*
 * Callable object that branches on which constructor built it: kind 0 places the stored Placeable
 * at x 0 and the stored offset within the placement scope passed in, then returns Unit. Any other
 * kind casts its argument to b_2 and returns the result of MessageLogView.l for the offset, the
 * stored view and that argument.
 */
package ui.layout.centering

import androidx.compose.ui.layout.Placeable
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.ui.android.common.buttonbanner.b_2

class LayoutBlock private constructor(
    private val kind: Int,
    private val target: Any,
    private val offset: Int,
) :
    Function1<Any?, Any?> {

    constructor(placeable: Placeable, offset: Int) : this(0, placeable, offset)

    constructor(messageLogView: MessageLogView, offset: Int) : this(1, messageLogView, offset)

    override fun invoke(args: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument must match the kind's expected type, or this cast throws
                // ClassCastException.
                val scope = args as Placeable.PlacementScope
                with(scope) {
                    (target as Placeable).place(
                        x = 0,
                        y = offset
                    )
                }
                return Unit
            }

            else -> {
                val buttonBanner = args as b_2
                val messageLogView = target as MessageLogView
                return MessageLogView.l(offset, messageLogView, buttonBanner)
            }
        }
    }
}
