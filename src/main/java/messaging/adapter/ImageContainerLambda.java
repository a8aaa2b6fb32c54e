/*
 * Captures an image message, an image container and four ints. On invoke it casts its argument to
 * ContainerHolder and calls the image message container view holder's l with every stored value in
 * constructor order, followed by the holder. There is no case index, so it always has this single
 * target.
 */
package messaging.adapter;

import app.lorlavex.model.ImageMessage;

import container.ContainerHolder;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.model.MessageLogEntry;

public final class ImageContainerLambda implements Function1 {
    public final int content;
    public final MessageLogEntry.ImageMessageContainer direction;
    public final int isGrouped;
    public final int position;
    public final ImageMessage receipt;
    public final int theme;

    /**
     * content, isGrouped and position are all plain ints, passed on in that order after the
     * container.
     */
    public ImageContainerLambda(ImageMessage imageMessage, int theme, MessageLogEntry.ImageMessageContainer imageMessageContainer, int content, int isGrouped, int position) {
        this.receipt = imageMessage;
        this.theme = theme;
        this.direction = imageMessageContainer;
        this.content = content;
        this.isGrouped = isGrouped;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ContainerHolder it = (ContainerHolder) obj;
        return ImageMessageContainerAdapterDelegate.ViewHolder.l(this.receipt, this.theme, this.direction, this.content, this.isGrouped, this.position, it);
    }
}
