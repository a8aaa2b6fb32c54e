/*
 * Binds a text message container and two functions into a one-argument function over a String. It
 * forwards the container, both functions and the string to the text message container view holder.
 * Case 0 calls i and any other value calls f, with identical arguments.
 */
package messaging.adapter;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.model.MessageLogEntry;

public final class TextContainerLambda implements Function1 {
    public final int caseIndex;
    public final MessageLogEntry.TextMessageContainer content;
    public final Function1 direction;
    public final Function1 receipt;

    /**
     * function is stored as direction and otherFunction as receipt, and they are passed on in that
     * order.
     */
    public TextContainerLambda(MessageLogEntry.TextMessageContainer textMessageContainer, Function1 function, Function1 otherFunction, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = textMessageContainer;
        this.direction = function;
        this.receipt = otherFunction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return TextMessageContainerAdapterDelegate.ViewHolder.i(this.content, this.direction, this.receipt, (String) obj);
            default:
                return TextMessageContainerAdapterDelegate.ViewHolder.f(this.content, this.direction, this.receipt, (String) obj);
        }
    }
}
