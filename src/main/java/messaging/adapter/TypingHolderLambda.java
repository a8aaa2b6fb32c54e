/*
 * Binds a string and a typing indicator view holder into a one-argument function. Case 0 casts the
 * argument to TypingMessage and calls the view holder's static c; any other value casts it to
 * TypingPayload and calls b. Each call receives the string, the holder and the argument.
 */
package messaging.adapter;

import kotlin.jvm.functions.Function1;

import typing.TypingMessage;
import typing.TypingPayload;

import zendesk.messaging.android.internal.conversationscreen.delegates.TypingIndicatorContainerAdapterDelegate;

public final class TypingHolderLambda implements Function1 {
    public final int caseIndex;
    public final TypingIndicatorContainerAdapterDelegate.ViewHolder content;
    public final String receipt;

    /**
     * The string goes to receipt and the view holder to content. caseIndex alone fixes the
     * expected argument type.
     */
    public TypingHolderLambda(String text, TypingIndicatorContainerAdapterDelegate.ViewHolder viewHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receipt = text;
        this.content = viewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                TypingMessage typingThemeEntry = (TypingMessage) obj;
                return TypingIndicatorContainerAdapterDelegate.ViewHolder.c(this.receipt, this.content, typingThemeEntry);
            default:
                TypingPayload cellEntry = (TypingPayload) obj;
                return TypingIndicatorContainerAdapterDelegate.ViewHolder.b(this.receipt, this.content, cellEntry);
        }
    }
}
