/*
 * Binds a two-argument function and a form message container into a one-argument function over a
 * List, forwarding all three to the form message container view holder. Case 0 calls b and any
 * other value calls a; both receive the same arguments in the same order.
 */
package messaging.adapter;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import zendesk.messaging.android.internal.conversationscreen.delegates.FormMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.model.MessageLogEntry;

public final class FormListLambda implements Function1 {
    public final int caseIndex;
    public final Function2 content;
    public final MessageLogEntry.FormMessageContainer receipt;

    public FormListLambda(Function2 function, MessageLogEntry.FormMessageContainer formMessageContainer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = function;
        this.receipt = formMessageContainer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return FormMessageContainerAdapterDelegate.ViewHolder.b(this.content, this.receipt, (List) obj);
            default:
                List fields = (List) obj;
                return FormMessageContainerAdapterDelegate.ViewHolder.a(this.content, this.receipt, fields);
        }
    }
}
