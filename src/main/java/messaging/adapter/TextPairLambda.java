/*
 * Wraps a two-argument function. On invoke it passes that function, plus both arguments cast to
 * String, to a view holder chosen by the case index: 0 goes to the image container delegate's j,
 * and any other value goes to the text container delegate's b.
 */
package messaging.adapter;

import kotlin.jvm.functions.Function2;

import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate;

public final class TextPairLambda implements Function2 {
    public final int caseIndex;
    public final Function2 receipt;

    public TextPairLambda(Function2 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receipt = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                return ImageMessageContainerAdapterDelegate.ViewHolder.j(this.receipt, (String) obj, (String) obj2);
            default:
                return TextMessageContainerAdapterDelegate.ViewHolder.b(this.receipt, (String) obj, (String) obj2);
        }
    }
}
