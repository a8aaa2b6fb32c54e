/*
 * Binds a text cell view, two ints and a text message container into a function whose argument
 * type depends on the case index. With 0 it takes a TextCellEntry and calls the text container
 * view holder's k; with any other value it takes a TextCellHolder and calls l.
 */
package messaging.adapter;

import kotlin.jvm.functions.Function1;

import textcell.TextCellEntry;
import textcell.TextCellHolder;

import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.model.MessageLogEntry;
import zendesk.ui.android.conversation.textcell.TextCellView;

public final class TextCellLambda implements Function1 {
    public final int caseIndex;
    public final MessageLogEntry.TextMessageContainer content;
    public final TextCellView receipt;
    public final int theme;
    public final int direction;

    /**
     * The constructor order is view, theme, direction, container, and invoke forwards in that
     * order with its argument last. Swapping the two ints at a call site would pass them to the
     * wrong parameters without any error.
     */
    public TextCellLambda(TextCellView textCellView, int theme, int direction, MessageLogEntry.TextMessageContainer textMessageContainer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receipt = textCellView;
        this.content = textMessageContainer;
        this.theme = theme;
        this.direction = direction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                TextCellEntry textCellEntry = (TextCellEntry) obj;
                return TextMessageContainerAdapterDelegate.ViewHolder.k(this.receipt, this.theme, this.direction, this.content, textCellEntry);
            default:
                TextCellHolder it = (TextCellHolder) obj;
                return TextMessageContainerAdapterDelegate.ViewHolder.l(this.receipt, this.theme, this.direction, this.content, it);
        }
    }
}
