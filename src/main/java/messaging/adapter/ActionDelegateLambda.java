/*
 * Adapts a four-argument MessageActionCallback so that one class can serve two call sites. The
 * case index fixed at construction picks whether invoke forwards to the image or the text message
 * container view holder. Either way it passes the wrapped callback first, then the four arguments
 * cast to String, MessageActionSize, String and MessageSourceType.
 */
package messaging.adapter;

import callback.MessageActionCallback;

import zendesk.lorlavex.android.model.MessageActionSize;
import zendesk.lorlavex.android.model.MessageSourceType;
import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate;

public final class ActionDelegateLambda implements MessageActionCallback {
    /**
     * 0 selects the image delegate's f; every other value selects the text delegate's c.
     */
    public final int caseIndex;
    public final MessageActionCallback delegate;

    public ActionDelegateLambda(MessageActionCallback messageActionCallback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegate = messageActionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0:
                // A non-null argument of any other runtime type makes these casts throw
                // ClassCastException before the delegate runs.
                return ImageMessageContainerAdapterDelegate.ViewHolder.f(this.delegate, (String) obj, (MessageActionSize) obj2, (String) obj3, (MessageSourceType) obj4);
            default:
                return TextMessageContainerAdapterDelegate.ViewHolder.c(this.delegate, (String) obj, (MessageActionSize) obj2, (String) obj3, (MessageSourceType) obj4);
        }
    }
}
