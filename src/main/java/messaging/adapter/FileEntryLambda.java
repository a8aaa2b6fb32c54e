/*
 * Binds the values a file or image message container needs into a one-argument function over a
 * String. Which constructor built the object fixes the case index and so the target. The file
 * constructor sets 0, and invoke then calls the file delegate's d with the container, function,
 * handler, media message and string. The image constructor sets 1, and invoke then calls the image
 * delegate's g, reordering the values to container, handler, image message, function and string.
 */
package messaging.adapter;

import app.lorlavex.model.ImageMessage;
import app.lorlavex.model.MediaMessage;
import app.lorlavex.model.Message;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.UriHandler;
import zendesk.messaging.android.internal.conversationscreen.delegates.FileMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.model.MessageLogEntry;

public final class FileEntryLambda implements Function1 {
    public final int caseIndex;
    public final MessageLogEntry content;
    public final Function1 direction;
    public final UriHandler receipt;
    public final Message theme;

    /**
     * Sets case 0. content and theme must stay a FileMessageContainer and a MediaMessage for the
     * casts in invoke to succeed.
     */
    public FileEntryLambda(MessageLogEntry.FileMessageContainer fileMessageContainer, Function1 function1, UriHandler uriHandler, MediaMessage mediaMessage) {
        this.caseIndex = 0;
        this.content = fileMessageContainer;
        this.direction = function1;
        this.receipt = uriHandler;
        this.theme = mediaMessage;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return FileMessageContainerAdapterDelegate.ViewHolder.d((MessageLogEntry.FileMessageContainer) this.content, this.direction, this.receipt, (MediaMessage) this.theme, (String) obj);
            default:
                ImageMessage imageMessageContainer = (ImageMessage) this.theme;
                return ImageMessageContainerAdapterDelegate.ViewHolder.g((MessageLogEntry.ImageMessageContainer) this.content, this.receipt, imageMessageContainer, this.direction, (String) obj);
        }
    }

    /**
     * Sets case 1. It assigns the fields in a different order from the other constructor, but each
     * value lands in the same field.
     */
    public FileEntryLambda(MessageLogEntry.ImageMessageContainer imageMessageContainer, UriHandler uriHandler, ImageMessage imageMessage, Function1 function1) {
        this.caseIndex = 1;
        this.content = imageMessageContainer;
        this.receipt = uriHandler;
        this.theme = imageMessage;
        this.direction = function1;
    }
}
