/*
 * Adapts a WebViewUriHandler to the four-argument message action callback. It forwards the handler
 * followed by the arguments cast to String, MessageActionSize, String and MessageSourceType. Case
 * 0 routes to the image container delegate's b, and any other value routes to the text container
 * delegate's e.
 */
package messaging.adapter;

import callback.MessageActionCallback;

import zendesk.lorlavex.android.model.MessageActionSize;
import zendesk.lorlavex.android.model.MessageSourceType;
import zendesk.messaging.android.internal.WebViewUriHandler;
import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate;

public final class ImageActionLambda implements MessageActionCallback {
    public final int caseIndex;
    public final WebViewUriHandler handler;

    public ImageActionLambda(WebViewUriHandler webViewUriHandler, int caseIndex) {
        this.caseIndex = caseIndex;
        this.handler = webViewUriHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0:
                // A non-null argument of the wrong type surfaces here as a ClassCastException
                // rather than inside the delegate.
                return ImageMessageContainerAdapterDelegate.ViewHolder.b(this.handler, (String) obj, (MessageActionSize) obj2, (String) obj3, (MessageSourceType) obj4);
            default:
                return TextMessageContainerAdapterDelegate.ViewHolder.e(this.handler, (String) obj, (MessageActionSize) obj2, (String) obj3, (MessageSourceType) obj4);
        }
    }
}
