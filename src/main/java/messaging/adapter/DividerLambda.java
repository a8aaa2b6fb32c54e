/*
 * Wraps a messages divider entry and a divider holder as a one-argument function. The case index
 * decides which MessagesDividerAdapterDelegate view holder method receives both of them plus the
 * invoke argument.
 */
package messaging.adapter;

import divider.DividerEntry;
import divider.DividerHolder;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.delegates.MessagesDividerAdapterDelegate;
import zendesk.messaging.android.internal.model.MessageLogEntry;

public final class DividerLambda implements Function1 {
    /**
     * 0 casts the argument to DividerEntry and calls b; any other value casts it to DividerHolder
     * and calls a.
     */
    public final int caseIndex;
    /**
     * Holds the divider log entry, which is passed first to either target.
     */
    public final MessageLogEntry.MessagesDivider direction;
    public final DividerHolder receipt;

    public DividerLambda(MessageLogEntry.MessagesDivider messagesDivider, DividerHolder dividerHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.direction = messagesDivider;
        this.receipt = dividerHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return MessagesDividerAdapterDelegate.ViewHolder.b(this.direction, this.receipt, (DividerEntry) obj);
            default:
                return MessagesDividerAdapterDelegate.ViewHolder.a(this.direction, this.receipt, (DividerHolder) obj);
        }
    }
}
